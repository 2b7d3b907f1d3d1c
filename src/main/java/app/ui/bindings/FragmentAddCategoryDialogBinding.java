/*
 * Binds the add-category dialog layout. bind looks up the button, the name field and the list by
 * id in that order, and throws for the first one missing. Otherwise it wraps them with a
 * LinearLayout root.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.mayank.financerecords.R;

/**
 * Holds the add-category views: Add button, name input and colour list.
 */
public final class FragmentAddCategoryDialogBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextInputEditText editCategory;

  @NonNull
  public final RecyclerView list;

  /**
   * Every argument maps to the field at its position; nothing is dropped.
   */
  public FragmentAddCategoryDialogBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button,
      @NonNull TextInputEditText editCategory, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.button = button;
    this.editCategory = editCategory;
    this.list = list;
  }

  @NonNull
  public static FragmentAddCategoryDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw, with id still naming the view that failed.
    missingId: {
      id = R.id.button;
      MaterialButton button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.edit_category;
      TextInputEditText editCategory = rootView.findViewById(id);
      if (editCategory == null) {
        break missingId;
      }

      // R.id.list is also required by TabbedListBinding. Each bind searches only inside the root
      // it is given, so the two layouts do not clash.
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new FragmentAddCategoryDialogBinding((LinearLayout) rootView, button, editCategory, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

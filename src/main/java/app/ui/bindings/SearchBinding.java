package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.mayank.financerecords.R;

/**
 * Holds the search screen views: cancel button, text input and result list.
 */
public final class SearchBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final RecyclerView list;

  /**
   * Every argument maps to the field at its position; nothing is dropped.
   */
  public SearchBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancel,
      @NonNull TextInputEditText searchEditText, @NonNull RecyclerView searchResults) {
    this.rootView = rootView;
    this.button = cancel;
    this.input = searchEditText;
    this.list = searchResults;
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      return new SearchBinding((LinearLayout) rootView, button, editCategory, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

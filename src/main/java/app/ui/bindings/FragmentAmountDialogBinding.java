/*
 * Binds the amount-entry dialog layout. inflate inflates fragment_amount_dialog, adds it to the
 * parent only when asked, then passes the root to bind. bind requires seven child views by id, in
 * order, and a LinearLayout root, and throws for the first id it cannot find.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.mayank.financerecords.R;

public final class FragmentAmountDialogBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final Chip chipCategory;

  @NonNull
  public final TextInputEditText editAmount;

  @NonNull
  public final TextInputEditText editNotes;

  /**
   * imgDelete and imgNotes are two separate image views stored side by side.
   */
  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgNotes;

  @NonNull
  public final MaterialTextView txtDate;

  /**
   * Every argument is kept in the field at its position; none is dropped.
   */
  public FragmentAmountDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSave,
      @NonNull Chip chipCategory, @NonNull TextInputEditText editAmount,
      @NonNull TextInputEditText editNotes, @NonNull ImageView imgDelete,
      @NonNull ImageView imgNotes, @NonNull MaterialTextView txtDate) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.chipCategory = chipCategory;
    this.editAmount = editAmount;
    this.editNotes = editNotes;
    this.imgDelete = imgDelete;
    this.imgNotes = imgNotes;
    this.txtDate = txtDate;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params to the root without
    // adding it; the root is added explicitly below.
    View root = inflater.inflate(R.layout.fragment_amount_dialog, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; when
    // it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after the root has been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAmountDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break straight to the shared throw, with id left
    // naming the view that was not found.
    missingId: {
      id = R.id.btn_save;
      MaterialButton btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chip_category;
      Chip chipCategory = rootView.findViewById(id);
      if (chipCategory == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      TextInputEditText editAmount = rootView.findViewById(id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.edit_notes;
      TextInputEditText editNotes = rootView.findViewById(id);
      if (editNotes == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_notes;
      ImageView imgNotes = rootView.findViewById(id);
      if (imgNotes == null) {
        break missingId;
      }

      id = R.id.txt_date;
      MaterialTextView txtDate = rootView.findViewById(id);
      if (txtDate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentAmountDialogBinding((LinearLayout) rootView, btnSave, chipCategory,
          editAmount, editNotes, imgDelete, imgNotes, txtDate);
    }
    // Example: if img_notes is missing, the first five lookups succeed and id holds R.id.img_notes
    // at the break, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

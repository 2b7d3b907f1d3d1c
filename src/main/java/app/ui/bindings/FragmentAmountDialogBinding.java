package app.ui.bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of the record edit layout; all fields are final and set once.
 */
public final class EditRecordBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton addNewCategory;

  @NonNull
  public final Chip bankTransaction;

  @NonNull
  public final TextInputEditText categoryInput;

  @NonNull
  public final TextInputEditText categoryTextInput;

  /**
   * ideMarker and ideMarkerColor are two separate image views stored side by side.
   */
  @NonNull
  public final ImageView ideMarker;

  @NonNull
  public final ImageView ideMarkerColor;

  @NonNull
  public final MaterialTextView materialTextView;

  /**
   * Every argument is kept in the field of the same name; none is dropped.
   */
  public EditRecordBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addNewCategory,
      @NonNull Chip bankTransaction, @NonNull TextInputEditText categoryInput,
      @NonNull TextInputEditText categoryTextInput, @NonNull ImageView ideMarker,
      @NonNull ImageView ideMarkerColor, @NonNull MaterialTextView materialTextView) {
    this.rootView = rootView;
    this.addNewCategory = addNewCategory;
    this.bankTransaction = bankTransaction;
    this.categoryInput = categoryInput;
    this.categoryTextInput = categoryTextInput;
    this.ideMarker = ideMarker;
    this.ideMarkerColor = ideMarkerColor;
    this.materialTextView = materialTextView;
  }
}

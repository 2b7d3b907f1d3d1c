package app.ui.bindings;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

/**
 * Holds a category row: its chip, which is also the root view.
 */
public final class CategoryListItemBinding {
  @NonNull
  public final Chip rootView;

  @NonNull
  public final Chip chipCategory;

  /**
   * Nothing checks that the two Chips are the same object, though the row is a single chip.
   */
  public CategoryListItemBinding(@NonNull Chip rootView, @NonNull Chip chipCategory) {
    this.rootView = rootView;
    this.chipCategory = chipCategory;
  }
}

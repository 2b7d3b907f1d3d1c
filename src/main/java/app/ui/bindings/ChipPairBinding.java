package app.ui.bindings;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

/**
 * Pairs the two chips; there is no root view field here.
 */
public final class ChipPairBinding {
  @NonNull
  public final Chip chipOne;

  @NonNull
  public final Chip chipTwo;

  public ChipPairBinding(@NonNull Chip bankTransaction, @NonNull Chip cashTransaction) {
    this.chipOne = bankTransaction;
    this.chipTwo = cashTransaction;
  }
}

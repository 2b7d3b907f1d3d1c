package app.ui.bindings;

import androidx.annotation.NonNull;

import com.google.android.material.chip.Chip;

/**
 * Pairs the two chips; there is no root view field here.
 */
public final class ChipPairBinding {
  @NonNull
  public final Chip bankTransaction;

  @NonNull
  public final Chip cashTransaction;

  public ChipPairBinding(@NonNull Chip bankTransaction, @NonNull Chip cashTransaction) {
    this.bankTransaction = bankTransaction;
    this.cashTransaction = cashTransaction;
  }
}

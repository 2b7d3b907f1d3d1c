/*
 * Binds one record row. bind looks up the amount, category and note texts by id, in that order,
 * inside a CircularRevealCardView root, and throws a NullPointerException naming the first missing
 * id.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.mayank.financerecords.R;

/**
 * Holds a record row: a card with its amount, category and note texts.
 */
public final class TransactionListItemBinding {
  @NonNull
  public final CircularRevealCardView rootView;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtNote;

  /**
   * The constructor does no checks; bind is the path that verifies all three views exist.
   */
  public TransactionListItemBinding(@NonNull CircularRevealCardView rootView,
      @NonNull TextView txtAmount, @NonNull TextView txtCategory,
      @NonNull TextView txtNote) {
    this.rootView = rootView;
    this.txtAmount = txtAmount;
    this.txtCategory = txtCategory;
    this.txtNote = txtNote;
  }

  @NonNull
  public CircularRevealCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw, with id naming that view.
    missingId: {
      id = R.id.txt_amount;
      TextView txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_category;
      TextView txtCategory = rootView.findViewById(id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_note;
      TextView txtNote = rootView.findViewById(id);
      if (txtNote == null) {
        break missingId;
      }

      // Casting fails with ClassCastException when the row's root is not a CircularRevealCardView.
      return new TransactionListItemBinding((CircularRevealCardView) rootView, txtAmount,
          txtCategory, txtNote);
    }
    // Example: with txt_note absent, the first two lookups pass and the exception message names
    // txt_note's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

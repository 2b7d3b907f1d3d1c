/*
 * Holds the views of one dashboard list row: a CircularRevealCardView root with a colour image and
 * text views for the amount, category and transaction count.
 */
package app.ui.bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

public final class DashboardListItemBinding {
  @NonNull
  public final CircularRevealCardView rootView;

  @NonNull
  public final ImageView imgColor;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtTransactionCount;

  /**
   * Only this constructor builds the binding; each argument is stored unchanged in the field of
   * the same name.
   */
  public DashboardListItemBinding(@NonNull CircularRevealCardView rootView,
      @NonNull ImageView imgColor, @NonNull TextView txtAmount,
      @NonNull TextView txtCategory, @NonNull TextView txtTransactionCount) {
    this.rootView = rootView;
    this.imgColor = imgColor;
    this.txtAmount = txtAmount;
    this.txtCategory = txtCategory;
    this.txtTransactionCount = txtTransactionCount;
  }
}

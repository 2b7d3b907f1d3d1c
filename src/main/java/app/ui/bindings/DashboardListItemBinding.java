package app.ui.bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

/**
 * Holds the views of one card item whose root is a CircularRevealCardView.
 */
public final class DashboardListItemBinding {
  @NonNull
  public final CircularRevealCardView rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView percentageTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView totalTextView;

  /**
   * All five arguments are stored one to one in the fields of the same name.
   */
  public DashboardListItemBinding(@NonNull CircularRevealCardView rootView,
      @NonNull ImageView iconImageView, @NonNull TextView percentageTextView,
      @NonNull TextView textView, @NonNull TextView totalTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.percentageTextView = percentageTextView;
    this.textView = textView;
    this.totalTextView = totalTextView;
  }
}

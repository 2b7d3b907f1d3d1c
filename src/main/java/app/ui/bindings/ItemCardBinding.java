package app.ui.bindings;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of one item card layout, assigned once in the constructor.
 */
public final class ItemCardBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button detailsButton;

  @NonNull
  public final ConstraintLayout itemCardConstraintLayout;

  @NonNull
  public final ScrollView itemNestedScrollView;

  /**
   * itemExpandImageView, itemTextView and textViewItem are accepted but not kept; only four of the
   * seven views are exposed.
   */
  public ItemCardBinding(@NonNull RelativeLayout rootView, @NonNull Button detailsButton,
      @NonNull ConstraintLayout itemCardConstraintLayout, @NonNull ImageView itemExpandImageView,
      @NonNull ScrollView itemNestedScrollView, @NonNull TextView itemTextView,
      @NonNull TextView textViewItem) {
    this.rootView = rootView;
    this.detailsButton = detailsButton;
    this.itemCardConstraintLayout = itemCardConstraintLayout;
    this.itemNestedScrollView = itemNestedScrollView;
  }
}

/*
 * Binds the splash layout to typed view references. inflate inflates activity_splash without a
 * parent. bind checks six child ids in order, throws for the first one missing and otherwise wraps
 * them with a RelativeLayout root.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mayank.financerecords.R;

/**
 * Holds the views of the splash screen, assigned once in the constructor.
 */
public final class ActivitySplashBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button detailsButton;

  @NonNull
  public final ConstraintLayout itemCardConstraintLayout;

  @NonNull
  public final ScrollView itemNestedScrollView;

  /**
   * itemExpandImageView, itemTextView and textViewItem are accepted but not stored; bind only
   * verifies that they exist.
   */
  public ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull Button detailsButton,
      @NonNull ConstraintLayout itemCardConstraintLayout, @NonNull ImageView itemExpandImageView,
      @NonNull ScrollView itemNestedScrollView, @NonNull TextView itemTextView,
      @NonNull TextView textViewItem) {
    this.rootView = rootView;
    this.detailsButton = detailsButton;
    this.itemCardConstraintLayout = itemCardConstraintLayout;
    this.itemNestedScrollView = itemNestedScrollView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_splash, null, false));
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw, carrying the id that failed.
    missingId: {
      id = R.id.details_button;
      Button detailsButton = rootView.findViewById(id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.item_card_constraint_layout;
      ConstraintLayout itemCardConstraintLayout = rootView.findViewById(id);
      if (itemCardConstraintLayout == null) {
        break missingId;
      }

      // This view is required even though no field keeps it, so a layout without
      // item_expand_image_view makes bind throw.
      id = R.id.item_expand_image_view;
      ImageView itemExpandImageView = rootView.findViewById(id);
      if (itemExpandImageView == null) {
        break missingId;
      }

      id = R.id.item_nested_scroll_view;
      ScrollView itemNestedScrollView = rootView.findViewById(id);
      if (itemNestedScrollView == null) {
        break missingId;
      }

      id = R.id.item_text_view;
      TextView itemTextView = rootView.findViewById(id);
      if (itemTextView == null) {
        break missingId;
      }

      id = R.id.text_view_item;
      TextView textViewItem = rootView.findViewById(id);
      if (textViewItem == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, detailsButton, itemCardConstraintLayout, itemExpandImageView, itemNestedScrollView, itemTextView, textViewItem);
    }
    // Turns the failing id into its resource name, for example one ending in id/item_text_view,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

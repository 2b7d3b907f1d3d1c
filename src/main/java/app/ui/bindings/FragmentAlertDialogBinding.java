/*
 * A view holder for the info dialog's layout: the two text views are reached through fields
 * instead of being looked up by id.
 */
package app.ui.bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds the info dialog's title and description inside a LinearLayout root.
 */
public final class FragmentAlertDialogBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  /**
   * All three views come in already inflated; the fields are final and set once here.
   */
  public FragmentAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDesc,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }
}

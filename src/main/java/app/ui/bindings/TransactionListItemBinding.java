package app.ui.bindings;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

/**
 * Holds a card with three list text views.
 */
public final class StatCardBinding {
  @NonNull
  public final CircularRevealCardView rootView;

  @NonNull
  public final TextView listTextView;

  @NonNull
  public final TextView listTextView1;

  @NonNull
  public final TextView listTextView2;

  public StatCardBinding(@NonNull CircularRevealCardView rootView,
      @NonNull TextView listTextView, @NonNull TextView listTextView1,
      @NonNull TextView listTextView2) {
    this.rootView = rootView;
    this.listTextView = listTextView;
    this.listTextView1 = listTextView1;
    this.listTextView2 = listTextView2;
  }
}

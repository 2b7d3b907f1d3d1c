package app.ui.bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds a row of two text views inside a LinearLayout root.
 */
public final class SummaryRowBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewItem;

  public SummaryRowBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull TextView textViewItem) {
    this.rootView = rootView;
    this.textView = textView;
    this.textViewItem = textViewItem;
  }
}

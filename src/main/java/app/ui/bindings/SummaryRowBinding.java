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
  public final TextView label;

  @NonNull
  public final TextView value;

  public SummaryRowBinding(@NonNull LinearLayout rootView, @NonNull TextView textView,
      @NonNull TextView textViewItem) {
    this.rootView = rootView;
    this.label = textView;
    this.value = textViewItem;
  }
}

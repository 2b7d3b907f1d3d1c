package app.ui.bindings;

import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Pairs two text views with no root view field.
 */
public final class TwoTextBinding {
  @NonNull
  public final TextView categoryButton;

  @NonNull
  public final TextView textView;

  public TwoTextBinding(@NonNull TextView categoryButton, @NonNull TextView textView) {
    this.categoryButton = categoryButton;
    this.textView = textView;
  }
}

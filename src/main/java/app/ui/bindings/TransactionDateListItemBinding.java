package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Pairs two text views with no root view field.
 */
public final class TransactionDateListItemBinding {
  @NonNull
  public final TextView categoryButton;

  @NonNull
  public final TextView textView;

  public TransactionDateListItemBinding(@NonNull TextView categoryButton,
      @NonNull TextView textView) {
    this.categoryButton = categoryButton;
    this.textView = textView;
  }

  @NonNull
  public TextView getRoot() {
    return categoryButton;
  }

  @NonNull
  public static TransactionDateListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView txtDate = (TextView) rootView;

    return new TransactionDateListItemBinding((TextView) rootView, txtDate);
  }
}

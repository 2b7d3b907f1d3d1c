/*
 * bind does no child lookup. It rejects a null root with a NullPointerException, then casts the
 * root to TextView, which throws ClassCastException for any other view type.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Holds a date header: its text view, which is also the root view.
 */
public final class TransactionDateListItemBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView txtDate;

  /**
   * Called directly, the constructor accepts two different views; bind always passes the same one
   * for both.
   */
  public TransactionDateListItemBinding(@NonNull TextView rootView,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.txtDate = txtDate;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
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

package app.ui.bindings;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the search screen views: cancel button, text input and result list.
 */
public final class SearchBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final RecyclerView searchResults;

  /**
   * Every argument maps to the field of the same name; nothing is dropped.
   */
  public SearchBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cancel,
      @NonNull TextInputEditText searchEditText, @NonNull RecyclerView searchResults) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.searchEditText = searchEditText;
    this.searchResults = searchResults;
  }
}

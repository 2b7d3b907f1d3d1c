package app.ui.bindings;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds a tabbed list with an expand toggle inside a NestedScrollView root.
 */
public final class TabbedListBinding {
  @NonNull
  public final AppCompatToggleButton expandButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TabLayout tabs;

  /**
   * Argument order differs from field order; the assignments below match by name.
   */
  public TabbedListBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView list,
      @NonNull TabLayout tabs, @NonNull AppCompatToggleButton expandButton) {
    this.rootView = rootView;
    this.list = list;
    this.tabs = tabs;
    this.expandButton = expandButton;
  }
}

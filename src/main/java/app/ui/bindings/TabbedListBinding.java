/*
 * bind requires list, tabs and toggle_edit in that order, and throws a NullPointerException naming
 * the first missing id.
 */
package app.ui.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.mayank.financerecords.R;

/**
 * Holds a tabbed list with an edit toggle inside a NestedScrollView root.
 */
public final class TabbedListBinding {
  @NonNull
  public final AppCompatToggleButton toggleEdit;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TabLayout tabs;

  /**
   * The parameter order differs from the field order; each argument is stored by name.
   */
  public TabbedListBinding(@NonNull NestedScrollView rootView, @NonNull RecyclerView list,
      @NonNull TabLayout tabs, @NonNull AppCompatToggleButton toggleEdit) {
    this.rootView = rootView;
    this.list = list;
    this.tabs = tabs;
    this.toggleEdit = toggleEdit;
  }

  @NonNull
  public static TabbedListBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw, with id still set to the id that failed.
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toggle_edit;
      AppCompatToggleButton toggleEdit = rootView.findViewById(id);
      if (toggleEdit == null) {
        break missingId;
      }

      // The root must itself be a NestedScrollView; any other root type throws ClassCastException.
      return new TabbedListBinding((NestedScrollView) rootView, list, tabs, toggleEdit);
    }
    // Example: a layout with list and tabs but no toggle_edit ends with id equal to
    // R.id.toggle_edit, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

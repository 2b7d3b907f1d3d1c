/*
 * Binds the backup screen's layout to typed view references. inflate inflates
 * activity_drive_backup with no parent and passes the root to bind. bind looks up each required
 * child by id in a fixed order and either builds the binding or throws at the first id it cannot
 * find. The root itself must be a CoordinatorLayout.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.mayank.financerecords.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * Holds the views of the backup screen; every field is set once in the constructor and never
 * changes.
 */
public final class ActivityDriveBackupBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ExtendedFloatingActionButton recordFab;

  @NonNull
  public final ImageView fabView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final SmoothProgressBar progressBar;

  @NonNull
  public final ScrollView transactionView;

  /**
   * categoryContainer is required by bind and passed in here, but no field keeps it.
   */
  public ActivityDriveBackupBinding(@NonNull CoordinatorLayout rootView, @NonNull Button cancelButton,
      @NonNull Button saveButton, @NonNull ExtendedFloatingActionButton recordFab,
      @NonNull ImageView fabView, @NonNull LinearLayout actionContainer,
      @NonNull CoordinatorLayout categoryContainer, @NonNull SmoothProgressBar progressBar,
      @NonNull ScrollView transactionView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.recordFab = recordFab;
    this.fabView = fabView;
    this.actionContainer = actionContainer;
    this.progressBar = progressBar;
    this.transactionView = transactionView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriveBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout attributes have no parent to
    // resolve against. The caller attaches getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_drive_backup, null, false));
  }

  @NonNull
  public static ActivityDriveBackupBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the view that was missing.
    int id;
    // Each null lookup breaks out of this block to the throw below. Control reaches the return
    // only when all eight lookups succeed.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.record_fab;
      ExtendedFloatingActionButton recordFab = rootView.findViewById(id);
      if (recordFab == null) {
        break missingId;
      }

      id = R.id.fab_view;
      ImageView fabView = rootView.findViewById(id);
      if (fabView == null) {
        break missingId;
      }

      id = R.id.action_container;
      LinearLayout actionContainer = rootView.findViewById(id);
      if (actionContainer == null) {
        break missingId;
      }

      // This view is looked up like the others, so a layout without category_container fails to
      // bind even though the binding drops the view.
      id = R.id.category_container;
      CoordinatorLayout categoryContainer = rootView.findViewById(id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SmoothProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.transaction_view;
      ScrollView transactionView = rootView.findViewById(id);
      if (transactionView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityDriveBackupBinding((CoordinatorLayout) rootView, cancelButton, saveButton, recordFab, fabView, actionContainer, categoryContainer, progressBar, transactionView);
    }
    // Example: if save_button is absent, id still holds R.id.save_button and the message ends with
    // its resource name, such as one ending in id/save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

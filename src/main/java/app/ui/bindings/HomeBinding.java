package app.ui.bindings;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * Holds the views of the home layout; every field is set once in the constructor and never
 * changes.
 */
public final class HomeBinding {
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
   * categoryContainer is accepted but not stored, so it cannot be reached through this binding.
   */
  public HomeBinding(@NonNull CoordinatorLayout rootView, @NonNull Button cancelButton,
      @NonNull Button saveButton, @NonNull ExtendedFloatingActionButton recordFab,
      @NonNull ImageView fabView, @NonNull LinearLayout actionContainer,
      @NonNull CoordinatorLayout categoryContainer, @NonNull SmoothProgressBar progressBar,
      @NonNull ScrollView transactionView) {
    // Only the fields declared above are assigned; the extra container argument is dropped here.
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.recordFab = recordFab;
    this.fabView = fabView;
    this.actionContainer = actionContainer;
    this.progressBar = progressBar;
    this.transactionView = transactionView;
  }
}

/*
 * Binds the main transactions layout. inflate inflates activity_main with no parent and passes its
 * root to bind. bind requires twelve child views by id in a fixed order, plus a LinearLayout root.
 * The first id not found stops the search and is reported in a NullPointerException. The resulting
 * fields give typed access to the app bar, bottom bar, tabs, pager, progress views and warning
 * stub.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.mayank.financerecords.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public final class TransactionsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BottomAppBar bottomBar;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RelativeLayout mainContainer;

  /**
   * Holds a SmoothProgressBar, separate from progressDialog below, which is a plain platform
   * ProgressBar.
   */
  @NonNull
  public final SmoothProgressBar progressBar;

  @NonNull
  public final ProgressBar progressDialog;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * This field keeps the ViewStub object itself, so whatever the stub inflates is not reachable
   * through it.
   */
  @NonNull
  public final ViewStub warningView;

  /**
   * viewPagerBackground is required by bind but not kept; the other twelve arguments go to the
   * fields of the same name.
   */
  public TransactionsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BottomAppBar bottomBar, @NonNull Button cancelButton,
      @NonNull FloatingActionButton fabAdd, @NonNull RelativeLayout mainContainer,
      @NonNull SmoothProgressBar progressBar, @NonNull ProgressBar progressDialog,
      @NonNull TabLayout tabs, @NonNull TextView textView, @NonNull View viewPagerBackground,
      @NonNull ViewPager2 viewPager, @NonNull ViewStub warningView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomBar = bottomBar;
    this.cancelButton = cancelButton;
    this.fabAdd = fabAdd;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.progressDialog = progressDialog;
    this.tabs = tabs;
    this.textView = textView;
    this.viewPager = viewPager;
    this.warningView = warningView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and the caller adds getRoot() to its
    // container or window.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static TransactionsBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id whose lookup returned null, which the throw below
    // reports.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      BottomAppBar bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = rootView.findViewById(id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.main_container;
      RelativeLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      SmoothProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_dialog;
      ProgressBar progressDialog = rootView.findViewById(id);
      if (progressDialog == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // This view is looked up as a plain View, so any view type with this id passes the check.
      id = R.id.view_pager_background;
      View viewPagerBackground = rootView.findViewById(id);
      if (viewPagerBackground == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A ViewStub removes itself from the hierarchy once inflated, so bind has to run before the
      // stub is inflated, or this lookup may no longer find it.
      id = R.id.warning_view;
      ViewStub warningView = rootView.findViewById(id);
      if (warningView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new TransactionsBinding((LinearLayout) rootView, appbar, bottomBar, cancelButton, fabAdd, mainContainer, progressBar, progressDialog, tabs, textView, viewPagerBackground, viewPager, warningView);
    }
    // Example: if only progress_dialog is absent, the first six lookups pass and the seventh
    // breaks with id set to R.id.progress_dialog, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.bindings;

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

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * Holds the views of the transactions screen; all fields are final and set only by the
 * constructor.
 */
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
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final RelativeLayout mainContainer;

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

  @NonNull
  public final ViewStub warningView;

  /**
   * viewPagerBackground is taken as an argument but has no field, so callers cannot get it back
   * from this object.
   */
  public TransactionsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull BottomAppBar bottomBar, @NonNull Button cancelButton,
      @NonNull FloatingActionButton floatingActionButton, @NonNull RelativeLayout mainContainer,
      @NonNull SmoothProgressBar progressBar, @NonNull ProgressBar progressDialog,
      @NonNull TabLayout tabs, @NonNull TextView textView, @NonNull View viewPagerBackground,
      @NonNull ViewPager2 viewPager, @NonNull ViewStub warningView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomBar = bottomBar;
    this.cancelButton = cancelButton;
    this.floatingActionButton = floatingActionButton;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.progressDialog = progressDialog;
    this.tabs = tabs;
    this.textView = textView;
    this.viewPager = viewPager;
    // warningView is a ViewStub; it stays a placeholder until inflated, so this reference is not
    // the view it later turns into.
    this.warningView = warningView;
  }
}

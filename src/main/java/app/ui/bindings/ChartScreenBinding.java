package app.ui.bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Holds the views of the chart screen; each field is final and set once.
 */
public final class ChartScreenBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BarChart appBarChart;

  /**
   * Despite its name this field is the CollapsingToolbarLayout, not the AppBarLayout argument.
   */
  @NonNull
  public final CollapsingToolbarLayout appBarLayout;

  @NonNull
  public final RecyclerView appBarRecyclerView;

  @NonNull
  public final Toolbar chartToolbar;

  @NonNull
  public final TextView homeTextView;

  @NonNull
  public final TextView textView;

  /**
   * appBarFrameLayout and appBarLinearLayout are passed in but not stored.
   */
  public ChartScreenBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarFrameLayout,
      @NonNull BarChart appBarChart, @NonNull CollapsingToolbarLayout appBarLayout,
      @NonNull LinearLayout appBarLinearLayout, @NonNull RecyclerView appBarRecyclerView,
      @NonNull Toolbar chartToolbar, @NonNull TextView homeTextView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.appBarChart = appBarChart;
    this.appBarLayout = appBarLayout;
    this.appBarRecyclerView = appBarRecyclerView;
    this.chartToolbar = chartToolbar;
    this.homeTextView = homeTextView;
    this.textView = textView;
  }
}

/*
 * Binds the transaction details layout. inflate inflates activity_transaction_details without a
 * parent and hands the root to bind. bind requires eight child views by id, in order, and a
 * LinearLayout root. It throws a NullPointerException naming the first missing id.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mayank.financerecords.R;

/**
 * Holds the views of the transaction details screen; each field is final and set once.
 */
public final class ActivityTransactionDetailsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BarChart appBarChart;

  /**
   * Holds the CollapsingToolbarLayout found under app_bar_layout. The AppBarLayout is looked up
   * under app_bar_frame_layout instead and is not kept.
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
   * appBarFrameLayout and appBarLinearLayout are taken but dropped; the other seven arguments fill
   * the fields of the same name.
   */
  public ActivityTransactionDetailsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarFrameLayout,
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

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is left unattached, so the caller must add getRoot() to
    // its window or container itself.
    return bind(inflater.inflate(R.layout.activity_transaction_details, null, false));
  }

  @NonNull
  public static ActivityTransactionDetailsBinding bind(@NonNull View rootView) {
    // Records the id under test, so a break leaves it naming the missing view.
    int id;
    missingId: {
      // This lookup runs first; if the view is absent, the exception names app_bar_frame_layout
      // even though the view is not kept.
      id = R.id.app_bar_frame_layout;
      AppBarLayout appBarFrameLayout = rootView.findViewById(id);
      if (appBarFrameLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_chart;
      BarChart appBarChart = rootView.findViewById(id);
      if (appBarChart == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      CollapsingToolbarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_linear_layout;
      LinearLayout appBarLinearLayout = rootView.findViewById(id);
      if (appBarLinearLayout == null) {
        break missingId;
      }

      id = R.id.app_bar_recycler_view;
      RecyclerView appBarRecyclerView = rootView.findViewById(id);
      if (appBarRecyclerView == null) {
        break missingId;
      }

      id = R.id.chart_toolbar;
      Toolbar chartToolbar = rootView.findViewById(id);
      if (chartToolbar == null) {
        break missingId;
      }

      id = R.id.home_text_view;
      TextView homeTextView = rootView.findViewById(id);
      if (homeTextView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException when the layout root is some other
      // type.
      return new ActivityTransactionDetailsBinding((LinearLayout) rootView, appBarFrameLayout, appBarChart, appBarLayout, appBarLinearLayout, appBarRecyclerView, chartToolbar, homeTextView, textView);
    }
    // Example: a layout missing only chart_toolbar passes the first five lookups and breaks at the
    // sixth, so the message names chart_toolbar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

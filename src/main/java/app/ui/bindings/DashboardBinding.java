package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Holds the dashboard views: bar chart, pie chart, list and two title/value pairs.
 */
public final class DashboardBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  /**
   * The trailing view argument is accepted but has no field and is dropped.
   */
  public DashboardBinding(@NonNull NestedScrollView rootView, @NonNull BarChart barChart,
      @NonNull LinearLayout container1, @NonNull LinearLayout container2,
      @NonNull PieChart pieChart, @NonNull RecyclerView recyclerView, @NonNull TextView title1,
      @NonNull TextView title2, @NonNull TextView value1, @NonNull TextView value2,
      @NonNull View view) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.container1 = container1;
    this.container2 = container2;
    this.pieChart = pieChart;
    this.recyclerView = recyclerView;
    this.title1 = title1;
    this.title2 = title2;
    this.value1 = value1;
    this.value2 = value2;
  }
}

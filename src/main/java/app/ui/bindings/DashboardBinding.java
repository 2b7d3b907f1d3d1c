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
  public final LinearLayout llExpenses;

  @NonNull
  public final LinearLayout llIncome;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView txtCashflow;

  @NonNull
  public final TextView txtRemainingBalance;

  @NonNull
  public final TextView txtTotalExpenses;

  @NonNull
  public final TextView txtTotalIncome;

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
    this.llExpenses = container1;
    this.llIncome = container2;
    this.pieChart = pieChart;
    this.recyclerView = recyclerView;
    this.txtCashflow = title1;
    this.txtRemainingBalance = title2;
    this.txtTotalExpenses = value1;
    this.txtTotalIncome = value2;
  }
}

/*
 * Holds typed references to the dashboard's views. The constructor is its only way in, so the
 * caller supplies all eleven views.
 */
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
 * Holds the dashboard views: bar chart, pie chart, list, the expense and income boxes and four totals.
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
   * The trailing viewDivider argument is accepted but has no field and is dropped.
   */
  public DashboardBinding(@NonNull NestedScrollView rootView, @NonNull BarChart barChart,
      @NonNull LinearLayout llExpenses, @NonNull LinearLayout llIncome,
      @NonNull PieChart pieChart, @NonNull RecyclerView recyclerView, @NonNull TextView txtCashflow,
      @NonNull TextView txtRemainingBalance, @NonNull TextView txtTotalExpenses, @NonNull TextView txtTotalIncome,
      @NonNull View viewDivider) {
    // Each stored argument goes to the field of the same name. The parameter order differs from
    // the field declaration order, so match by name when adding a view.
    this.rootView = rootView;
    this.barChart = barChart;
    this.llExpenses = llExpenses;
    this.llIncome = llIncome;
    this.pieChart = pieChart;
    this.recyclerView = recyclerView;
    this.txtCashflow = txtCashflow;
    this.txtRemainingBalance = txtRemainingBalance;
    this.txtTotalExpenses = txtTotalExpenses;
    this.txtTotalIncome = txtTotalIncome;
  }
}

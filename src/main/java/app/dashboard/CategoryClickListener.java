/*
 * Click listener for one dashboard row: it holds the adapter and the category bound to that row,
 * and on a tap it passes the category to the adapter's onClick function.
 */
package app.dashboard;

import android.view.View;

import app.dashboard2.DashboardCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final DashboardCategory category;

    public CategoryClickListener(CategoryAdapter adapter, DashboardCategory category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        // The function is read from the adapter at click time, not copied when the row is bound.
        Function1<DashboardCategory, Unit> onClick = this.adapter.onClick;
        DashboardCategory dashboardCategory = this.category;
        Intrinsics.checkNotNullExpressionValue(dashboardCategory, "dashBoardCategory");
        onClick.invoke(dashboardCategory);
    }
}

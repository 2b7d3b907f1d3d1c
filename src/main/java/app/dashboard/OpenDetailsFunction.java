/*
 * Opens the transaction details screen for a tapped dashboard category. invoke reads the
 * fragment's context, user preferences and "time" argument, then starts TransactionDetailsActivity
 * with those values and the category as extras. Its Function1 shape matches the click callback
 * that CategoryAdapter takes.
 */
package app.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.dashboard2.DashboardCategory;
import app.pref.UserPref;

import com.mayank.financerecords.transactiondetails.TransactionDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenDetailsFunction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final DashboardFragment fragment;

    public OpenDetailsFunction(DashboardFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object item) {
        DashboardCategory dashboardCategory = (DashboardCategory) item;
        Intrinsics.checkNotNullParameter(dashboardCategory, "it");
        Context context = this.fragment.getContext();
        // A null context means the fragment is not attached, and the tap is ignored.
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "it");
            UserPref userPref = this.fragment.userPref;
            // Both the preferences and the "time" argument must be present; if either is missing,
            // a NullPointerException is thrown instead of the screen opening. PeriodPagerAdapter
            // puts a "time" string in each DashboardFragment's arguments.
            Intrinsics.checkNotNull(userPref);
            Bundle bundle = this.fragment.getArguments();
            String time = bundle != null ? bundle.getString("time") : null;
            Intrinsics.checkNotNull(time);
            Intrinsics.checkNotNullExpressionValue(time, "arguments?.getString(TIME)!!");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(userPref, "userPref");
            Intrinsics.checkNotNullParameter(time, "time");
            Intrinsics.checkNotNullParameter(dashboardCategory, "dashBoardCategory");
            Intent intent = new Intent(context, TransactionDetailsActivity.class);
            // The preferences and the category go in as extras, which the putExtra overloads
            // accept only for Parcelable or Serializable values.
            intent.putExtra("user_pref", userPref);
            intent.putExtra("time", time);
            intent.putExtra("dashboard_category", dashboardCategory);
            this.fragment.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}

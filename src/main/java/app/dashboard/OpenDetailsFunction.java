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
    public final DashboardFragment activity;

    public OpenDetailsFunction(DashboardFragment dashboardFragment) {
        super(1);
        this.activity = dashboardFragment;
    }

    @Override
    public Unit invoke(Object obj) {
        DashboardCategory dashboardCategory = (DashboardCategory) obj;
        Intrinsics.checkNotNullParameter(dashboardCategory, "it");
        // Does nothing while the fragment has no context; the click is then dropped.
        Context context = this.activity.getContext();
        if (context != null) {
            Intrinsics.checkNotNullExpressionValue(context, "it");
            UserPref userPref = this.activity.userPref;
            Intrinsics.checkNotNull(userPref);
            Bundle bundle = this.activity.getArguments();
            // The fragment must have been created with a "time" argument; without it, or without
            // userPref, this throws.
            String string = bundle != null ? bundle.getString("time") : null;
            Intrinsics.checkNotNull(string);
            String str = string;
            Intrinsics.checkNotNullExpressionValue(string, "arguments?.getString(TIME)!!");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(userPref, "userPref");
            Intrinsics.checkNotNullParameter(str, "time");
            Intrinsics.checkNotNullParameter(dashboardCategory, "dashBoardCategory");
            // The details screen gets the user preferences, the time and the clicked category as
            // extras.
            Intent intent = new Intent(context, TransactionDetailsActivity.class);
            intent.putExtra("user_pref", userPref);
            intent.putExtra("time", str);
            intent.putExtra("dashboard_category", dashboardCategory);
            this.activity.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Animates the add button and, once the animation ends, marks the button with a FALSE tag.
 */
package app.main;

import android.widget.ImageButton;

import com.mayank.financerecords.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FabHideRunnable implements Runnable {
    public final MainActivity activity;

    public FabHideRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        // scaleXBy and scaleYBy add 0.5 to the current scale over 200 ms rather than setting it,
        // so a button at scale 1 ends at 1.5.
        this.activity.getBinding().fabAdd.animate().scaleXBy(0.5f).scaleYBy(0.5f).setDuration(200).withEndAction(new Runnable() {
            @Override
            public final void run() {
                ImageButton fabAdd = FabHideRunnable.this.activity.getBinding().fabAdd;
                Intrinsics.checkNotNullExpressionValue(fabAdd, "binding.fabAdd");
                // The tag is set only after the animation ends, so code that reads it during those
                // 200 ms still sees the old value.
                fabAdd.setTag(Boolean.FALSE);
            }
        });
    }
}

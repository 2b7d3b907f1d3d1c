/*
 * Opens the privacy policy (kind 0) or the terms (kind 1) in a custom tab on behalf of a
 * MenuDialogFragment. The link is read from a string resource on every click, so a changed
 * resource takes effect without rebuilding the listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import app.auth.MenuDialogFragment;
import app.notification.CustomTabsLauncher;

import com.mayank.financerecords.R;
import kotlin.jvm.internal.Intrinsics;

public final class PolicyLinkClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;

    public PolicyLinkClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Context context = ((MenuDialogFragment) owner).getContext();
                // Throws if the fragment has no context, for example once it is detached, so the
                // click fails instead of silently doing nothing.
                Intrinsics.checkNotNull(context);
                Intrinsics.checkNotNullExpressionValue(context, "context!!");
                String url = ((MenuDialogFragment) owner).getString(R.string.privacy_url);
                Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.privacy_url)");
                CustomTabsLauncher.openCustomTab(context, url);
                break;
            }
            case 1: {
                Context context = ((MenuDialogFragment) owner).getContext();
                // Same context requirement as the privacy link, and a missing context throws here
                // too.
                Intrinsics.checkNotNull(context);
                Intrinsics.checkNotNullExpressionValue(context, "context!!");
                String url = ((MenuDialogFragment) owner).getString(R.string.terms_url);
                Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.terms_url)");
                CustomTabsLauncher.openCustomTab(context, url);
                break;
            }
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }
}

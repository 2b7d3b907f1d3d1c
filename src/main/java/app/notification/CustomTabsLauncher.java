/*
 * Opens a URL in a Custom Tab by building an ACTION_VIEW intent with the Custom Tabs extras and
 * starting it from the given context. The extras are an empty session binder, instant-app support,
 * a toolbar colour and a share state. The static fields cache the reflective putIBinder lookup
 * used on old platform versions, so it is tried only once per process.
 */
package app.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.mayank.financerecords.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;


import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

/**
 * Provides static functions to open a CustomTab on the specified [context] with the specified [url]
 */
public final class CustomTabsLauncher {
    // The putIBinder method found by reflection, and whether the lookup was tried
    private static Method putIBinderMethod;
    private static boolean putIBinderFetched;

    public static final void openCustomTab(Context context, String url) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The OR forces full alpha, so a resource colour of 0x00336699 becomes 0xFF336699.
        Integer toolbarColor = ContextCompat.getColor(context, R.color.green) | 0xff000000;
        // a custom tab needs the session extra, even without a session
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle sessionBundle = new Bundle();
            // Bundle.putBinder is public from API 18. Older versions reach the hidden putIBinder
            // through reflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                sessionBundle.putBinder("android.support.customtabs.extra.SESSION", null);
            } else {
                // The method lookup is tried only once; putIBinderFetched records that it was attempted, even if
                // it failed.
                if (!putIBinderFetched) {
                    try {
                        (putIBinderMethod = Bundle.class.getMethod("putIBinder", String.class, IBinder.class)).setAccessible(true);
                    } catch (NoSuchMethodException ex) {
                        Log.i("BundleCompatBaseImpl", "Failed to retrieve putIBinder method", ex);
                    }
                    putIBinderFetched = true;
                }
                Method putIBinder = putIBinderMethod;
                if (putIBinder != null) {
                    try {
                        putIBinder.invoke(sessionBundle, "android.support.customtabs.extra.SESSION", null);
                    } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException ex) {
                        Log.i("BundleCompatBaseImpl", "Failed to invoke putIBinder via reflection", ex);
                        // Clearing the cached method after a failed call means no later call
                        // retries it, because putIBinderFetched stays true.
                        putIBinderMethod = null;
                    }
                }
            }
            intent.putExtras(sessionBundle);
        }
        // Lets the tab open the link as an instant app when one matches.
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle colorBundle = new Bundle();
        if (toolbarColor != null) {
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        }
        intent.putExtras(colorBundle);
        // Zero is the default share state of the androidx browser library.
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        intent.setData(Uri.parse(url));
        // startActivity throws ActivityNotFoundException if no installed app handles the URL.
        context.startActivity(intent, null);
    }
}

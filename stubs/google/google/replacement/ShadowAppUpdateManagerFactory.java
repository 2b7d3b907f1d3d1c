package google.replacement;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the Play store's in-app update service, the host's part on a device: under
 * Robolectric AppUpdateManagerFactory hands out the update library's own FakeAppUpdateManager, one
 * per application, which answers "no update" unless a test makes one available through
 * {@link #fake(Context)}. Registered in src/test/resources/robolectric.properties.
 */
@Implements(AppUpdateManagerFactory.class)
public class ShadowAppUpdateManagerFactory {
    private static Context application;
    private static FakeAppUpdateManager manager;

    @Implementation
    public static AppUpdateManager create(Context context) {
        // The Play store is never asked; a FakeAppUpdateManager answers instead.
        return fake(context);
    }

    /** The stand-in the app gets for this context's application. */
    public static synchronized FakeAppUpdateManager fake(Context context) {
        if (application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            manager = new FakeAppUpdateManager(application);
        }
        return manager;
    }
}

package m.b.c;

import androidx.appcompat.app.AppCompatDelegate;

/** Bridge: androidx.appcompat.app.AppCompatDelegate under the name the code uses. */
public final class k {
    private k() {}

    public static void z(int nightMode) { AppCompatDelegate.setDefaultNightMode(nightMode); }
}

/*
 * Dialog button handler that ignores which button was pressed and opens the device's main system
 * settings screen, launched through the given fragment.
 */
package app.auth;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final MenuDialogFragment fragment;

    public SettingsClickListener(MenuDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Opens the system settings screen
        fragment.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }
}

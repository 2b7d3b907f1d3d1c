package app.ui.bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds the settings views: two switches and three text views.
 */
public final class SettingsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial backup;

  @NonNull
  public final SwitchMaterial finance;

  @NonNull
  public final TextView tcsAc;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView upi;

  /**
   * All arguments are stored one to one in the fields of the same name.
   */
  public SettingsBinding(@NonNull LinearLayout rootView, @NonNull SwitchMaterial backup,
      @NonNull SwitchMaterial finance, @NonNull TextView tcsAc, @NonNull TextView textView,
      @NonNull TextView upi) {
    this.rootView = rootView;
    this.backup = backup;
    this.finance = finance;
    this.tcsAc = tcsAc;
    this.textView = textView;
    this.upi = upi;
  }
}

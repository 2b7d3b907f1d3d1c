/*
 * Holds the settings screen's views: a LinearLayout root, switches for fingerprint and theme, and
 * text views for privacy, terms and version. The constructor stores each argument in the field of
 * the same name.
 */
package app.ui.bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial switchFingerprint;

  @NonNull
  public final SwitchMaterial switchTheme;

  @NonNull
  public final TextView txtPrivacy;

  @NonNull
  public final TextView txtTerms;

  @NonNull
  public final TextView txtVersion;

  /**
   * No lookup happens here, so whoever calls the constructor must pass non-null views of these
   * types.
   */
  public SettingsBinding(@NonNull LinearLayout rootView, @NonNull SwitchMaterial switchFingerprint,
      @NonNull SwitchMaterial switchTheme, @NonNull TextView txtPrivacy, @NonNull TextView txtTerms,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.switchFingerprint = switchFingerprint;
    this.switchTheme = switchTheme;
    this.txtPrivacy = txtPrivacy;
    this.txtTerms = txtTerms;
    this.txtVersion = txtVersion;
  }
}

/*
 * Binds a layout that holds a radio group with daily, monthly and yearly options and a text view.
 * bind requires six child views by id, in order, plus a LinearLayout root, and throws naming the
 * first id it cannot find.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.mayank.financerecords.R;

public final class RadioGroupBinding {
  /**
   * Holds the layout's root view, which getRoot returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final RadioGroup group;

  /**
   * Filled from the view whose id is text.
   */
  @NonNull
  public final MaterialTextView textView;

  /**
   * radioDaily, radioMonthly and radioYearly are accepted but not stored; reach them through group.
   */
  public RadioGroupBinding(@NonNull LinearLayout container, @NonNull LinearLayout optionsContainer,
      @NonNull MaterialRadioButton radioDaily, @NonNull RadioGroup group,
      @NonNull MaterialRadioButton radioMonthly, @NonNull MaterialRadioButton radioYearly,
      @NonNull MaterialTextView textView) {
    this.container = container;
    this.optionsContainer = optionsContainer;
    this.group = group;
    this.textView = textView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return container;
  }

  @NonNull
  public static RadioGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the root and all of its descendants, so these views need not be
      // direct children of the root.
      id = R.id.options_container;
      LinearLayout optionsContainer = rootView.findViewById(id);
      if (optionsContainer == null) {
        break missingId;
      }

      // The three radio buttons are required here although the constructor keeps none of them, so
      // removing one from the layout makes bind throw.
      id = R.id.radio_daily;
      MaterialRadioButton radioDaily = rootView.findViewById(id);
      if (radioDaily == null) {
        break missingId;
      }

      id = R.id.group;
      RadioGroup group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.radio_monthly;
      MaterialRadioButton radioMonthly = rootView.findViewById(id);
      if (radioMonthly == null) {
        break missingId;
      }

      id = R.id.radio_yearly;
      MaterialRadioButton radioYearly = rootView.findViewById(id);
      if (radioYearly == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and becomes container; any other root type throws
      // ClassCastException.
      return new RadioGroupBinding((LinearLayout) rootView, optionsContainer, radioDaily, group,
          radioMonthly, radioYearly, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.ui.bindings;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a radio group with its labels; there is no rootView field.
 */
public final class RadioGroupBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerList;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialTextView textView;

  /**
   * prevWeek, thisWeek and today are accepted but not stored; reach them through radioGroup.
   */
  public RadioGroupBinding(@NonNull LinearLayout container, @NonNull LinearLayout containerList,
      @NonNull MaterialRadioButton prevWeek, @NonNull RadioGroup radioGroup,
      @NonNull MaterialRadioButton thisWeek, @NonNull MaterialRadioButton today,
      @NonNull MaterialTextView textView) {
    this.container = container;
    this.containerList = containerList;
    this.radioGroup = radioGroup;
    this.textView = textView;
  }
}

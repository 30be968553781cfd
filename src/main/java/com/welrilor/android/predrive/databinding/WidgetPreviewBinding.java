/*
 * Binds the widget_preview layout, a ScrollView holding eleven sample widgets, to typed fields so
 * callers need no id lookups of their own. Both inflate overloads route through bind, which finds
 * each widget under the root by id in a fixed order. It builds the binding only when all eleven
 * are present. The first absent id stops the search and is turned into its resource name for the
 * thrown NullPointerException, so one failure reports one id even if several are missing.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class WidgetPreviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The widget fields are public and final and set once in the constructor, so callers read them
   * directly; bind only constructs after every lookup is non-null.
   */
  @NonNull
  public final AutoCompleteTextView widgetPreviewAutoCompleteTextView;

  @NonNull
  public final Button widgetPreviewButton3;

  @NonNull
  public final CheckBox widgetPreviewCheckBox;

  @NonNull
  public final EditText widgetPreviewEditText;

  @NonNull
  public final NumberPicker widgetPreviewNumberPicker;

  @NonNull
  public final RadioButton widgetPreviewRadioButton;

  @NonNull
  public final SeekBar widgetPreviewSeekBar;

  @NonNull
  public final Spinner widgetPreviewSpinner2;

  @NonNull
  public final SwitchCompat widgetPreviewSwitch1;

  @NonNull
  public final TextView widgetPreviewTextView7;

  @NonNull
  public final ToggleButton widgetPreviewToggleButton;

  /**
   * Private, so bind, after checking every lookup, is the only way to build an instance.
   */
  private WidgetPreviewBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView widgetPreviewAutoCompleteTextView,
      @NonNull Button widgetPreviewButton3, @NonNull CheckBox widgetPreviewCheckBox,
      @NonNull EditText widgetPreviewEditText, @NonNull NumberPicker widgetPreviewNumberPicker,
      @NonNull RadioButton widgetPreviewRadioButton, @NonNull SeekBar widgetPreviewSeekBar,
      @NonNull Spinner widgetPreviewSpinner2, @NonNull SwitchCompat widgetPreviewSwitch1,
      @NonNull TextView widgetPreviewTextView7, @NonNull ToggleButton widgetPreviewToggleButton) {
    this.rootView = rootView;
    this.widgetPreviewAutoCompleteTextView = widgetPreviewAutoCompleteTextView;
    this.widgetPreviewButton3 = widgetPreviewButton3;
    this.widgetPreviewCheckBox = widgetPreviewCheckBox;
    this.widgetPreviewEditText = widgetPreviewEditText;
    this.widgetPreviewNumberPicker = widgetPreviewNumberPicker;
    this.widgetPreviewRadioButton = widgetPreviewRadioButton;
    this.widgetPreviewSeekBar = widgetPreviewSeekBar;
    this.widgetPreviewSpinner2 = widgetPreviewSpinner2;
    this.widgetPreviewSwitch1 = widgetPreviewSwitch1;
    this.widgetPreviewTextView7 = widgetPreviewTextView7;
    this.widgetPreviewToggleButton = widgetPreviewToggleButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached; when attachToParent is true the view is added to parent
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns only when all eleven ids resolve and otherwise throws, so a caller never receives a
   * partly filled binding.
   */
  @NonNull
  public static WidgetPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so on a break id still holds the one that was
      // not found.
      id = R.id.widget_preview__autoCompleteTextView;
      // findChildViewById returns null when no view under the root has this id; a view that has
      // the id but is of another class throws ClassCastException at this cast instead.
      AutoCompleteTextView widgetPreviewAutoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (widgetPreviewAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.widget_preview__button3;
      Button widgetPreviewButton3 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (widgetPreviewButton3 == null) {
        break missingId;
      }

      id = R.id.widget_preview__checkBox;
      CheckBox widgetPreviewCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (widgetPreviewCheckBox == null) {
        break missingId;
      }

      id = R.id.widget_preview__editText;
      EditText widgetPreviewEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (widgetPreviewEditText == null) {
        break missingId;
      }

      id = R.id.widget_preview__numberPicker;
      NumberPicker widgetPreviewNumberPicker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (widgetPreviewNumberPicker == null) {
        break missingId;
      }

      id = R.id.widget_preview__radioButton;
      RadioButton widgetPreviewRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (widgetPreviewRadioButton == null) {
        break missingId;
      }

      id = R.id.widget_preview__seekBar;
      SeekBar widgetPreviewSeekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (widgetPreviewSeekBar == null) {
        break missingId;
      }

      // If both spinner2 and textView7 are absent, the search stops here and the exception names
      // spinner2, because textView7 is never looked up.
      id = R.id.widget_preview__spinner2;
      Spinner widgetPreviewSpinner2 = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (widgetPreviewSpinner2 == null) {
        break missingId;
      }

      id = R.id.widget_preview__switch1;
      SwitchCompat widgetPreviewSwitch1 = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (widgetPreviewSwitch1 == null) {
        break missingId;
      }

      id = R.id.widget_preview__textView7;
      TextView widgetPreviewTextView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (widgetPreviewTextView7 == null) {
        break missingId;
      }

      id = R.id.widget_preview__toggleButton;
      ToggleButton widgetPreviewToggleButton = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (widgetPreviewToggleButton == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root itself is cast to ScrollView here,
      // so a root of another type that passed the lookups still fails with ClassCastException.
      return new WidgetPreviewBinding((ScrollView) rootView, widgetPreviewAutoCompleteTextView,
          widgetPreviewButton3, widgetPreviewCheckBox, widgetPreviewEditText,
          widgetPreviewNumberPicker, widgetPreviewRadioButton, widgetPreviewSeekBar,
          widgetPreviewSpinner2, widgetPreviewSwitch1, widgetPreviewTextView7,
          widgetPreviewToggleButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, the same exception type the
    // single-root bindings throw for a null root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pd__battery_charge_reading layout, a CardView root holding an icon ImageView, a
 * percentage TextView, a RelativeLayout, a SeekBar and a second TextView. inflate produces the
 * view tree and passes it to bind, which resolves the five children in a set order and throws on
 * the first that is absent. The binding is built only when every lookup succeeds, and all its
 * fields are final, so callers can read any of them without null checks.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class PdBatteryChargeReadingBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final ImageView batteryChargeReadingIcon;
    @NonNull
    public final TextView batteryChargeReadingPercentageSelected;
    @NonNull
    public final RelativeLayout batteryChargeReadingRelativeLayout;
    @NonNull
    public final SeekBar batteryChargeReadingSeekbar;
    @NonNull
    public final TextView textView2;

    private PdBatteryChargeReadingBinding(@NonNull CardView rootView,
            @NonNull ImageView batteryChargeReadingIcon,
            @NonNull TextView batteryChargeReadingPercentageSelected,
            @NonNull RelativeLayout batteryChargeReadingRelativeLayout,
            @NonNull SeekBar batteryChargeReadingSeekbar, @NonNull TextView textView2) {
        this.rootView = rootView;
        this.batteryChargeReadingIcon = batteryChargeReadingIcon;
        this.batteryChargeReadingPercentageSelected = batteryChargeReadingPercentageSelected;
        this.batteryChargeReadingRelativeLayout = batteryChargeReadingRelativeLayout;
        this.batteryChargeReadingSeekbar = batteryChargeReadingSeekbar;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PdBatteryChargeReadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdBatteryChargeReadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent gives the card its layout params; the card is added to parent below only when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.pd__battery_charge_reading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdBatteryChargeReadingBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id to report it
        int id;
        missingId: {
            // The icon is checked first, so a layout missing every child reports
            // battery_charge_reading__icon.
            id = R.id.battery_charge_reading__icon;
            ImageView batteryChargeReadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (batteryChargeReadingIcon == null) {
                break missingId;
            }

            id = R.id.battery_charge_reading__percentage_selected;
            TextView batteryChargeReadingPercentageSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (batteryChargeReadingPercentageSelected == null) {
                break missingId;
            }

            id = R.id.battery_charge_reading__relative_layout;
            // Each cast assumes the layout declares that id on the matching widget class; a
            // mismatch throws ClassCastException rather than the missing-view error.
            RelativeLayout batteryChargeReadingRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (batteryChargeReadingRelativeLayout == null) {
                break missingId;
            }

            // The seekbar is required like the others, so a layout without it cannot be bound at
            // all.
            id = R.id.battery_charge_reading__seekbar;
            SeekBar batteryChargeReadingSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (batteryChargeReadingSeekbar == null) {
                break missingId;
            }

            // textView2 is an id also bound by the adblue reading binding; each binding searches
            // only under its own root, so the two lookups do not clash.
            id = R.id.textView2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // The root cast happens only once all five children are found.
            return new PdBatteryChargeReadingBinding((CardView) rootView,
                    batteryChargeReadingIcon, batteryChargeReadingPercentageSelected,
                    batteryChargeReadingRelativeLayout, batteryChargeReadingSeekbar, textView2);
        }
        // id still holds the failing lookup, so the message names exactly the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

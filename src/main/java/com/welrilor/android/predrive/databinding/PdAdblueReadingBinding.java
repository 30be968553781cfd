/*
 * Binds the pd__adblue_reading layout, a CardView root holding a percentage TextView, a
 * RelativeLayout, a SeekBar, an ImageView and a second TextView. inflate creates the tree and
 * hands it to bind, which resolves the five children in a fixed order and aborts on the first one
 * absent. A binding is therefore built only when every child exists, and its fields are final, so
 * the view references never change after construction.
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

public final class PdAdblueReadingBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final TextView adblueReadingPercentageSelected;
    @NonNull
    public final RelativeLayout adblueReadingRelativeLayout;
    @NonNull
    public final SeekBar adblueReadingSeekbar;
    @NonNull
    public final ImageView oilReadingIcon;
    @NonNull
    public final TextView textView2;

    private PdAdblueReadingBinding(@NonNull CardView rootView,
            @NonNull TextView adblueReadingPercentageSelected,
            @NonNull RelativeLayout adblueReadingRelativeLayout,
            @NonNull SeekBar adblueReadingSeekbar, @NonNull ImageView oilReadingIcon,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.adblueReadingPercentageSelected = adblueReadingPercentageSelected;
        this.adblueReadingRelativeLayout = adblueReadingRelativeLayout;
        this.adblueReadingSeekbar = adblueReadingSeekbar;
        this.oilReadingIcon = oilReadingIcon;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static PdAdblueReadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdAdblueReadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params only; attaching is left to the add below and
        // happens just when requested.
        View root = inflater.inflate(R.layout.pd__adblue_reading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdAdblueReadingBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id to report it
        int id;
        missingId: {
            id = R.id.adblue_reading__percentage_selected;
            // Lookups search only below the root, so these ids must belong to descendants of the
            // CardView, not to the card itself.
            TextView adblueReadingPercentageSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adblueReadingPercentageSelected == null) {
                break missingId;
            }

            id = R.id.adblue_reading__relative_layout;
            RelativeLayout adblueReadingRelativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (adblueReadingRelativeLayout == null) {
                break missingId;
            }

            id = R.id.adblue_reading__seekbar;
            SeekBar adblueReadingSeekbar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
            if (adblueReadingSeekbar == null) {
                break missingId;
            }

            // This lookup uses id oil_reading__icon, which the layout must declare alongside the
            // adblue ids.
            id = R.id.oil_reading__icon;
            ImageView oilReadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (oilReadingIcon == null) {
                break missingId;
            }

            // textView2 is checked last; if it and the seekbar were both missing, the error would
            // name the seekbar id.
            id = R.id.textView2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // The root is cast to CardView only after all lookups succeed, so a wrong root type
            // surfaces as ClassCastException rather than a missing-view error.
            return new PdAdblueReadingBinding((CardView) rootView, adblueReadingPercentageSelected,
                    adblueReadingRelativeLayout, adblueReadingSeekbar, oilReadingIcon, textView2);
        }
        // Turns the id of the failed lookup into its full resource name so the exception names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

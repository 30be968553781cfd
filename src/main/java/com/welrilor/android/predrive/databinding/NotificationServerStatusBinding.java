/*
 * Binds the notification_server_status layout, a LinearLayout with an ImageView notifyImage and a
 * TextView notifyText. inflate creates the views and passes the tree to bind, which finds both
 * children by id, checking notifyImage first, and throws naming the first missing id, so a
 * returned binding never holds a null child.
 */
package com.welrilor.android.predrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrilor.android.predrive.R;

import androidx.viewbinding.ViewBindings;

public final class NotificationServerStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView notifyImage;
    @NonNull
    public final TextView notifyText;

    private NotificationServerStatusBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView notifyImage, @NonNull TextView notifyText) {
        this.rootView = rootView;
        this.notifyImage = notifyImage;
        this.notifyText = notifyText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationServerStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationServerStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with parent for layout params but not attached; the add below happens only when
        // attachToParent is true, and a null parent then throws.
        View root = inflater.inflate(R.layout.notification_server_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationServerStatusBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id to report it
        int id;
        missingId: {
            id = R.id.notifyImage;
            // A child of the wrong class throws ClassCastException instead of the missing-view
            // error.
            ImageView notifyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (notifyImage == null) {
                break missingId;
            }

            // id is reassigned before each lookup, so the failure path below always reports the
            // lookup that just failed.
            id = R.id.notifyText;
            TextView notifyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notifyText == null) {
                break missingId;
            }

            return new NotificationServerStatusBinding((LinearLayout) rootView, notifyImage,
                    notifyText);
        }
        // For example, if only notifyText were absent, id would hold R.id.notifyText and the
        // message would end with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

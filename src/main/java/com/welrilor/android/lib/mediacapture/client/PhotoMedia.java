/*
 * Photo media item that also carries a thumbnail URI, stored in the Bundle under THUMB_URI beside
 * the base fields.
 */
package com.welrilor.android.lib.mediacapture.client;

import android.net.Uri;
import android.os.Bundle;

public class PhotoMedia extends Media {

    private final Uri mThumbNail;

    public PhotoMedia(Bundle args) {
        super(args);
        mThumbNail = args.getParcelable(Key.THUMB_URI);
    }

    public Uri getThumbNailUri() {
        return mThumbNail;
    }

    @Override
    public Bundle toBundle() {
        final Bundle bundle = super.toBundle();
        bundle.putParcelable(Key.THUMB_URI, mThumbNail);
        return bundle;
    }

    /**
     * Inherits the base keys, and inside this class it shadows Media.Key, so Key reaches both
     * sets.
     */
    public static class Key extends Media.Key {
        public static final String THUMB_URI = "THUMB_URI";
    }

}

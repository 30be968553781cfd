/*
 * Media subtype that adds nothing to the base Bundle fields.
 */
package com.welrilor.android.lib.mediacapture.client;

import android.os.Bundle;

public class PdfMedia extends Media {

    public PdfMedia(Bundle args) {
        super(args);
    }

}

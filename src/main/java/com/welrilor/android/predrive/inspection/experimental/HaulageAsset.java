/*
 * An asset that has a code, an id, and a driven-or-trailer type.
 */
package com.welrilor.android.predrive.inspection.experimental;

interface HaulageAsset {

    enum Type {
        DRIVEN,
        TRAILER;
    }

    String getCode();

    int getRTId();

    Type getType();

}

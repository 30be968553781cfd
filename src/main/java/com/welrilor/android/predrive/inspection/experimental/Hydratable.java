/*
 * Lets an object write its state into a Bundle and read it back.
 */
package com.welrilor.android.predrive.inspection.experimental;

import android.os.Bundle;

public interface Hydratable {

    void restoreFrom(Bundle bundle);

    void saveTo(Bundle bundle);

}

/*
 * Relays any broadcast it receives as a new broadcast carrying the internal sign-out action,
 * ignoring the incoming intent's action and extras.
 */
package com.welrilor.android.base.signout;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SignOutBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = SignOutBroadcastReceiver.class.getSimpleName();
    public static final String INTERNAL_ACTION = "com.welrilor.android.predrive.internal.SIGN_OUT";

    @Override
    public void onReceive(Context context, Intent intent) {
        context.sendBroadcast(new Intent(INTERNAL_ACTION));
    }
}

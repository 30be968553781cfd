package com.welrilor.android.lib.integration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

/**
 * API: create request to list integration options
 */
public class Request {
    private static final String INTEGRATION_SERVICE_PACKAGE = "com.welrilor.android.base";
    private static final String INTEGRATION_SERVICE_CLASS = INTEGRATION_SERVICE_PACKAGE + ".integration.IntegrationIntentService";
    private final Context applicationCtx;
    private final ClassLoader classLoader;
    private final Parcelable resultReceiver;
    private final Intent[] callerBackStack;
    private final int resultCode;

    /**
     * Keys for the request to the enqueuing service
     */
    public static class Client {
        public static final String PACKAGE_EXTRA = "package";
        public static final String RESULT_RECEIVER_EXTRA = "result_receiver";
        public static final String RESULT_CODE_EXTRA = "result_code";
        public static final int NO_RESULT_CODE = -1;
    }

    /**
     * Keys for the response from the integration processing service
     */
    public static class Response {
        public static final String INTEGRATION_ITEMS = "integration_items";
    }

    /**
     * @param classLoader class loader for the request extras
     * @param applicationCtx context used to send the request
     * @param resultReceiver receiver for the integration options
     * @param callerBackStack back stack of the caller
     * @param resultCode result code sent with the request
     */
    public Request(ClassLoader classLoader,
                   Context applicationCtx, Parcelable resultReceiver,
                   Intent[] callerBackStack,
                   int resultCode) {
        this.classLoader = classLoader;
        this.applicationCtx = applicationCtx;
        this.resultReceiver = resultReceiver;
        this.callerBackStack = callerBackStack;
        this.resultCode = resultCode;
    }

    /**
     * Gets the ResultReceiver parcelled for sending within a parcelled bundle
     *
     * @param resultReceiver the original result receiver that must complete
     * @return the parcelled version ready for sending accross process boundaries
     */
    public static Parcelable GetReceiverForSending(ResultReceiver resultReceiver) {
        Parcel sendParcel = Parcel.obtain();
        resultReceiver.writeToParcel(sendParcel, 0);
        // Rewinds the parcel. Without this, reading would start after the written data.
        sendParcel.setDataPosition(0);
        Parcelable receiverForSending = ResultReceiver.CREATOR.createFromParcel(sendParcel);
        // Safe to recycle here, because the new receiver has already read what it needs from the
        // parcel.
        sendParcel.recycle();
        return receiverForSending;
    }

    /**
     * If requesting integration options is possible
     *
     * @param context Context
     * @return if the app has the capability to request integration options.
     */
    public static boolean IsSupported(Context context) {
        // The second clause is always true, so support depends only on exactly one receiver
        // existing.
        return IntegrationConstants.IntegrationServiceExists(context)
                && IntegrationConstants.AndroidVersionFragmentManagerHasIsDestroyed();
    }

    /**
     * Asks for integration options based on the context this client executes in
     */
    public void requestIntegrationOptions() {
        Intent serviceIntent = new Intent(IntegrationConstants.ENQUEUE_SERVICE);
        Bundle extras = new Bundle();
        // Extras are unparcelled with the caller's class loader.
        extras.setClassLoader(classLoader);
        extras.putString(Client.PACKAGE_EXTRA, applicationCtx.getPackageName());
        extras.putInt(Client.RESULT_CODE_EXTRA, resultCode);
        // The resultReceiver field is typed Parcelable, but it must be a ResultReceiver, or this
        // cast throws.
        extras.putParcelable(Client.RESULT_RECEIVER_EXTRA, GetReceiverForSending((ResultReceiver) resultReceiver));
        // A bare literal key that is not listed in Client. Whatever reads the request must use
        // this same string.
        extras.putString("service", IntegrationConstants.INTEGRATION_SERVICE_INTENT_ACTION);
        serviceIntent.putExtras(extras);
        // Targets only the base package, which is the one IntegrationServiceExists checks.
        serviceIntent.setPackage(INTEGRATION_SERVICE_PACKAGE);
        // Sent as a broadcast, so this returns at once. Options arrive later through the result
        // receiver.
        applicationCtx.sendBroadcast(serviceIntent);
    }
}

// Stand-in for the base app's photo-URI receiver: answers the ordered broadcast
// com.welrilor.android.base.necroscoped.fileprovider.receiver.OBTAIN_URI_ACTION with a content URI
// of FileStoreProvider for each requested file name (result extra "uris"). Test class path only.
package com.welrilor.android.base.stub;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

public class ObtainUriReceiver extends BroadcastReceiver {
    public static final String ACTION = "com.welrilor.android.base.necroscoped.fileprovider.receiver.OBTAIN_URI_ACTION";

    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<String> fileNames = intent.getStringArrayListExtra("filenames");
        if (fileNames == null) return;
        Uri[] uris = new Uri[fileNames.size()];
        for (int i = 0; i < uris.length; i++) {
            uris[i] = FileStoreProvider.uriFor(fileNames.get(i));
        }
        Bundle extras = new Bundle();
        extras.putParcelableArray("uris", uris);
        setResultExtras(extras);
    }
}

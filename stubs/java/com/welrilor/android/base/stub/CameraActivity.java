// Stand-in for the device camera (MediaStore.ACTION_IMAGE_CAPTURE): writes a small JPEG to the
// EXTRA_OUTPUT uri and returns RESULT_OK. Test class path only.
package com.welrilor.android.base.stub;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

public class CameraActivity extends Activity {
    public static final String PACKAGE = "com.android.camera2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri output = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        setResult(RESULT_CANCELED);
        if (output != null) {
            Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.rgb(0x4E, 0x7D, 0x96));
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                if (photo.compress(Bitmap.CompressFormat.JPEG, 90, out)) setResult(RESULT_OK);
            } catch (IOException e) {
                // nothing written: the capture counts as cancelled
            }
        }
        finish();
    }
}

/*
 * Shows the change-log screen without an action bar. onCreate loads pd__change_log, applies
 * edge-to-edge handling to its linear layout and hides the support action bar. onExitClicked
 * leaves with RESULT_OK.
 */
package com.welrilor.android.predrive.guidance;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.welrilor.android.compat.Backwards_compatKt;
import com.welrilor.android.predrive.R;

@SuppressWarnings("checkstyle:linelength")
public class ChangeLogActivity extends AppCompatActivity {

    private static final String TAG = "ChangeLogActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pd__change_log);

        View actionBar = findViewById(R.id.change_log__linearlayout);
        Backwards_compatKt.handleEdgeToEdge(actionBar);

        this.getSupportActionBar().hide();
    }

    /**
     * Public with a single View parameter, the signature an android:onClick handler needs.
     */
    public void onExitClicked(View view) {
        setResult(RESULT_OK);
        finish();
    }
}

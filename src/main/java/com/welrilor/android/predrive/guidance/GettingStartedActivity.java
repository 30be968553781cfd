/*
 * Runs the getting-started screen. onCreate sets up the layout and footer year, routes four
 * buttons to onClick, and creates the Custom Tabs helper. onClick either closes with RESULT_OK or
 * passes a URL string resource to navigate, which checks the browser-access policy and opens the
 * URL in a styled Custom Tab. The helper is bound in onStart, unbound in onStop, and loses its
 * callback in onDestroy.
 */
package com.welrilor.android.predrive.guidance;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.welrilor.android.chrome.customtabs.helper.CustomTabActivityHelper;
import com.welrilor.android.chrome.customtabs.helper.WebviewFallback;
import com.welrilor.android.compat.Backwards_compatKt;
import com.welrilor.android.predrive.R;
import com.welrilor.android.predrive.companyregistry.CompanyRegistry;

import java.util.Calendar;
import java.util.Locale;

import androidx.browser.customtabs.CustomTabsIntent;

@SuppressWarnings("checkstyle:linelength")
public class GettingStartedActivity extends AppCompatActivity implements View.OnClickListener,
        CustomTabActivityHelper.ConnectionCallback {

    private static final String TAG = "GettingStartedActivity";
    /**
     * Created in onCreate and used by navigate and the later lifecycle methods, which all run
     * after onCreate.
     */
    private CustomTabActivityHelper mCustomTabActivityHelper;

    private void navigate(int id) {

        // When the policy check returns false, only a short toast is shown and no URL is parsed or
        // opened.
        if (!CompanyRegistry.Companion.mdmIsBrowserAccessPermitted()) {
            Toast.makeText(this,  R.string.mdm_browser_access_denied, Toast.LENGTH_SHORT).show();
            return;
        }

        // Here id is a string resource holding the URL, not a view id; onClick passes one of three
        // URL strings.
        Uri url = Uri.parse(getString(id));

        CustomTabsIntent.Builder client = new CustomTabsIntent.Builder(mCustomTabActivityHelper.getSession());
        // The toolbar and secondary toolbar take the primary and primary_dark colour resources,
        // and setShowTitle shows the page title in the tab.
        client.setToolbarColor(ContextCompat.getColor(this, R.color.primary));
        client.setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.primary_dark));
        client.setShowTitle(true);
        CustomTabsIntent tabsIntent = client.build();

        CustomTabActivityHelper.openCustomTab(this, tabsIntent, url, new WebviewFallback());
    }

    // click listeners
    private void setClickListeners() {
        findViewById(R.id.getting_started__register_for_trial).setOnClickListener(this);
        findViewById(R.id.getting_started__knowledge_base).setOnClickListener(this);
        findViewById(R.id.getting_started__watch_video).setOnClickListener(this);
        findViewById(R.id.getting_started__back_button).setOnClickListener(this);
    }

    // change the displayed year in the footer / copyright text
    private void setCopyrightText() {
        TextView copyright = findViewById(R.id.getting_started__footer);
        String copyrightText = this.getString(R.string.copyright);
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        int year = calendar.get(Calendar.YEAR);
        copyright.setText(copyrightText.replace("?", String.valueOf(year)));
    }

    private void setupActionBar() {
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void setupCustomTabs() {
        mCustomTabActivityHelper = new CustomTabActivityHelper();
        mCustomTabActivityHelper.setCallback(this);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.getting_started__back_button) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        if (id == R.id.getting_started__knowledge_base) {
            navigate(R.string.step_by_step_guide_url);
            return;
        }
        if (id == R.id.getting_started__register_for_trial) {
            navigate(R.string.trial_url);
            return;
        }

        if (id == R.id.getting_started__watch_video) {
            navigate(R.string.inspection_demo_video_url);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pd__getting_started);

        View actionBar = findViewById(R.id.getting_started__constraint_layout);
        Backwards_compatKt.handleEdgeToEdge(actionBar);

        setupActionBar();
        setCopyrightText();
        setClickListeners();

        // Clicks are delivered on the main thread only after onCreate returns, so creating the
        // helper after the listeners still comes before any navigate call.
        setupCustomTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // setCallback(null) drops the helper's reference to this activity once the activity is
        // destroyed.
        mCustomTabActivityHelper.setCallback(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // bind in onStart pairs with unbind in onStop, so the helper stays bound only between
        // those two calls.
        mCustomTabActivityHelper.bind(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mCustomTabActivityHelper.unbind(this);
    }

    @Override
    public void onCustomTabsConnected() { }

    @Override
    public void onCustomTabsDisconnected() { }
}

/*
 * Hosts the inspection launcher screen and turns the view model's navigation events into activity
 * launches, sign-out, account sync and opening the privacy policy. onCreate first checks the
 * membership and finishes early if it is stopped, then starts collecting navEvents and sets the
 * Compose content. The screen hands the inspection button's View back through a callback, and
 * launchInspection uses it for a shared-element transition. onResume checks the active user table
 * and routes sign-out through the view model, so it arrives back here through the same event
 * collector.
 */
package com.welrilor.android.predrive.inspection.launcher

import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.welrilor.android.predrive.ActivityLogon
import com.welrilor.android.predrive.PreDriveApp
import com.welrilor.android.predrive.R
import com.welrilor.android.predrive.companyregistry.CompanyRegistry
import com.welrilor.android.predrive.compose.theme.PreDriveTheme
import com.welrilor.android.predrive.guidance.ChangeLogActivity
import com.welrilor.android.predrive.guidance.GettingStartedActivity
import com.welrilor.android.predrive.inspection.Inspection
import com.welrilor.android.predrive.inspection.review.ReviewCompletedDamageInspection
import com.welrilor.android.predrive.inspection.review.ReviewCompletedDefectInspection
import com.welrilor.android.predrive.inspection.roadside.RoadsideDefectActivity
import com.welrilor.android.predrive.inspection.roadside.review.RoadsideDefectReviewActivity
import com.welrilor.android.provider.contract.ActiveUserContract
import kotlinx.coroutines.launch

class InspectionLauncherActivity : ComponentActivity() {

    companion object {
        private const val TAG = "InspectionLauncherAct"
    }

    /**
     * Set by the Compose screen once the button exists. While it is still null, launchInspection
     * starts the inspection without a transition.
     */
    private var inspectionButtonView: View? = null
    /**
     * The cast is deferred until first use, which comes in onCreate after super.onCreate has run.
     */
    private val app: PreDriveApp by lazy { application as PreDriveApp }
    /**
     * Scoped to this activity, so the same instance and its event stream survive configuration
     * changes.
     */
    private val viewModel: InspectionLauncherViewModel by viewModels()

    /**
     * Returns true when the active user table is empty or cannot be queried.
     */
    private fun hasSignedOut(): Boolean {
        // A null cursor skips the use block and falls through to return true. A non-null cursor is
        // closed by use before its count is returned.
        contentResolver.query(
            ActiveUserContract.CONTENT_URI,
            arrayOf("_id"),
            null, null, null,
        )?.use { return it.count == 0 }
        return true
    }

    private fun launchInspection() {
        val intent = Intent(this, Inspection::class.java)
        val view = inspectionButtonView
        if (view != null) {
            // Both shared-element pairs use the same button view under two transition names, so
            // each named element in the target screen animates from the button's bounds.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                androidx.core.util.Pair.create(view, "target_1"),
                androidx.core.util.Pair.create(view, "target_2"),
            )
            // ContextCompat.startActivity is used here because it takes the options bundle that
            // carries the transition.
            ContextCompat.startActivity(this, intent, options.toBundle())
        } else {
            startActivity(intent)
        }
    }

    private fun onInspectionClick(inspection: CompletedInspection) {
        // Only DAMAGE opens the damage review. Every other report type opens the defect review.
        val intent = when (inspection.reportType) {
            CompletedInspectionType.DAMAGE -> Intent(this, ReviewCompletedDamageInspection::class.java)
            else -> Intent(this, ReviewCompletedDefectInspection::class.java)
        }
        // The review activity receives the completed inspection's id under the "_id" extra.
        intent.putExtra("_id", inspection.id)
        startActivity(intent)
    }

    private fun signOut() {
        // A failure in app.signOut is persisted rather than rethrown, so the toast, the logon
        // screen and finish still happen.
        try {
            app.signOut()
        } catch (e: Exception) {
            PreDriveApp.persistException(e)
        }
        Toast.makeText(this, getString(R.string.signed_out_successfully), Toast.LENGTH_SHORT).show()
        startActivity(Intent(this, ActivityLogon::class.java))
        // Finishing removes the launcher from the back stack, so back from the logon screen does
        // not return here.
        finish()
    }

    private fun syncAccount() {
        val am = AccountManager.get(this)
        val accounts = am.getAccountsByType("com.welrilor.android.account")
        // The sync runs only when exactly one account of this type exists. With zero or several
        // accounts, nothing happens and no toast is shown.
        if (accounts.size == 1) {
            val extras = Bundle(1)
            extras.putString("signed_back_in", "")
            // Any sync already pending for this account and authority is cancelled first, then a
            // new one is requested with the signed_back_in extra.
            ContentResolver.cancelSync(accounts[0], "com.welrilor.android.base")
            ContentResolver.requestSync(accounts[0], "com.welrilor.android.base", extras)
            Toast.makeText(this, R.string.attempting_sync, Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This check comes before everything else. With a stopped membership, the screen is never
        // shown and no event collector is started.
        if (app.isMembershipStopped()) {
            app.handleMembershipIsStopped()
            finish()
            return
        }

        enableEdgeToEdge()

        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED. It is cancelled when
            // the activity stops and restarted when it starts again, so no navigation is started
            // while the activity is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navEvents.collect { event ->
                    when (event) {
                        NavigationEvent.PerformInspection -> launchInspection()
                        is NavigationEvent.ReviewInspection -> onInspectionClick(event.inspection)
                        NavigationEvent.CreateRoadsideDefect ->
                            startActivity(Intent(this@InspectionLauncherActivity, RoadsideDefectActivity::class.java))
                        NavigationEvent.ViewRoadsideDefects ->
                            startActivity(Intent(this@InspectionLauncherActivity, RoadsideDefectReviewActivity::class.java))
                        NavigationEvent.SignOut -> signOut()
                        NavigationEvent.GettingStarted ->
                            startActivity(Intent(this@InspectionLauncherActivity, GettingStartedActivity::class.java))
                        NavigationEvent.Changelog ->
                            startActivity(Intent(this@InspectionLauncherActivity, ChangeLogActivity::class.java))
                        NavigationEvent.PrivacyPolicy -> {
                            // The browser is opened only when the MDM policy allows it. Otherwise
                            // the user sees a short toast instead.
                            if (CompanyRegistry.mdmIsBrowserAccessPermitted()) {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url)))
                                startActivity(intent)
                            } else {
                                Toast.makeText(this@InspectionLauncherActivity,
                                    R.string.mdm_browser_access_denied, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }

        setContent {
            PreDriveTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                ) {
                    // The screen receives the view model directly. The sync handler and the
                    // button-view callback are passed in as lambdas owned by this activity.
                    InspectionLauncherScreen(
                        viewModel = viewModel,
                        onForceSync = ::syncAccount,
                        onButtonViewReady = { inspectionButtonView = it },
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Request sign-out when the active user has been removed while this activity was away.
        if (hasSignedOut()) {
            viewModel.requestSignOut()
        }
    }
}

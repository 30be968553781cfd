/*
 * Gates sign in on the authenticator app. onCreate first checks that its package is installed,
 * then that its version code reaches the required minimum, and shows a store dialog if either
 * check fails. Past the checks, a link with a non-empty token clears cached data and opens the
 * authenticator's login screen with that token. A plain launch goes to the inspection launcher
 * when ActiveUserQuery finds an active user, or to the login screen otherwise. signInLauncher
 * handles the login result the same way, and both store dialogs return through
 * installAuthenticatorLauncher, which restarts this activity.
 */
package com.welrilor.android.predrive

import android.accounts.AccountManager
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.welrilor.android.base.ActiveUserQuery
import com.welrilor.android.base.prerequsites.WelriLorServicesRequired
import com.welrilor.android.predrive.inspection.launcher.InspectionLauncherActivity

/**
 * Entry activity: makes sure the authenticator app is installed and recent enough,
 * then signs the user in and forwards to the inspection launcher.
 **/
class ActivityLogon : AppCompatActivity() {

    /**
     * Holds the latest install or upgrade dialog so onDestroy can dismiss it. It stays null until
     * a dialog is shown.
     */
    private var requestUserActionDialog : AlertDialog? = null

    /**
     * Both launchers are property initializers because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED.
     */
    private val signInLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
        val app = application as PreDriveApp
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val data = result.data
                // Both account extras must be present before the active user is queried.
                if ( data != null && data.hasExtra(AccountManager.KEY_ACCOUNT_NAME) && data.hasExtra(AccountManager.KEY_ACCOUNT_TYPE) ) {
                    val authAccName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)
                    val accountType = data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE)
                    val activeUser = ActiveUserQuery()
                    activeUser.execute()
                    // If the account signed in but no active user is found, a toast is shown,
                    // cached data is cleared and the activity closes.
                    if ( activeUser.isActiveUserFound ) {
                        val user = activeUser.activeUser!!
                        app.cacheActiveUserDetails(user)
                        startActivity(Intent(this,InspectionLauncherActivity::class.java))
                        finish()
                    } else {
                        val toast = Toast.makeText(
                                this,
                                "Failed to read Active User",Toast.LENGTH_LONG)
                        toast.show()
                        app.removeCachedUserData()
                        finish()
                    }
                }
            }
            // Cancelling the login screen closes this activity without forwarding anywhere.
            Activity.RESULT_CANCELED ->
                finish()
        }
    }

    /**
     * Returning from the store starts the activity afresh, so the install checks in onCreate run
     * again and sign in follows; a recreated instance would stop at the restored-state check.
     */
    private val installAuthenticatorLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The store's result itself is ignored. Restarting with the same intent keeps any
            // token link for the later SSO check.
            startActivity(intent)
            finish()
        }

    private fun askUserToInstallAuthenticator() {
        // The dialog is not cancellable, so the user must choose install or Quit. The upgrade
        // dialog below leaves the default cancellable behaviour.
        requestUserActionDialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.install_authenticator_dialog__title))
            .setMessage(getString(R.string.install_authenticator_dialog__message))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.yes)) { dialog: DialogInterface?, _: Int ->
                // forward to the google play store
                val baseAppLink =
                    Uri.parse("market://details?id=com.welrilor.android.base")
                val baseAppMarketIntent = Intent(Intent.ACTION_VIEW, baseAppLink)
                try {
                    // ActivityNotFoundException means no app can open the market link. It is
                    // persisted and not rethrown.
                    installAuthenticatorLauncher.launch(baseAppMarketIntent)
                } catch (ex: ActivityNotFoundException) {
                    PreDriveApp.persistException(ex)
                }
            }.setNegativeButton("Quit") { dialog: DialogInterface?, _: Int -> finish() }.create()
        requestUserActionDialog!!.show()
    }

    private fun askUserToUpgradeAuthenticator() {
        // Uses the same store link and return path as the install dialog, with the required
        // version name shown in the message.
        requestUserActionDialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.upgrade_authenticator_dialog__title))
            .setMessage(getString(R.string.upgrade_authenticator_dialog__message, WelriLorServicesRequired.MIN_VERSION_NAME))
            .setPositiveButton(getString(R.string.yes)) { dialog: DialogInterface?, _: Int ->
                val baseAppLink = Uri.parse("market://details?id=com.welrilor.android.base")
                val baseAppMarketIntent = Intent(Intent.ACTION_VIEW, baseAppLink)
                try {
                    // Coming back from the store starts the activity afresh, so the checks run again.
                    installAuthenticatorLauncher.launch(baseAppMarketIntent)
                } catch (ex: ActivityNotFoundException) {
                    PreDriveApp.persistException(ex)
                }
            }.setNegativeButton("Quit") { dialog: DialogInterface?, _: Int -> finish() }.create()
        requestUserActionDialog!!.show()
    }

    private fun authenticatorIsInstalled(): Boolean {
        val pkgMgr = packageManager
        return try {
            // Only NameNotFoundException maps to false, so any installed version passes this
            // check.
            pkgMgr.getPackageInfo("com.welrilor.android.base", PackageManager.GET_ACTIVITIES)
            true
        } catch (ex: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun checkAuthenticatorVersionMet(): Boolean {
        val pkgMgr = packageManager
        try {
            val pkgInfo : PackageInfo = pkgMgr
                    .getPackageInfo("com.welrilor.android.base", PackageManager.GET_ACTIVITIES)
            // For example, an installed code of 41 against a minimum of 42 returns false, and
            // onCreate then shows the upgrade dialog.
            if (PreDriveApp.GetVersionCode(pkgInfo) >= WelriLorServicesRequired.MIN_VERSION_CODE) {
                return true
            }
            return false
        } catch (ex: PackageManager.NameNotFoundException) {
            // A missing package is persisted and reported as not met.
            PreDriveApp.persistException(ex)
        }
        return false
    }

    /**
     * Dismisses the given dialog if it is currently showing.
     */
    private fun dismissShowingDialog(dialog: AlertDialog?) {
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    private fun obtainSSOToken() : String? {
        // Returns null when the launch intent has no data uri or the uri has no token parameter.
        val uri = intent?.data
        var ssoAuthToken : String? = null
        if ( uri != null ) {
            ssoAuthToken = uri.getQueryParameter("token")
        }
        return ssoAuthToken
    }

    fun isSingleSignInAttempt() : Boolean {
        val magicTokenLinkUsed = intent?.data?.getQueryParameter("token")
        // A missing token and an empty token both count as no SSO attempt, so a link ending in
        // ?token= returns false.
        return magicTokenLinkUsed?.isNotEmpty() ?: false
    }

    fun obtainSignInIntent() : Intent {
        // setPackage lets the implicit action resolve only to the authenticator, and PACKAGE tells
        // it which app is asking.
        val signInSSOIntent = Intent("com.welrilor.android.base.login_screen")
        signInSSOIntent.putExtra("PACKAGE",packageName)
        signInSSOIntent.setPackage("com.welrilor.android.base")
        return signInSSOIntent
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application as PreDriveApp
        // The checks run in order: install, then version, then restored state. Each failure
        // returns, so the later steps never run.
        if ( !authenticatorIsInstalled() ) {
            askUserToInstallAuthenticator()
            return
        }
        if ( !checkAuthenticatorVersionMet() ) {
            askUserToUpgradeAuthenticator()
            return
        }

        // A link carrying an SSO token always signs in again; otherwise an active user
        // goes straight to the inspection launcher and anyone else to the sign in screen.
        if (savedInstanceState != null) {
            // A recreated instance stops here. Results of a launch made before recreation still
            // arrive through the registered launchers.
            return
        }
        val isSingleSignInAttempt = isSingleSignInAttempt()
        if (isSingleSignInAttempt) {
            // Cached data is cleared before the SSO sign in, so the token decides which user ends
            // up cached.
            app.removeCachedUserData()
            val ssoToken = obtainSSOToken()
            val signInSSOIntent = obtainSignInIntent().putExtra(
                    "SSO_AUTH_TOKEN_KEY",ssoToken)
            signInLauncher.launch(signInSSOIntent)
            return
        }
        // Without a token, an existing active user skips the login screen entirely.
        val activeUser = ActiveUserQuery()
        activeUser.execute()
        if ( activeUser.isActiveUserFound ) {
            val user = activeUser.activeUser!!
            app.cacheActiveUserDetails(user)
            startActivity(Intent(this,InspectionLauncherActivity::class.java))
            finish()
        } else {
            app.removeCachedUserData()
            val signInIntent = obtainSignInIntent()
            signInLauncher.launch(signInIntent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing a still-showing dialog here avoids leaking its window once the activity is
        // destroyed.
        dismissShowingDialog(requestUserActionDialog)
    }
    companion object {
        private const val TAG = "ActivityLogonPreDrive"
    }
}

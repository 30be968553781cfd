/*
 * Application object that stores itself in sInstance and caches the signed-in user's member,
 * company, site and name details in a private SharedPreferences file. Nullable fields mirror those
 * values and are filled lazily by the getters. onCreate must set sInstance and open the
 * preferences before any getter runs. cacheActiveUserDetails writes the details, while
 * removeCachedUserData, signOut and handleMembershipIsStopped wipe them. persistException writes
 * errors as rows to an exception-log provider and swallows its own failures, so other methods call
 * it and then rethrow or return a default.
 */
package com.welrilor.android.predrive;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.pm.PackageInfoCompat;

import com.welrilor.android.base.ActiveUser;
import com.welrilor.android.predrive.companyregistry.CompanyRegistry;
import com.welrilor.android.provider.contract.ActiveUserContract;
import com.welrilor.android.provider.contract.ExceptionLogContract;
import com.welrilor.android.provider.contract.MembershipContract;
import com.welrilor.android.util.membership.MembershipChecker;

import java.util.ArrayList;
import java.util.Date;

public class PreDriveApp extends Application {
    private static final String ACTIVE_USER_SHARED_PREF_FILENAME = "ActiveUser";
    private static final String TAG = "PreDriveApp";
    /**
     * Set in onCreate; before that, persistException fails inside its try block and records
     * nothing.
     */
    private static PreDriveApp sInstance;
    private SharedPreferences mActiveUserCache;
    public static final String VIEWED_CHECKLIST_ITEM_GUIDANCE = "viewed_checklist_item_guidance";

    // Cached active user fields
    private String mCompCode;
    private String mCompLetter;
    private String mFirstName;
    private String mMemberCode;
    private String mSiteNumber;
    private String mSurname;

    /**
     * Turns on process-wide compat vector loading from resources if it is not already on.
     */
    public static void EnableVectorsForDrawableContainers(String memCode) {
        if (!AppCompatDelegate.isCompatVectorFromResourcesEnabled()) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
    }

    /**
     * getLongVersionCode puts the major version in the upper 32 bits, and the int cast keeps only
     * the lower 32, so versionCode 136 with major 0 returns 136.
     */
    public static int GetVersionCode(PackageInfo packageInfo) {
        return (int) PackageInfoCompat.getLongVersionCode(packageInfo);
    }

    /**
     * Defaults to an empty string, so after one read the field stays cached even if no name was
     * stored; the null-default getters re-read preferences on every call while their key is
     * absent.
     */
    private String getFirstName() {
        if (mFirstName == null) {
            mFirstName = mActiveUserCache.getString("c_name", "");
        }
        return mFirstName;
    }

    public static PreDriveApp getInstance() {
        return sInstance;
    }

    private String getSurname() {
        if (mSurname == null) {
            mSurname = mActiveUserCache.getString("s_name", "");
        }
        return mSurname;
    }

    /**
     * Needs mActiveUserCache set first; each getter call loads one field into memory.
     */
    private void initialiseActiveUserFieldsFromSharedPrefs() {
        getLastMemberCode();
        getCompCode();
        getCompLetter();
        getSiteNumber();
        getFirstName();
        getSurname();
    }

    private void initialiseActiveUserSharedPrefs() {
        mActiveUserCache = getSharedPreferences(ACTIVE_USER_SHARED_PREF_FILENAME, Context.MODE_PRIVATE);
        // Seeds the guidance flag only when the key is absent, so a true written earlier survives
        // restarts.
        if (!mActiveUserCache.contains(VIEWED_CHECKLIST_ITEM_GUIDANCE)) {
            mActiveUserCache.edit()
                    .putBoolean(VIEWED_CHECKLIST_ITEM_GUIDANCE, false)
                    .apply();
        }
    }

    private boolean memberCodeIsCached(String memberCode) {
        // A null or empty code is logged and thrown as IllegalArgumentException. An empty stored
        // code never matches, so with nothing cached this returns false.
        if (TextUtils.isEmpty(memberCode)) {
            IllegalArgumentException e = new IllegalArgumentException("isUserCached: memberCode was empty");
            persistException(e);
            throw e;
        }
        String cachedMemberCode = mActiveUserCache.getString("mem_code", "");
        return !TextUtils.isEmpty(cachedMemberCode) && cachedMemberCode.equals(memberCode);
    }

    /**
     * Builds one 11-value row of exception text, stack trace, OS release, package, version code
     * and cached user fields. It inserts the row through the resolver directly, not through the
     * instance applyBatch, so a logging failure cannot loop back here. Any exception, including a
     * null sInstance, is swallowed.
     */
    public static void persistException(Throwable e) {
        try {
            PackageInfo packageInfo = sInstance.getPackageManager().getPackageInfo(sInstance.getPackageName(), PackageManager.GET_ACTIVITIES);
            ContentValues values = new ContentValues(11);
            values.put("date_created", new Date().getTime());
            values.put("desc", e.toString());
            values.put("message", e.getMessage());
            values.put("stacktrace", Log.getStackTraceString(e));
            values.put("android_ver", Build.VERSION.RELEASE);
            values.put("app_package", sInstance.getPackageName());
            values.put("app_ver", GetVersionCode(packageInfo));
            values.put("mem_code", sInstance.getLastMemberCode());
            values.put("comp_code", sInstance.getCompCode());
            values.put("comp_letter", sInstance.getCompLetter());
            values.put("site_no", sInstance.getSiteNumber());
            ArrayList<ContentProviderOperation> ops = new ArrayList<>();
            ops.add(ContentProviderOperation.newInsert(ExceptionLogContract.CONTENT_URI)
                    .withValues(values).build());
            sInstance.getContentResolver().applyBatch(Constants.SYNC_ADAPTER_AUTHORITY, ops);
        } catch (Exception e1) { // NOSONAR
        }
    }

    /**
     * Clears only the in-memory copies; the next getter call reloads whatever is still in
     * preferences, so this must follow clearing them.
     */
    private void removeCachedUserFields() {
        mMemberCode = null;
        mCompCode = null;
        mCompLetter = null;
        mSiteNumber = null;
        mFirstName = null;
        mSurname = null;
    }

    private void requestMembershipSync() {
        AccountManager accountManager = AccountManager.get(this);
        Account[] accounts = null;
        try {
            accounts = accountManager.getAccountsByType(Constants.ACCOUNT_TYPE);
        } catch (SecurityException e) {
            //ignore
        }
        // A SecurityException is treated the same as having no accounts, so no sync is requested.
        if (accounts == null || accounts.length == 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(Constants.MEMBERSHIP_SYNC,
                MembershipContract.Service.PREDRIVE.getDatabaseValue());
        // Only the first account of the type gets the sync, and the extras carry this app's
        // membership service value under the membership_sync key.
        ContentResolver.requestSync(accounts[0], Constants.SYNC_ADAPTER_AUTHORITY, bundle);
    }

    /**
     * Asks the authenticator package to sign out through an explicit broadcast whose extras carry
     * the sign-out action and this app's package name.
     */
    private void welriLorServicesSignOutNonDeprecated() {
        Intent intent = new Intent(Constants.ENQUEUE_SERVICE);
        intent.setPackage(Constants.AUTHENTICATOR_PACKAGE);
        intent.putExtra("service", Constants.SIGN_OUT_ACTION);
        intent.putExtra(Constants.PACKAGE_REQUESTING_SIGN_OUT, getPackageName());
        sendBroadcast(intent);
    }

    public void applyBatch(String authorityOfContentProvider, ArrayList<ContentProviderOperation> ops) {
        // Null or empty batches do nothing; the batch always targets SYNC_ADAPTER_AUTHORITY, and
        // remote or operation failures are logged, not thrown.
        if (ops != null && !ops.isEmpty()) {
            try {
                getContentResolver().applyBatch(Constants.SYNC_ADAPTER_AUTHORITY, ops);
            } catch (RemoteException | OperationApplicationException e) {
                persistException(e);
            }
        }
    }

    @SuppressLint("ApplySharedPref")
    public void cacheActiveUserDetails(ActiveUser activeUser) {
        // Needs a non-null user with a non-empty member code, otherwise IllegalArgumentException.
        // If the same member is already cached, the method returns early and that member's
        // guidance flag is kept. A new member also resets the flag to false.
        if (memberCodeIsCached(activeUser.getMemberCode())) {
            // Nothing to do
            return;
        }
        // Cache the new user details in the active user SharedPreferences.
        mActiveUserCache.edit()
                .putString("mem_code", activeUser.getMemberCode())
                .putString("comp_code", activeUser.getCompanyCode())
                .putString("comp_letter", activeUser.getCompanyLetter())
                .putString("site_no", activeUser.getSiteNumber())
                .putString("c_name", activeUser.getFirstName())
                .putString("s_name", activeUser.getSurname())
                .putBoolean(VIEWED_CHECKLIST_ITEM_GUIDANCE, false)
                .commit();
        // Cache the new user fields for easier access. The getters will pull from shared prefs when passed nulls.
        mMemberCode = activeUser.getMemberCode();
        // Set after the synchronous commit above, so memory and preferences hold the same user.
        mCompCode = activeUser.getCompanyCode();
        mCompLetter = activeUser.getCompanyLetter();
        mSiteNumber = activeUser.getSiteNumber();
        mFirstName = activeUser.getFirstName();
        mSurname = activeUser.getSurname();
    }

    public String getAppVersion() {
        try {
            // Returns the manifest versionName, or an empty string if the package lookup fails.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Pre-pends a lowercase 'v' to the app version to signify it's a version number.
     */
    public String getAppVersionForDisplay() {
        String versionNumber = getAppVersion();
        // An empty version stays empty instead of becoming a lone "v"; "1.2.3" becomes "v1.2.3".
        return !TextUtils.isEmpty(versionNumber) ? "v" + versionNumber : versionNumber;
    }

    public String getCompCode() {
        if (mCompCode == null) {
            mCompCode = mActiveUserCache.getString("comp_code", null);
        }
        return mCompCode;
    }

    public String getCompLetter() {
        if (mCompLetter == null) {
            mCompLetter = mActiveUserCache.getString("comp_letter", null);
        }
        return mCompLetter;
    }

    public String getDriverName() {
        // With no names stored both parts are empty and the result is a single space; "A" and "B"
        // give "A B".
        return getFirstName() + " " + getSurname();
    }

    public boolean getHasNotViewedChecklistItemGuidance() {
        // An absent flag reads as false, so after the preferences are cleared this reports the
        // guidance as not viewed.
        return !mActiveUserCache.getBoolean(VIEWED_CHECKLIST_ITEM_GUIDANCE, false);
    }

    public String getLastMemberCode() {
        if (mMemberCode == null) {
            mMemberCode = mActiveUserCache.getString("mem_code", null);
        }
        return mMemberCode;
    }

    public String getSiteNumber() {
        if (mSiteNumber == null) {
            mSiteNumber = mActiveUserCache.getString("site_no", null);
        }
        return mSiteNumber;
    }

    public void handleMembershipIsStopped() {
        // Shows a toast, wipes the cached user from preferences and memory, then requests a
        // membership sync for the first account.
        Toast.makeText(this, "PreDrive Membership ON STOP", Toast.LENGTH_LONG).show();
        removeCachedUserData();
        requestMembershipSync();
    }

    public int inspectionScreenOrientation() {
        boolean companyLocksScreenToLandscape = CompanyRegistry.Companion.inspectionOrientationIsLandscape();
        // Compares the cached member code with one fixed literal; null or any other code leaves
        // this false.
        boolean memberLocksScreenToLandscape = "607433".equals(getLastMemberCode());
        if (companyLocksScreenToLandscape || memberLocksScreenToLandscape) {
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }

        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public boolean isDataCapturePermitted() {
        boolean permitted = false;
        try {
            // Any exception from the checker is logged, and the result falls back to false.
            permitted = new MembershipChecker(getApplicationContext().getContentResolver(), false)
                    .isDataCapturePermitted(MembershipContract.Service.PREDRIVE);
        } catch (Exception e) {
            persistException(e);
        }
        return permitted;
    }

    public boolean isMembershipStopped() {
        boolean isStopped = false;
        try {
            // Failures are logged here too, and the result defaults to not stopped.
            isStopped = new MembershipChecker(getApplicationContext().getContentResolver(), false)
                    .isMembershipStopped(MembershipContract.Service.PREDRIVE);
        } catch (Exception e) {
            persistException(e);
        }
        return isStopped;
    }

    @Override
    public void onCreate() {
        // Order matters: sInstance is set before anything that may call persistException, and
        // preferences are opened before the field getters read them.
        super.onCreate();

        // Setup this class
        sInstance = this;

        // Initialise the active user cache.
        initialiseActiveUserSharedPrefs();

        // Initialise the active user fields (for easier access)
        initialiseActiveUserFieldsFromSharedPrefs();
    }

    public void removeCachedUserData() {
        // Preferences are cleared first; if that step throws, the in-memory fields keep their old
        // values.
        removeCachedUserSharedPrefs();
        removeCachedUserFields();
    }

    public void removeCachedUserSharedPrefs() {
        // clear with commit removes every key synchronously, the guidance flag included, before
        // the size check below.
        mActiveUserCache
                .edit()
                .clear()
                .commit();
        // Check the user cache has been cleared.
        if (mActiveUserCache.getAll().size() != 0) {
            // It's not cleared, let them know.
            IllegalStateException exception = new IllegalStateException(
                    "removeCachedUserDetails: cleared the active user cache but it still has values!?");
            persistException(exception);
            throw exception;
        }
    }

    public void setChecklistItemGuidanceAsViewed() {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        mActiveUserCache
                .edit()
                .putBoolean(VIEWED_CHECKLIST_ITEM_GUIDANCE, true)
                .apply();
    }

    public void signOut() {
        // Clear all PreDrive stores
        removeCachedUserData();
        // Deletes every active-user row through the provider with an empty selection and no
        // arguments, after the local cache is wiped.
        getContentResolver().delete(ActiveUserContract.CONTENT_URI_DELETE_ALL, "", new String[]{});
    }
}

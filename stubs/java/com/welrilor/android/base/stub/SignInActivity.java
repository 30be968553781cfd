// Stand-in for the base app's sign-in screen (action com.welrilor.android.base.login_screen): signs
// in the member the start names in the static fields below, records it as the active user
// (`mappings`), adds the account and returns its name and type. Test class path only.
package com.welrilor.android.base.stub;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;

import com.welrilor.android.provider.contract.ActiveUserContract;

public class SignInActivity extends Activity {
    public static final String ACTION = "com.welrilor.android.base.login_screen";
    public static final String ACCOUNT_TYPE = "com.welrilor.android.account";

    /** The member who signs in, set by the start; with no member code the user backs out (RESULT_CANCELED). */
    public static String memberCode, firstName, surname, companyCode, companyLetter, siteNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (memberCode == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ContentValues user = new ContentValues();
        user.put(ActiveUserContract.Columns.MEMBER_CODE, memberCode);
        user.put(ActiveUserContract.Columns.FIRST_NAME, firstName);
        user.put(ActiveUserContract.Columns.SURNAME, surname);
        user.put(ActiveUserContract.Columns.COMPANY_CODE, companyCode);
        user.put(ActiveUserContract.Columns.COMPANY_LETTER, companyLetter);
        user.put(ActiveUserContract.Columns.SITE_NUMBER, siteNumber);
        user.put(ActiveUserContract.Columns.IS_TOKEN_LOGIN, getIntent().hasExtra("SSO_AUTH_TOKEN_KEY") ? 1 : 0);
        user.put(ActiveUserContract.Columns.CREATED, System.currentTimeMillis());
        getContentResolver().delete(ActiveUserContract.CONTENT_URI_DELETE_ALL, null, null);
        getContentResolver().insert(ActiveUserContract.CONTENT_URI, user);

        Account account = new Account(memberCode, ACCOUNT_TYPE);
        AccountManager.get(this).addAccountExplicitly(account, null, null);
        setResult(RESULT_OK, new Intent()
                .putExtra(AccountManager.KEY_ACCOUNT_NAME, account.name)
                .putExtra(AccountManager.KEY_ACCOUNT_TYPE, account.type));
        finish();
    }
}

/*
 * Declares what a reader of work sequence settings supplies: an app context, the driver's company
 * code and letter, and the settings themselves.
 */
package com.welrilor.android.util.company_registry.worksequence;

import android.content.Context;

public interface WorkSequenceSettingReader {
    Context getAppCtx();

    String getDriverCompCode();

    String getDriverCompanyLetter();

    CompanyWorkSequenceSettings obtainWorkSequence();
}

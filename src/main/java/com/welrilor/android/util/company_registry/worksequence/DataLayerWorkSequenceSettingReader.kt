/*
 * Builds the work sequence settings for one driver. It reads the sequence and its company letters
 * from CompanyRegistry for the driver's company code, using the app context. It then adds the
 * driver letter given at construction.
 */
package com.welrilor.android.util.company_registry.worksequence

import android.content.Context

import com.welrilor.android.util.company_registry.CompanyRegistry

class DataLayerWorkSequenceSettingReader(
    private val appCtx: Context,
    private val driverCompCode: String,
    private val driverCompanyLetter: String) : WorkSequenceSettingReader {
    override fun getAppCtx() = appCtx
    override fun getDriverCompCode() = driverCompCode
    override fun getDriverCompanyLetter() = driverCompanyLetter

    override fun obtainWorkSequence(): CompanyWorkSequenceSettings {

        // Each call reads the registry again. CompanyWorkSequenceLogic calls this once, when it is
        // constructed.
        return CompanyWorkSequenceSettings(
            sequence = CompanyRegistry.driverWorkSequence(appCtx, driverCompCode),
            companyLetters = CompanyRegistry.driverWorkSequenceCompanyLetters(appCtx, driverCompCode),
            driverCompanyLetter = driverCompanyLetter)
    }
}

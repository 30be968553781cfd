package com.welrilor.android.util.company_registry.worksequence

import android.content.Context

import com.welrilor.android.util.company_registry.CompanyRegistry

class DataLayerWorkSequenceSettingReader(
    override val appCtx: Context,
    override val driverCompCode: String,
    override val driverCompanyLetter: String) : WorkSequenceSettingReader {

    /**
     * Sequence and letters are both looked up by the driver's company code. The driver's own
     * letter is passed through unchanged.
     */
    override fun obtainWorkSequence(): CompanyWorkSequenceSettings {

        return CompanyWorkSequenceSettings(
            sequence = CompanyRegistry.driverWorkSequence(appCtx, driverCompCode),
            companyLetters = CompanyRegistry.driverWorkSequenceCompanyLetters(appCtx, driverCompCode),
            driverCompanyLetter = driverCompanyLetter)
    }
}

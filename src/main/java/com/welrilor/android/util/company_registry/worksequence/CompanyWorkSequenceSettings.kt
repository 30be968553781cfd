/*
 * Holds a driver work sequence, the company letters it is limited to and the driver's own letter,
 * and checks, ignoring case, whether the driver's letter is in that list.
 */
package com.welrilor.android.util.company_registry.worksequence

import com.welrilor.android.provider.contract.CompanyRegistryContract

import java.util.Locale

data class CompanyWorkSequenceSettings(
    val sequence: CompanyRegistryContract.DriverWorkSequence,
    val companyLetters: List<String>,
    val driverCompanyLetter: String?)

fun CompanyWorkSequenceSettings.driversLetterMatches() : Boolean {
    if (driverCompanyLetter == null) {
        return false
    }

    /**
     * A matching entry that is blank still gives false, because only a non-blank match counts.
     */
    return !companyLetters.find { it.uppercase(Locale.ROOT) == driverCompanyLetter.uppercase(
        Locale.ROOT) }.isNullOrBlank()
}

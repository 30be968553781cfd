package com.welrilor.android.util.company_registry.worksequence

import com.welrilor.android.provider.contract.CompanyRegistryContract

class CompanyWorkSequenceLogic(val settingsReader: WorkSequenceSettingReader) {

    /**
     * Settings are read once, at construction; registry changes made afterwards are not seen by
     * evaluate.
     */
    private val workSequenceCompanies = settingsReader.obtainWorkSequence()

    /**
     * A matching letter with STANDARD configured still gives STANDARD, the same result as a
     * non-match.
     */
    fun evaluate() : CompanyRegistryContract.DriverWorkSequence {

        // No company letters set: the sequence applies to every company
        if (workSequenceCompanies.companyLetters.isEmpty()) {
            return workSequenceCompanies.sequence
        }

        // Return the set seq if the company letter is included
        if (workSequenceCompanies.driversLetterMatches() && workSequenceCompanies.sequence != CompanyRegistryContract.DriverWorkSequence.STANDARD) {
            return workSequenceCompanies.sequence
        }

        // Otherwise always STANDARD
        return CompanyRegistryContract.DriverWorkSequence.STANDARD
    }
}

package com.welrilor.android.util.company_registry

import android.content.Context
import android.database.Cursor
import android.text.TextUtils
import com.welrilor.android.provider.contract.CompanyRegistryContract

class CompanyRegistry {
    companion object {
        private const val tag = "CompanyRegistry"

        /**
         * Verifies that parameters are not empty
         *
         * @param flagName: flag name to check
         * @param companyCode: company code to check
         */
        @Throws(CompanyRegistryContract.CompanyRegistryFlagNotFoundException::class)
        private fun checkParams(
            flagName: String,
            companyCode: String,
        ) {
            // The flag name is checked first so the company code message can include the flag
            // name.
            ensureStringNotEmptyOrThrow(flagName, "flag name was null or empty")
            ensureStringNotEmptyOrThrow(companyCode, "company code was null or empty for flag: $flagName")
        }

        /**
         * Values are bound through selection arguments, so codes or keys containing quotes need no
         * escaping. This returns null when the resolver does.
         */
        private fun runQuery(
            context: Context,
            companyCode: String,
            flagName: String,
        ): Cursor? = context.contentResolver.query(
            CompanyRegistryContract.CONTENT_URI,
            arrayOf("reg_value"),
            "comp_code  = ? AND  reg_key  = ?",
            arrayOf(companyCode, flagName),
            null
        )

        /**
         * Returns the value of the string flag (key) for the given company code.
         *
         * @param appCtx: Context
         * @param flagName: String flag name to be retrieved.
         * @param companyCode: String company code to be used to retrieve the flag.
         * @param callback: function which will be called with flag name and value
         *
         * @throws: CompanyRegistryFlagNotFoundException if the flag is not found
         *
         * @return: Flag value.
         */
        @Throws(CompanyRegistryContract.CompanyRegistryFlagNotFoundException::class)
        fun getStringFlag(
            appCtx: Context,
            flagName: String,
            companyCode: String,
            callback: (flagName: String, flagValue: String) -> Unit = { _, _ -> },
        ): String {
            checkParams(flagName, companyCode)
            runQuery(appCtx, companyCode, flagName)?.use {
                // Exactly one row is required. No row, several rows for the same key, or a null
                // cursor all fall through to the throw below.
                if (it.moveToFirst() && it.count == 1) {
                    // A stored null reads as "", and the callback receives that same "".
                    val flagValue = it.getString(0) ?: ""
                    callback(flagName, flagValue)
                    return flagValue
                }
            }
            throw CompanyRegistryContract.CompanyRegistryFlagNotFoundException("getStringFlag: failed for flag: $flagName, company code: $companyCode")
        }

        /**
         * Returns the value of the boolean flag (key) for the given company code.
         *
         * @param appCtx: Context
         * @param flagName: String flag name to be retrieved.
         * @param companyCode: String company code to be used to retrieve the flag.
         * @param callback: function which will be called with flag name and value
         *
         * @throws: CompanyRegistryFlagNotFoundException if the flag is not found
         *
         * @return: Flag value, false if the stored value is not a boolean.
         */
        @Throws(CompanyRegistryContract.CompanyRegistryFlagNotFoundException::class)
        fun getBooleanFlag(
            appCtx: Context,
            flagName: String,
            companyCode: String,
            callback: (flagName: String, flagValue: Boolean) -> Unit = { _, _ -> },
        ): Boolean {
            checkParams(flagName, companyCode)
            runQuery(appCtx, companyCode, flagName)?.use {
                if (it.moveToFirst() && it.count == 1) {
                    // toBooleanStrictOrNull accepts only the exact strings "true" and "false".
                    // "TRUE", "1" or a stored null therefore all read as false.
                    val value = it
                        .getString(0)
                        ?.toBooleanStrictOrNull() ?: false
                    callback(flagName, value)
                    return value
                }
            }
            throw CompanyRegistryContract.CompanyRegistryFlagNotFoundException("getBooleanFlag: failed for flag: $flagName, company code: $companyCode")
        }

        /**
         * Returns the value of the integer flag (key) for the given company code.
         *
         * @param appCtx: Context
         * @param flagName: String flag name to be retrieved.
         * @param companyCode: String company code to be used to retrieve the flag.
         * @param callback: function which will be called with flag name and value
         *
         * @throws: CompanyRegistryFlagNotFoundException if the flag is not found
         *
         * @return: Flag value.
         */
        @Throws(CompanyRegistryContract.CompanyRegistryFlagNotFoundException::class)
        fun getIntegerFlag(
            appCtx: Context,
            flagName: String,
            companyCode: String,
            callback: (flagName: String, flagValue: Int) -> Unit = { _, _ -> },
        ): Int {
            checkParams(flagName, companyCode)
            runQuery(appCtx, companyCode, flagName)?.use {
                if (it.moveToFirst() && it.count == 1) {
                    // The column is read with getInt directly, with no parsing or range check
                    // here.
                    val value = it.getInt(0)
                    callback(flagName, value)
                    return value
                }
            }
            throw CompanyRegistryContract.CompanyRegistryFlagNotFoundException("getIntegerFlag: failed for flag: $flagName, company code: $companyCode")
        }

        /**
         * Throws CompanyRegistryFlagNotFoundException if string is empty
         */
        @Throws(CompanyRegistryContract.CompanyRegistryFlagNotFoundException::class)
        fun ensureStringNotEmptyOrThrow(
            s: String,
            message: String,
        ) {
            // TextUtils.isEmpty is true only for null or zero length, so a whitespace-only string
            // such as " " passes.
            if (TextUtils.isEmpty(s)) {
                throw CompanyRegistryContract.CompanyRegistryFlagNotFoundException(message)
            }
        }

        /**
         * Returns the DriverWorkSequence enum for the driver work sequence flag for the given company code.
         *
         * This specialized method is used for the driver work sequence flag.
         *
         * If the flag is not found, or company code is bad
         * the default value of STANDARD is returned.
         *
         * @param appCtx: application Context
         * @param companyCode: company code to be used to retrieve the flag
         *
         * @return: DriverWorkSequence enum
         */
        fun driverWorkSequence(
            appCtx: Context,
            companyCode: String,
        ): CompanyRegistryContract.DriverWorkSequence =
            try {
                // The value is uppercased to match enum constant names, e.g. "standard" becomes
                // STANDARD.
                val sequence = getStringFlag(appCtx, "rrdriver/work_sequence", companyCode).uppercase()
                // valueOf throws IllegalArgumentException for a name with no matching constant.
                // That and the not-found exception are caught below; the latter also covers an
                // empty company code.
                CompanyRegistryContract.DriverWorkSequence.valueOf(sequence)
            } catch (e: CompanyRegistryContract.CompanyRegistryFlagNotFoundException) {
                CompanyRegistryContract.DriverWorkSequence.STANDARD
            } catch (e: IllegalArgumentException) {
                CompanyRegistryContract.DriverWorkSequence.STANDARD
            }

        /**
         * Get the list of company letters for the driver work sequence for the given company code.
         *
         * If the flag is not found, an empty list is returned.
         *
         * @param appCtx: application Context
         * @param compCode: company code to be used to retrieve the flag
         *
         * @return: List of company letters
         */
        fun driverWorkSequenceCompanyLetters(
            appCtx: Context,
            compCode: String,
        ): List<String> {
            try {
                val letters =
                    getStringFlag(
                        appCtx,
                        "rrdriver/work_sequence/comp_letters",
                        compCode
                    )
                // A blank value, including "" from a stored null, gives an empty list rather than
                // [""].
                return if (letters.isNotBlank()) {
                    // The value is split only on commas, with no trimming, so "A, B" gives "A" and
                    // " B", and "A,,B" gives an empty middle entry.
                    return letters.split(",")
                } else {
                    emptyList()
                }
            } catch (e: CompanyRegistryContract.CompanyRegistryFlagNotFoundException) {
                return emptyList<String>()
            }
        }
    }
}

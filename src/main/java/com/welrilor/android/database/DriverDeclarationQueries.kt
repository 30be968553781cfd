/*
 * Reads a template's declaration text from the template content providers. The damage report
 * declaration comes from the "declaration" column of DamageTemplateContract. The fail, nil defect
 * and PG9 declarations come from separate columns of DefectTemplateContract through
 * queryCheckListTemplate. Each query asks for one column, and all four getters end in
 * returnFirstColumnOrEmptyString, so a missing row never surfaces as null.
 */
package com.welrilor.android.database

import android.database.Cursor

import com.welrilor.android.predrive.PreDriveApp
import com.welrilor.android.provider.contract.DamageTemplateContract
import com.welrilor.android.provider.contract.DefectTemplateContract

object DriverDeclarationQueries {

    const val tag = "DriverDeclaration"

    @JvmStatic
    fun getDamageReportDeclaration(templateId: Int): String {
        val cursor = PreDriveApp.getInstance().contentResolver.query(
            DamageTemplateContract.CONTENT_URI,
            arrayOf(
                "declaration"
            ),
            "template_id = ?",
            arrayOf(templateId.toString()), null
        )

        // A null cursor or no row for this template id yields "" rather than an error.
        return returnFirstColumnOrEmptyString(cursor)
    }

    @JvmStatic
    fun getFailDeclaration(templateId: Int): String {
        val cursor = queryCheckListTemplate(arrayOf("declaration_defect"), templateId)
        return returnFirstColumnOrEmptyString(cursor)
    }

    @JvmStatic
    fun getNilDefectDeclaration(templateId: Int): String {
        val cursor = queryCheckListTemplate(arrayOf("declaration_nildefect"), templateId)
        return returnFirstColumnOrEmptyString(cursor)
    }

    @JvmStatic
    fun getPG9Declaration(templateId: Int): String {
        val cursor = queryCheckListTemplate(arrayOf("declaration_pg9defect"), templateId)
        return returnFirstColumnOrEmptyString(cursor)
    }

    @JvmStatic
    private fun queryCheckListTemplate(columns: Array<String>, templateId: Int): Cursor? {
        return PreDriveApp.getInstance().contentResolver.query(
            DefectTemplateContract.CONTENT_URI,
            columns,
            "template_id = ?",
            arrayOf(templateId.toString()), null
        )
    }

    @JvmStatic
    private fun returnFirstColumnOrEmptyString(cursor: Cursor?): String {
        return cursor?.use {
            if (it.moveToFirst())
                return@use it.getString(0)
            else
                return@use ""
        } ?: ""
    }
}

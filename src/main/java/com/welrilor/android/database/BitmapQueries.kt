/*
 * Loads a template's map image as a Bitmap from one of two content providers, picked by template
 * type. getDamageBitmap sends DEFECT to the DefectTemplateContract URI and DAMAGE to the
 * DamageTemplateContract URI. Both paths run the same Uri.query extension for rows matching the
 * template id, then decode the blob in the first row's first column with returnBitmapOrNull.
 */
package com.welrilor.android.database

import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.welrilor.android.predrive.PreDriveApp
import com.welrilor.android.predrive.inspection.TemplateType
import com.welrilor.android.provider.contract.DamageTemplateContract
import com.welrilor.android.provider.contract.DefectTemplateContract

import java.io.ByteArrayInputStream

object BitmapQueries {
    const val tag = "BitmapQueries"

    @JvmStatic
    private fun getChecklistDamageMap(templateId: Int): Bitmap? {
        val cursor = DefectTemplateContract.CONTENT_URI.query(templateId)
        return cursor.returnBitmapOrNull()
    }

    @JvmStatic
    fun getDamageBitmap(templateType: TemplateType, templateId: Int): Bitmap? {
        // Because this when is used as an expression, it must cover every TemplateType value, so a
        // new type needs a branch here.
        return when (templateType) {
            TemplateType.DEFECT -> getChecklistDamageMap(templateId)
            TemplateType.DAMAGE -> getDamageReportDamageMap(templateId)
        }
    }

    @JvmStatic
    private fun getDamageReportDamageMap(templateId: Int): Bitmap? {
        val cursor = DamageTemplateContract.CONTENT_URI.query(templateId)
        return cursor.returnBitmapOrNull()
    }

    @JvmStatic
    private fun Uri.query(
        templateId: Int
    ) : Cursor? {
        // Keep "map" first in the projection, since returnBitmapOrNull reads column index 0 and
        // "map_id" is never read.
        return PreDriveApp.getInstance().contentResolver.query(
            this,
            arrayOf("map", "map_id"),
            "template_id = ?",
            arrayOf(templateId.toString()), null
        )
    }

    /**
     * Gives null for a null cursor, an empty result or a null blob, and only the first matching
     * row is used; use closes the cursor on every path.
     */
    private fun Cursor?.returnBitmapOrNull(): Bitmap? {
        return this?.use {
            if (moveToFirst()) {
                // This return leaves returnBitmapOrNull straight from inside the inline use block,
                // and use still closes the cursor; BitmapFactory.decodeStream yields null when the
                // bytes are not a decodable image.
                return it.getBlob(0)?.let {
                    BitmapFactory.decodeStream(ByteArrayInputStream(it))
                }
            } else {
                null
            }
        }
    }
}

/*
 * The two kinds of template the list dialog can show. Each helper checks the passed value by
 * identity, not the receiver.
 */
package com.welrilor.android.predrive.inspection

enum class TemplateType {
    DEFECT, DAMAGE;

    fun isCheckList(templateType: TemplateType): Boolean {
        return DEFECT === templateType
    }

    fun isCheckListOrDamage(templateType: TemplateType): Boolean {
        return DEFECT === templateType || DAMAGE === templateType
    }

    fun isDamage(templateType: TemplateType): Boolean {
        return DAMAGE === templateType
    }
}

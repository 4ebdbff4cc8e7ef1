/*
 * Shows selection dialogs for grade, class and gender, writes the chosen label into the given
 * TextView and then hands the choice to the caller's action. Grade and class build an e_2 dialog
 * around the supplied list, while gender goes through PickerUtil.onOptionText with a fixed
 * two-entry list.
 */
package com.velritor.commonlibrary.utils

import android.app.Activity
import android.widget.TextView
import com.velritor.commonlibrary.model.entity.organization.ClassItem
import com.velritor.commonlibrary.model.entity.organization.GradeItem
import n1.e_2

object OptionPickerUtil {
    fun showGradePicker(activity: Activity, list: ArrayList<GradeItem>, tv: TextView, action: (GradeItem) -> Unit) {
        val picker = e_2(activity)
        picker.J(list)
        picker.L { _, option ->
            val gradeItem = option as GradeItem
            // The label joins class type name and grade name with no separator.
            tv.text = "${gradeItem.classTypeName}${gradeItem.gradeName}"
            action.invoke(gradeItem)
        }
        picker.setTitle("选择年级")
        picker.show()
    }

    fun showClassPicker(activity: Activity, list: ArrayList<ClassItem>, tv: TextView, action: (ClassItem) -> Unit) {
        val picker = e_2(activity)
        picker.J(list)
        picker.L { _, option ->
            val classItem = option as ClassItem
            tv.text = classItem.className
            action.invoke(classItem)
        }
        picker.setTitle("选择班级")
        picker.show()
    }

    // Reports "1" for male and "2" for female
    fun showGenderOption(activity: Activity, tv: TextView, action: (String) -> Unit) {
        val genders = arrayListOf<String>("男", "女")
        // Any option text other than 男 maps to "2".
        PickerUtil.onOptionText(activity, genders, tv, "选择性别") { gender ->
            action.invoke(if (gender == "男") "1" else "2")
        }
    }
}

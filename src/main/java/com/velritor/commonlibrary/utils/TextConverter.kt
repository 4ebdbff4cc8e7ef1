/*
 * Maps fixed English or numeric codes to Chinese display text and masks phone numbers.
 */
package com.velritor.commonlibrary.utils

// 文本转换工具
object TextConverter {
    // 转换星期
    fun translateWeekday(week: String): String {
        // Unknown values return an empty string; "Sunday" with a trailing space is also accepted.
        return when (week) {
            "Monday" -> "星期一"
            "Tuesday" -> "星期二"
            "Wednesday" -> "星期三"
            "Thursday" -> "星期四"
            "Friday" -> "星期五"
            "Saturday" -> "星期六"
            "Sunday", "Sunday " -> "星期日"
            "Day" -> "每天"
            else -> ""
        }
    }

    // 性别转换文本
    fun genderText(gender: String?): String {
        return when (gender) {
            "0" -> "未知"
            "1" -> "男"
            "2" -> "女"
            else -> "暂无"
        }
    }

    // 关系转换文本
    fun relationText(relation: String?): String {
        return when (relation) {
            "father" -> "爸爸"
            "mother" -> "妈妈"
            "grandpa" -> "爷爷"
            "grandma" -> "奶奶"
            "uncle" -> "叔叔"
            "aunt" -> "阿姨"
            "brother" -> "兄弟"
            "sister" -> "姐妹"
            "teacher" -> "老师"
            "other" -> "家长"
            else -> "其他"
        }
    }

    // 手机号中间四位替换为****
    fun maskPhone(phone: String): String {
        //去掉空格
        val processedPhone = phone.replace(" ", "")
        // Needs at least 11 characters after spaces are removed, or substring throws; "138 1234
        // 5678" becomes "138****5678".
        val prefix = processedPhone.substring(0, 3)
        val suffix = processedPhone.substring(7, 11)
        return "$prefix****$suffix"
    }
}

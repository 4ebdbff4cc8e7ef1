package com.velritor.commonlibrary.utils

import androidx.collection.SimpleArrayMap
import java.util.regex.Pattern

class RegexUtils {
    companion object {
        private val regexCache = SimpleArrayMap<String, String>()

        /**
         * 判断是否匹配正则
         *
         * @param regex 正则表达式
         * @param input 要匹配的字符串
         * @return `true`: 匹配<br></br> `false`: 不匹配
         */
        fun matches(regex: String?, input: CharSequence?): Boolean {
            // Null or empty input returns false without running the regex. The pattern is compiled
            // on every call.
            return input != null && input.length > 0 && Pattern.matches(regex, input)
        }

        /**
         * 判断手机号是否合法
         *
         * @param input 待验证文本
         * @return `true`: 合法<br></br> `false`: 非法
         */
        fun isPhoneNumber(input: CharSequence?): Boolean {
            // Requires exactly 11 digits starting with 13–19, e.g. 13812345678.
            return matches("^(1[3-9])\\d{9}$", input)
        }
    }
}

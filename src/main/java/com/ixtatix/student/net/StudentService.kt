package com.ixtatix.student.net

import com.ixtatix.baselibrary.network.NetworkApi
import api.StudentApi

/**
 * 学生模块 API 单例（Kotlin 惯用法：顶级 val 委托）。
 */
val studentService: StudentApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Built once on first access; the synchronized lazy gives every thread the same instance.
    NetworkApi.INSTANCE.getApi(StudentApi::class.java)
}

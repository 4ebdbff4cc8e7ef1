/*
 * Holds one lazily created SubjectSelectAdapter at top level, which resolveSubjectCbAdapter
 * returns to every caller.
 */
@file:JvmName("AddBaseAdapterKt")

package com.ixtatix.student.adapter

val subjectCbAdapter: SubjectSelectAdapter by lazy { SubjectSelectAdapter() }

/** 获取最爱学科适配器 */
fun resolveSubjectCbAdapter(): SubjectSelectAdapter {
    return subjectCbAdapter
}

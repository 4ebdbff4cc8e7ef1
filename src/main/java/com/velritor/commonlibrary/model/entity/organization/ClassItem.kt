/*
 * Class option for the wheelview picker: provideText returns className as the shown label, so
 * classId is never displayed.
 */
package com.velritor.commonlibrary.model.entity.organization

import com.github.gzuliyujiang.wheelview.contract.TextProvider

data class ClassItem(
        val classId: String,
        val className: String
) : TextProvider {
    override fun provideText(): String {
        return className
    }
}

/*
 * Supplies a row for student lists that only inflates its layout and binds no item data.
 */
package com.ixtatix.student.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem

class PlaceholderItemProvider(override val itemViewType: Int, override val layoutId: Int) :
    BaseItemProvider<StudentBaseItem>() {

    /**
     * The body is empty, so the row shows whatever the layout declares statically.
     */
    override fun convert(helper: BaseViewHolder, item: StudentBaseItem) {

    }

}

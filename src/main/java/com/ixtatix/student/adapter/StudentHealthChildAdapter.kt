/*
 * Two-type grid adapter used inside health rows. Items with type 0 become section titles and all
 * other items become value cells. The nested providers are registered under the view types 0 and 1
 * that getItemType returns.
 */
package com.ixtatix.student.adapter

import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem

class StudentHealthChildAdapter : BaseProviderMultiAdapter<StudentBaseItem>() {

    init {
        addItemProvider(TitleItemProvider(0, LayoutIds.item_health_title))
        addItemProvider(StudentItemProvider(1, LayoutIds.item_student))
    }

    override fun getItemType(data: List<StudentBaseItem>, position: Int): Int {
        // Only type exactly 0 gives a title; for example, a type 2 item goes to the value cell.
        return if (data[position].type == 0) 0 else 1
    }

    class StudentItemProvider(override val itemViewType: Int, override val layoutId: Int) :
        BaseItemProvider<StudentBaseItem>() {

        override fun convert(helper: BaseViewHolder, item: StudentBaseItem) {
            // An empty or null value shows a blank for type 2 and the fixed placeholder text for
            // other types; otherwise valueNoNull is shown.
            helper.setText(ViewIds.tv, if (item.value.isNullOrEmpty())  if (item.type == 2) "" else "暂无" else item.valueNoNull)
                .setText(ViewIds.title, item.title)
        }
    }

    class TitleItemProvider(override val itemViewType: Int, override val layoutId: Int) : BaseItemProvider<StudentBaseItem>() {

        override fun convert(helper: BaseViewHolder, item: StudentBaseItem) {
            // Only the title is shown; a title item's value is ignored.
            helper.setText(ViewIds.tv_title, item.title)
        }
    }
}

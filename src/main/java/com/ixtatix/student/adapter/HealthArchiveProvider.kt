/*
 * Binds a row holding a list of StudentBaseItem: the row title is picked from the third item's t
 * field, the whole list is shown in a nested RecyclerView through a new HealthItemChildAdapter,
 * and the optional background view is styled by ArchiveViewHelper with the parent adapter's last
 * index and the value 7.
 */
package com.ixtatix.student.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem
import com.ixtatix.student.utils.ArchiveViewHelper
import app.resources2.ViewIds

class HealthArchiveProvider(override val itemViewType: Int, override val layoutId: Int) :
    BaseItemProvider<List<StudentBaseItem>>() {

    override fun convert(helper: BaseViewHolder, item: List<StudentBaseItem>) {
        // Reads item[2], so a list with fewer than three entries throws here; t equal to "1" picks
        // the first label, any other value the second.
        helper.setText(ViewIds.title, if (item[2].t == "1") "体检档案" else "体测档案")
        val recyclerView = helper.getView<RecyclerView>(ViewIds.rv_health)
        val adapter = HealthItemChildAdapter()
        adapter.setList(item)
        recyclerView.adapter = adapter

        val bgView = helper.getViewOrNull<View>(ViewIds.v_bg)
        ArchiveViewHelper.setItemBackground(
            bgView,
            helper,
            getAdapter()!!.data.size - 1,
            7,
            item[2].t
        )
    }

}

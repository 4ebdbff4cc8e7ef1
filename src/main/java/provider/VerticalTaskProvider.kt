package provider

import android.view.View
import app.adapter.ImageUtils
import app.res4.ViewIds
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.task.TaskListData

/**
 * A task as a row of the class task list: cover, title, content, end time, who published it and
 * how many have done it. Where tasks can be edited, an ongoing task (status 0) offers edit and
 * end, and every task offers delete.
 */
class VerticalTaskProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val isEdit: Boolean
) : BaseItemProvider<TaskListData>() {

    override fun convert(helper: BaseViewHolder, item: TaskListData) {
        ImageUtils.loadImage(helper.getView(ViewIds.iv), item.coverUrl)
        helper.setText(ViewIds.tv_title, item.title)
        helper.setText(ViewIds.tv_content, item.content)
        helper.setText(ViewIds.tv_time, item.endTime ?: "")
        helper.setText(ViewIds.tv_name, item.createUserStr ?: "")
        helper.setText(ViewIds.tv_count, item.getCountAndTotal())
        helper.setText(ViewIds.tv_status, if (item.status == 0) "进行中" else "已结束")
        val ongoing = isEdit && item.status == 0
        helper.getView<View>(ViewIds.edit).visibility = if (ongoing) View.VISIBLE else View.GONE
        helper.getView<View>(ViewIds.stop).visibility = if (ongoing) View.VISIBLE else View.GONE
        helper.getView<View>(ViewIds.delete).visibility = if (isEdit) View.VISIBLE else View.GONE
        helper.getView<View>(ViewIds.iv_menu).visibility = if (isEdit) View.VISIBLE else View.GONE
    }
}

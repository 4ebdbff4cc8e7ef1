package provider

import android.view.View
import app.adapter.ImageUtils
import app.res4.ViewIds
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.task.TaskListData

/**
 * A task as a grid cell of the class task list: cover, title and how many have done it; the
 * menu button only where tasks can be edited.
 */
class GridTaskProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val isEdit: Boolean
) : BaseItemProvider<TaskListData>() {

    override fun convert(helper: BaseViewHolder, item: TaskListData) {
        ImageUtils.loadImage(helper.getView(ViewIds.iv), item.coverUrl)
        helper.setText(ViewIds.tv_title, item.title)
        helper.setText(ViewIds.tv_count, item.getCountAndTotal())
        helper.getView<View>(ViewIds.iv_menu).visibility = if (isEdit) View.VISIBLE else View.GONE
    }
}

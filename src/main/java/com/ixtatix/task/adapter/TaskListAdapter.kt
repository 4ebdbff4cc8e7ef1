/*
 * Shows task list data as either grid cells or vertical rows, with load-more support. Both
 * providers are registered at construction. The row type comes from a companion value shared by
 * every instance, so setViewType has to run before the list is bound or refreshed.
 */
package com.ixtatix.task.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import provider.GridTaskProvider
import provider.VerticalTaskProvider
import app.res4.LayoutIds
import com.velritor.commonlibrary.model.entity.task.TaskListData as BaseTaskInfo

/**
 * @description 任务列表适配器
 */
class TaskListAdapter(
    isEdit: Boolean = false
) : BaseProviderMultiAdapter<BaseTaskInfo>(), LoadMoreModule {

    // 条目类型
    private val gridType = 1
    private val verticalType = 2

    init {
        addItemProvider(GridTaskProvider(gridType, LayoutIds.item_task_gird, isEdit))
        addItemProvider(VerticalTaskProvider(verticalType, LayoutIds.item_task_vertical, isEdit))
    }

    override fun getItemType(data: List<BaseTaskInfo>, position: Int): Int {
        // Data and position are ignored, so all rows use one layout: 1 gives grid and any other
        // value gives vertical.
        return if (viewType == 1) gridType else verticalType
    }

    companion object {
        // 阵列或者列表
        private var viewType = 2

        fun setViewType(type: Int) {
            viewType = type
        }
    }
}

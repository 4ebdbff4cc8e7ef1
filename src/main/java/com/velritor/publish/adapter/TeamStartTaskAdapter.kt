/*
 * Binds team template items to a data-binding row for a list that supports load-more paging. The
 * layout's binding expressions do the field mapping.
 */
package com.velritor.publish.adapter

import res.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.velritor.commonlibrary.model.entity.template.TeamTemplateItem
import com.velritor.publish.databinding.ItemTeamStartTaskBinding

class TeamStartTaskAdapter : BaseQuickAdapter<TeamTemplateItem, BaseDataBindingHolder<ItemTeamStartTaskBinding>>(LayoutRes.item_team_start_task),
    LoadMoreModule {

    override fun convert(holder: BaseDataBindingHolder<ItemTeamStartTaskBinding>, item: TeamTemplateItem) {
        // A null binding means the holder's view has no binding, and the item is skipped.
        val dataBinding = holder.dataBinding
        dataBinding?.setItem(item)
        // Forces the binding to run now, so a reused row shows the new item on its first draw.
        dataBinding?.executePendingBindings()
    }
}

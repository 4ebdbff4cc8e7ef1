/*
 * Binds one member row of a two-level selection tree: the avatar, the name and a selectable check
 * box whose state mirrors the item's isSelect flag. A click on the box flips both the view and the
 * item, then rebinds the whole adapter. The rebind is posted for later if the RecyclerView is
 * still computing layout. The entry whose id equals selfId has its box disabled.
 */
package ui.tree

import android.annotation.SuppressLint
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.task.ChildrenItem

import app.adapter.ImageUtils
import app.res2.IdRes

class ChildNodeProvider(private val type: Int, private val layout: Int, val selfId: String) : BaseNodeProvider() {

    override val itemViewType: Int
        get() = type

    override val layoutId: Int
        get() = layout

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val item = item as ChildrenItem
        // The third argument is 4 when gender is "2" and 3 for any other value, including null.
        ImageUtils.loadAvatar(
            helper.getView(IdRes.iv_name),
            item.cover,
            if (item.gender == "2") 4 else 3
        )
        helper.setText(
            IdRes.tv_name, item.name
        ).getView<AppCompatImageView>(IdRes.c_box).isSelected = item.isSelect
        helper.getView<AppCompatImageView>(IdRes.c_box).let {
            // Disabled only for the entry matching selfId, so that entry keeps whatever selection
            // it was bound with.
            it.isEnabled = item.id != selfId
            it.setOnClickListener { view ->
                onChildCheckClick(it, item, this, view)
            }
        }

    }

    companion object {
        fun onChildCheckClick(
            cb: AppCompatImageView,
            entity: ChildrenItem,
            provider: ChildNodeProvider,
            view: View
        ) {
            // The view is toggled first and the item copies the view, so a later rebind shows the
            // same state.
            cb.isSelected = !cb.isSelected
            entity.isSelect = cb.isSelected

            // Notifying while the RecyclerView computes layout raises an exception, so the
            // notification is posted to run after the layout pass.
            if (provider.getAdapter()?.recyclerView!!.isComputingLayout) {
                provider.getAdapter()?.recyclerView!!.post {
                    notifyAdapterChanged(provider)
                }
            } else {
                notifyAdapterChanged(provider)
            }
        }

        fun notifyAdapterChanged(provider: ChildNodeProvider) {
            provider.getAdapter()?.notifyDataSetChanged()
        }
    }
}

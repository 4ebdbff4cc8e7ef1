/*
 * Binds the parent rows of the selection tree: a class avatar, its name, a selected-over-total
 * student count, a group check box and an expand arrow. Tapping the row expands or collapses it
 * with payload 110. The payload-only bind then animates the arrow, while a full bind sets the
 * arrow's angle directly. Tapping the group box sets every child except the selfId entry to the
 * box's new state and rebinds the adapter, so that child rows and counts redraw.
 */
package ui.tree

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.task.ChildrenItem
import com.velritor.commonlibrary.model.entity.task.ClassAndChildItem

import app.adapter.ImageUtils
import app.res2.IdRes

class ClassNodeProvider(private val type: Int, private val layout: Int, val selfId: String) : BaseNodeProvider() {
    override val itemViewType: Int
        get() = type

    override val layoutId: Int
        get() = layout

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val item = item as ClassAndChildItem

        ImageUtils.loadAvatar(helper.getView(IdRes.iv_class), item.cover, 5)
        // The flag is recomputed on each bind from the count returned by getSelect(). For example,
        // 2 of 30 selected gives true, and the label reads "学生2/30".
        item.isSelect = if (item.getSelect() > 0) true else false
        helper.setText(IdRes.tv_class_name, item.name)
            .setText(
                IdRes.tv_num,
                "学生" + item.getSelect() + "/" + item.children.size
            ).getView<AppCompatImageView>(IdRes.cb).isSelected = item.cbSelect()

        helper.getView<AppCompatImageView>(IdRes.cb).setOnClickListener {
            onParentCheckClick(
                item,
                it as AppCompatImageView,
                this,
                it
            )
        }
        // A full bind sets the arrow's angle without animation, so recycled rows show the right
        // angle at once.
        updateExpandIcon(helper, item, false)
    }

    /**
     * This runs only for partial rebinds. Only the payload 110 sent by onClick is handled; any
     * other payload leaves the row unchanged.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode, payloads: List<Any>) {
        payloads.forEach { payload ->
            if (payload is Int && payload == 110) {
                updateExpandIcon(helper, item, true)
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        // The arguments ask the adapter to animate, to notify, and to pass 110 as the payload that
        // the payload overload above looks for.
        getAdapter()?.expandOrCollapse(position, true, true, 110)
    }

    fun updateExpandIcon(helper: BaseViewHolder, item: BaseNode, animate: Boolean) {
        item as ClassAndChildItem
        val iconView = helper.getView<ImageView>(IdRes.iv)
        // Points the arrow at 180 degrees when the row is expanded and back to 0 when it is
        // collapsed.
        val dst = if (item.isExpanded) 180f else 0f
        if (animate) {
            ViewCompat.animate(iconView)
                .setDuration(200)
                .setInterpolator(DecelerateInterpolator())
                .rotation(dst)
                .start()
        } else {
            iconView.rotation = dst
        }
    }

    companion object {
        fun onParentCheckClick(
            entity: ClassAndChildItem,
            cb: AppCompatImageView,
            provider: ClassNodeProvider,
            view: View
        ) {
            // A class with no children ignores the click, and its box keeps its current state.
            if (entity.children.isNotEmpty()) {
                cb.isSelected = !cb.isSelected
                entity.isSelect = cb.isSelected
                entity.childNode!!.forEach { child ->
                    if (child is ChildrenItem) {
                        // The selfId child is skipped, so it keeps its own selection state. This
                        // matches its disabled box in ChildNodeProvider.
                        if (child.id != provider.selfId) {
                            if (provider.getAdapter()?.recyclerView!!.isComputingLayout) {
                                provider.getAdapter()?.recyclerView!!.post {
                                    updateChildSelect(child, cb, provider)
                                }
                            } else {
                                updateChildSelect(child, cb, provider)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Each call rebinds the whole list, so every child and class row, and therefore each count
         * label, is redrawn from the updated flags.
         */
        fun updateChildSelect(child: BaseNode, cb: AppCompatImageView, provider: ClassNodeProvider) {
            (child as ChildrenItem).isSelect = cb.isSelected
            provider.getAdapter()?.notifyDataSetChanged()
        }
    }

}

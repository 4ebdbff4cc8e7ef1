/*
 * Shows honour certificates grouped by time, with a nested two-column grid of certificates in each
 * group row. Each bind creates a fresh child adapter from the current selectMode and the group's
 * isShow flag. Toggling selectMode rebinds every row. In select mode a child click flips that
 * certificate's isChecked and rebinds only its group row. Tapping a certificate cover opens the
 * image preview for that single image.
 */
package com.ixtatix.student.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velritor.commonlibrary.model.entity.student.HonourList1
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.ixtatix.baselibrary.app.extension.setupRecyclerView
import app.adapter.ImageUtils.setThrottledChildClickListener
import app.resources2.LayoutIds
import app.resources2.ViewIds

class StudentHonorTimeAdapter : BaseQuickAdapter<HonourList1, BaseViewHolder>(LayoutIds.item_student_job) {
    companion object {
        /**
         * Flips the clicked child's checked flag, then refreshes the whole parent row rather than
         * the child item. The refresh reruns convert, which builds a new child adapter from the
         * same list objects, so the flipped flag appears in the rebuilt grid. The adapter and view
         * parameters are not read.
         */
        fun toggleChildCheck(
            childAdapter: StudentHonorChildAdapter,
            parent: StudentHonorTimeAdapter,
            holder: BaseViewHolder,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val item = childAdapter.getItem(position)
            item.isChecked = !item.isChecked
            parent.notifyItemChanged(holder.layoutPosition)
        }
    }

    /**
     * Every group row builds its child adapter from this value, so changing it forces a full
     * rebind; otherwise rows already on screen would keep their old mode and click behaviour.
     */
    var selectMode: Boolean = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: HonourList1) {
        // The button text switches between "收起证书" and "展示证书" according to item.isShow, the same
        // flag passed to the child adapter.
        holder.setText(ViewIds.tv_time, item.time)
            .setText(ViewIds.tv_certificate, if (item.isShow) "收起证书" else "展示证书")
        val recyclerView: RecyclerView = holder.getView(ViewIds.rv_job)
        // A new child adapter is created on every bind, so the nested grid never keeps state from
        // the row's previous item.
        val childAdapter = StudentHonorChildAdapter(selectMode, item.isShow)
        recyclerView.setupRecyclerView(
            GridLayoutManager(recyclerView.context, 2),
            childAdapter,
            false
        )
        // Suppressing layout stops the inner grid from scrolling on its own gestures, so scrolling
        // stays with the outer list while child item clicks still reach the item views.
        recyclerView.suppressLayout(true)
        childAdapter.setList(item.list)
        // The listener is attached only in select mode; otherwise it is cleared, so taps do
        // nothing apart from the cover click below.
        childAdapter.setOnItemClickListener(if (selectMode) OnItemClickListener { adapter, view, position ->
            toggleChildCheck(childAdapter, this, holder, adapter, view, position)
        } else null)
        val iv = holder.getView<AppCompatImageView>(ViewIds.iv)
        // The arrow's target is 180° while certificates are shown and 0° otherwise. Because it
        // animates over 200 ms from the view's current angle, a recycled view rotates to match its
        // new item.
        val rotation: Float = if (item.isShow) 180f else 0f
        ViewCompat.animate(iv).setDuration(200).setInterpolator(
            if (item.isShow) DecelerateInterpolator() else DecelerateInterpolator()
        ).rotation(rotation).start()
        childAdapter.addChildClickViewIds(ViewIds.iv_cover)
        // The throttled listener fires only for the iv_cover id registered on the line above. It
        // previews the cover and id of the tapped certificate alone, starting at index 0.
        childAdapter.setThrottledChildClickListener { _, view, position ->
            if (view.id == ViewIds.iv_cover) {
                MediaPickerUtils.previewImages(
                    context as AppCompatActivity,
                    0,
                    arrayListOf(childAdapter.getItem(position).cover!!),
                    true,
                    2,
                    arrayListOf(childAdapter.getItem(position).id)
                )
            }
        }
    }

}

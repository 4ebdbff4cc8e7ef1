/*
 * Shows a bottom sheet with a share row and a settings row of three menu items each, and reports a
 * tap as a single number through callback before closing. onCreate sets the layout, then looks up
 * both lists, so initData must run after it. Each list gets its own lazily created adapter.
 */
package com.velritor.commonlibrary.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velritor.commonlibrary.adapter.PicturePreviewAdapter
import com.velritor.commonlibrary.model.entity.BottomMenuItem
import app.adapter.ImageUtils.setThrottledItemClickListener
import app.layoutres.BaseViewIds
import app.layoutres.DrawableRes2
import app.layoutres.IdRes
import layoutres.StyleRes
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class PicturePreviewDialog(context: Context, val callback: (item: Int)->Unit) : BottomSheetDialog(
    context,
    StyleRes.CustomBottomSheetDialog30
) {
    private val itemAdapter1: PicturePreviewAdapter by lazy { PicturePreviewAdapter() }
    private val itemAdapter2: PicturePreviewAdapter by lazy { PicturePreviewAdapter() }
    private lateinit var rvShare: RecyclerView
    private lateinit var rvSet: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(BaseViewIds.dialog_picture_preview)
        // The !! throws if the layout has no view with this id.
        rvShare = findViewById(IdRes.rv_share)!!
        rvSet = findViewById(IdRes.rv_set)!!
        initData()
        setOnclickNoRepeat(findViewById<View>(IdRes.iv_close)) {
            dismiss()
        }
    }

    private fun initData() {
        val item1 = mutableListOf<BottomMenuItem>()
        item1.add(BottomMenuItem("微信好友", DrawableRes2.icon_s_wx))
        item1.add(BottomMenuItem("朋友圈", DrawableRes2.ic_s_pyq))
        item1.add(BottomMenuItem("钉钉", DrawableRes2.icon_s_ding))
        rvShare.adapter = itemAdapter1
        itemAdapter1.setList(item1)
        val item2 = mutableListOf<BottomMenuItem>()
        item2.add(BottomMenuItem("保存", DrawableRes2.icon_s_download))
        item2.add(BottomMenuItem("收录档案", DrawableRes2.icon_s_record))
        item2.add(BottomMenuItem("删除", DrawableRes2.icon_s_delete))
        rvSet.adapter = itemAdapter2
        itemAdapter2.setList(item2)
        // Share items report 1..3, setting items report 4..6
        itemAdapter1.setThrottledItemClickListener { _, _, position ->
            this.callback(position+1)
            dismiss()
        }
        // The offset of 4 keeps these codes apart from the first row, so the third settings item
        // (position 2) reports 6.
        itemAdapter2.setThrottledItemClickListener { _, _, position ->
            this.callback(position+4)
            dismiss()
        }
    }

}

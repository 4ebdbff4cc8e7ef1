/*
 * A bottom sheet offering three share actions in a RecyclerView, plus a cancel button. onCreate
 * inflates the layout and wires up the adapter and item spacing, then initData fills the adapter
 * with three fixed labels. Tapping an item passes its position (0 to 2) to the
 * OnMenuActionListener, if one is set, and then dismisses the sheet. The adapter picks each row's
 * icon by matching the label text.
 */
package com.velritor.commonlibrary.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import app.listener.OnMenuActionListener
import app.layoutres.BaseViewIds
import app.layoutres.DrawableRes2
import app.layoutres.IdRes
import app.layoutres.ResDimen
import app.adapter.ImageUtils.setThrottledItemClickListener

class ShareDialog2(context: Context) : BottomSheetDialog(context) {
    /**
     * The adapter is created lazily on first use, which is in onCreate when it is attached to the
     * RecyclerView.
     */
    private val adapter by lazy { ShareAdapter() }
    private lateinit var rv: RecyclerView
    private lateinit var btCancel: TextView
    private var listener: OnMenuActionListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(BaseViewIds.dialog_share2)
        rv = findViewById(IdRes.rv)!!
        btCancel = findViewById(IdRes.bt_cancel)!!
        btCancel.setOnClickListener { dismiss() }
        rv.adapter = adapter
        // getDimension returns pixels as a float, and toInt truncates it.
        rv.addItemDecoration(rv.context, size = rv.resources.getDimension(ResDimen.dp_16).toInt(),
            isDrawFront = true, isDrawEnd = true)

        initData()
    }

    private fun initData() {
        val listString = mutableListOf<String>()
        listString.add("微信好友")
        listString.add("朋友圈")
        listString.add("复制链接")
        adapter.setList(listString)
        // Positions follow the list order, so 0, 1 and 2 are the three labels above. Every click
        // dismisses the sheet, including positions outside that set.
        adapter.setThrottledItemClickListener { _, _, selectPos ->
            when(selectPos){
                0,1 ,2-> {
                    listener?.onItemClick(selectPos)

                }
            }

            dismiss()
        }

    }

    class ShareAdapter : BaseQuickAdapter<String, BaseViewHolder>(BaseViewIds.item_dialog_share) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(IdRes.tv_title, item)
            val imageView = holder.getView<AppCompatImageView>(IdRes.iv)
            // Labels must equal the strings in initData exactly. A label with no matching branch
            // sets no image.
            when(item){
                "微信好友"->{
                    imageView.setImageResource(DrawableRes2.ic_wx_r)
                }
                "朋友圈"->{
                    imageView.setImageResource(DrawableRes2.ic_pyq)
                }

                "复制链接"->{
                    imageView.setImageResource(DrawableRes2.icon_copy)
                }
                "保存图片"->{
                    imageView.setImageResource(DrawableRes2.icon_b_save)
                }
            }
        }
    }
}

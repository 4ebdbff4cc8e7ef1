/*
 * Shows a second bottom sheet menu variant with its own style, layout and adapter flag, and
 * reports the chosen item's type to an OnMenuActionListener. showList fills the adapter and calls
 * show(), and the first show() runs onCreate, which inflates the layout and wires the views. A row
 * tap sends onItemClick with the item's type and closes the sheet, and the cancel text sends
 * onDismiss and closes it.
 */
package com.velritor.commonlibrary.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velritor.commonlibrary.adapter.BottomMenuAdapter
import com.velritor.commonlibrary.model.entity.BottomMenuItem
import com.ixtatix.baselibrary.app.extension.addItemDecoration

import app.common.ClickGuard
import app.common.ViewMarginUtil
import app.adapter.ImageUtils.setThrottledItemClickListener as setItemClickListener
import app.layoutres.BaseViewIds
import app.layoutres.IdRes
import app.layoutres.RColor
import app.layoutres.ResDimen
import app.layoutres.StyleRes

import app.listener.OnMenuActionListener

import me.hgj.jetpackmvvm.ext.util.dp2px

/**
 * @description： 底部弹窗2
 */
class BottomMenuDialog2(context: Context): BottomSheetDialog(context, StyleRes.CustomBottomSheetDialog30), View.OnClickListener {

    private lateinit var recyclerView:RecyclerView
    private lateinit var viewDel:View
    private lateinit var tvCancel:TextView

    /**
     * Created lazily, so showList can set data before onCreate binds it to the RecyclerView; the
     * true argument is what sets this adapter apart from the one in BottomMenuDialog.
     */
    private val menuAdapter by lazy { BottomMenuAdapter(true) }
    private var listener: OnMenuActionListener? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(BaseViewIds.dialog_bottom_menu2)
        initView()
    }

    private fun initView(){
        recyclerView   = findViewById<RecyclerView>(IdRes.rv)!!
        viewDel  = findViewById<View>(IdRes.view_del)!!
        tvCancel  = findViewById<TextView>(IdRes.tv_cancel)!!

        tvCancel.setOnClickListener(this)

        recyclerView.adapter = menuAdapter
        // This is the same decoration call as in BottomMenuDialog, but with a different color and
        // two extra 30dp sizes passed after the 1dp one.
        recyclerView.addItemDecoration(recyclerView.context, ContextCompat.getColor(recyclerView.context,
            RColor.color_14191F25), recyclerView.resources.getDimension(ResDimen.dp_1).toInt(),
            recyclerView.resources.getDimension(ResDimen.dp_30).toInt(), recyclerView.resources.getDimension(ResDimen.dp_30).toInt())

        // If no listener is set, a tap only closes the sheet.
        menuAdapter.setItemClickListener { _, _, position ->
            listener?.onItemClick(menuAdapter.getItem(position).type)
            dismiss()
        }
    }

    //显示底部弹框 添加数据
    fun showList(list:ArrayList<BottomMenuItem>){
        menuAdapter.setList(list)
        show()
        // When the list is empty, viewDel is not hidden; instead it gets 10dp as its first and
        // third margins and zero for the other two.
        if (list.size == 0) {
            if (this::viewDel.isInitialized) {
                ViewMarginUtil.setMargins(
                    viewDel,
                    context.dp2px(10), 0,
                    context.dp2px(10), 0
                    );
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnMenuActionListener){
        this.listener = onItemClickListener
    }


    override fun onClick(v: View?) {
        // A repeated tap, as judged by ClickGuard for this class's simple name, is ignored.
        if (ClickGuard.isDoubleClick(javaClass.simpleName)) {
            return
        }
        when (v?.id) {
            IdRes.tv_cancel -> {
                listener?.onDismiss()
                dismiss()

            }
        }
    }
}

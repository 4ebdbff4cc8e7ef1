/*
 * Shows a bottom sheet menu built from a list of BottomMenuItem and reports the chosen item's type
 * to an OnMenuActionListener. showList fills the adapter and calls show(), and the first show()
 * runs onCreate, which inflates the layout and wires the views in initView. A row tap passes the
 * item's type to onItemClick and closes the sheet, while the cancel text calls onDismiss and
 * closes it. The listener is read only at click time, so it may be set before or after showList.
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
import app.adapter.ImageUtils.setThrottledItemClickListener as setItemClickListener
import app.layoutres.BaseViewIds
import app.layoutres.IdRes
import app.layoutres.RColor
import app.layoutres.ResDimen
import app.layoutres.StyleRes

import app.listener.OnMenuActionListener

/**
 * @description： 底部弹窗
 */
class BottomMenuDialog(context: Context): BottomSheetDialog(context, StyleRes.CustomBottomSheetDialog), View.OnClickListener {

    private lateinit var recyclerView:RecyclerView
    private lateinit var viewDel:View
    private lateinit var tvCancel:TextView

    /**
     * Lazy, so showList can give it data before onCreate has attached it to the RecyclerView.
     */
    private val menuAdapter by lazy { BottomMenuAdapter() }
    private var listener: OnMenuActionListener? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(BaseViewIds.dialog_bottom_menu)
        initView()
    }

    fun initView(){
        recyclerView  = findViewById<RecyclerView>(IdRes.rv)!!
        viewDel  = findViewById<View>(IdRes.view_del)!!
        tvCancel  = findViewById<TextView>(IdRes.tv_cancel)!!

        tvCancel.setOnClickListener(this)

        recyclerView.adapter = menuAdapter
        recyclerView.addItemDecoration(recyclerView.context, ContextCompat.getColor(recyclerView.context,RColor.color_f6f6f6), recyclerView.resources.getDimension(ResDimen.dp_1).toInt())
        // With no listener set, a tap only closes the sheet, and item taps never call onDismiss.
        menuAdapter.setItemClickListener { _, _, position ->
            listener?.onItemClick(menuAdapter.getItem(position).type)
            dismiss()
        }

    }

    //显示底部弹框 添加数据
    fun showList(list:ArrayList<BottomMenuItem>){
        menuAdapter.setList(list)
        show()
        if (list.size == 0) {
            // By the time this runs, show() has already run onCreate on the first call, so viewDel
            // is set; the check only guards the lateinit against being read before any inflation.
            if (this::viewDel.isInitialized) {
                viewDel.visibility = View.GONE
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnMenuActionListener){
        this.listener = onItemClickListener
    }


    override fun onClick(v: View?) {
        // A repeated tap, as judged by ClickGuard for this class's simple name, is dropped before
        // it reaches the listener.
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

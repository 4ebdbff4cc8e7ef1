/*
 * Shows a bottom sheet of save, share and delete actions plus a cancel button. It forwards the
 * choice to an optional OnMenuActionListener: save, share and delete call onItemClick with 1, 2
 * and 3, and cancel calls onDismiss. After any of these four views, the dialog dismisses itself.
 */
package com.velritor.commonlibrary.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.common.ClickGuard
import app.layoutres.BaseViewIds
import app.layoutres.IdRes
import layoutres.StyleRes
import app.listener.OnMenuActionListener

class ShareDialog(context: Context) :
    BottomSheetDialog(context, StyleRes.CustomBottomSheetDialog) , View.OnClickListener{
    /**
     * Public so callers can reach the delete row, but only after onCreate has set it; reading it
     * earlier throws.
     */
    lateinit var clDelete: ConstraintLayout
    private var onItemClickListener: OnMenuActionListener? = null

    /**
     * If no listener is set, clicks still dismiss the dialog but report nothing.
     */
    fun setOnItemClickListener(onItemClickListener: OnMenuActionListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(BaseViewIds.dialog_share)
        findViewById<ConstraintLayout>(IdRes.cl_save)?.setOnClickListener(this)
        findViewById<ConstraintLayout>(IdRes.cl_share)?.setOnClickListener(this)
        clDelete = findViewById(IdRes.cl_delete)!!
        clDelete.setOnClickListener(this)
        findViewById<TextView>(IdRes.bt_cancel)?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // A tap that ClickGuard rejects returns early, so the dialog stays open.
        if(ClickGuard.isDoubleClick(ShareDialog::class.java.simpleName)) return
        // A null view or an unknown id returns before dismiss, which leaves the dialog open.
        val id = view?.id ?: return
        when (id) {
            IdRes.cl_save -> {
                onItemClickListener?.onItemClick(1)
            }
            IdRes.cl_share -> {
                onItemClickListener?.onItemClick(2)
            }
            IdRes.cl_delete -> {
                onItemClickListener?.onItemClick(3)
            }
            IdRes.bt_cancel -> {
                onItemClickListener?.onDismiss()
            }
            else -> return
        }
        dismiss()
    }
}

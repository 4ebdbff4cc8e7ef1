/*
 * Shows a static coming-soon screen from the dialog layout and closes itself when the close image
 * is tapped; no view-model work is done.
 */
package com.velritor.commonlibrary.activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.velritor.commonlibrary.databinding.DialogComingSoonBinding
import com.ixtatix.baselibrary.base.BaseActivity

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import app.layoutres.BaseViewIds
import app.layoutres.IdRes

/**
 * 即将上线页面
 */
class ComingSoonActivity : BaseActivity<BaseViewModel, DialogComingSoonBinding>() {
    override fun layoutId(): Int {
        return BaseViewIds.dialog_coming_soon
    }

    override fun initView(savedInstanceState: Bundle?) {
        // findViewById returns null when the layout has no view with this id, so the safe call
        // then attaches no listener.
        findViewById<AppCompatImageView>(IdRes.iv_close)?.setOnClickListener {
            onCloseClicked(it)
        }
    }

    /**
     * 关闭页面
     * @param view 点击关闭按钮的View
     */
    fun onCloseClicked(view: View) {
        // Ends this activity without setting a result.
        finish()
    }
}

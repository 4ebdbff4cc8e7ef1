/*
 * Shows an invite QR code and saves it to device storage on request. initData draws the code, with
 * the launcher icon as its logo, into qrImage. The save button asks for storage permission through
 * XXPermissions and, once it is granted, saves the bitmap currently shown in that ImageView.
 * Saving therefore depends on initData having filled qrImage first.
 */
package com.ixtatix.organization.ui.activity

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.common.ClickGuard
import app.common.ImageSaver
import app.common.ToastUtils2
import app.qr.QrCodeUtils
import app.res3.ViewIds
import app.res3.LayoutIds
import app.res3.MipmapRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.databinding.ActivityClassCodeInviteBinding
import com.ixtatix.organization.ui.activity.vm.ClassCodeInviteVm

/**
 * The ARouter route lets other modules open this screen by its path string instead of by its
 * class.
 */
@Route(path = "/organization/ClassCodeInviteActivity")
class ClassCodeInviteActivity :
    BaseActivity<ClassCodeInviteVm, ActivityClassCodeInviteBinding>(),
    View.OnClickListener {

    override fun initData() {
        // The code is rendered straight into qrImage with a margin of 1 and the launcher icon
        // overlaid as a logo.
        QrCodeUtils.create("https://invite.example/")
            .logo(ContextCompat.getDrawable(this, MipmapRes.ic_launcher))
            .margin(1)
            .into(mDatabind.qrImage)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //Toolbar
        mDatabind.toolbar.apply {
            setSupportActionBar(toolbar)
            setClickListener(this@ClassCodeInviteActivity)
            title = "邀请二维码"
        }

        mDatabind.clickListener = this

        //viewmodel
        mDatabind.viewModel = mViewModel
    }

    override fun layoutId() = LayoutIds.activity_class_code_invite

    override fun onClick(v: View?) {
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            ViewIds.iv_back -> finish()

            // Permission is requested on each save tap, and the outcome arrives in the callback
            // below.
            ViewIds.bt_save -> XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        (mDatabind.qrImage.drawable as BitmapDrawable).bitmap.also {
                            ImageSaver.saveBitmap(this@ClassCodeInviteActivity, it)
                        }
                    }

                    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                        // After a permanent denial, asking again would show no prompt, so the
                        // app's permission settings page is opened instead.
                        if (doNotAskAgain) {
                            ToastUtils2.showResult("被永久拒绝授权，请手动授予权限", false)
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity(
                                this@ClassCodeInviteActivity,
                                permissions
                            )
                        } else {
                            // A plain denial only shows a toast, and the next save tap asks again.
                            ToastUtils2.showResult("获取权限失败", false)
                        }
                    }
                })

            ViewIds.dtv_wx, ViewIds.dtv_pyq, ViewIds.dtv_dd -> {

            }
        }
    }
}

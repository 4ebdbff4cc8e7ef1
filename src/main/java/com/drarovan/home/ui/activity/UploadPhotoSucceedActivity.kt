/*
 * Confirmation screen started after a successful upload; tapping the title text closes it, and
 * setOnclickNoRepeat filters out repeated taps.
 */
package com.drarovan.home.ui.activity

import android.os.Bundle
import com.ixtatix.baselibrary.base.BaseActivity
import com.drarovan.home.R
import com.drarovan.home.databinding.ActivityUploadPhotoSucceedBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class UploadPhotoSucceedActivity :
    BaseActivity<BaseViewModel, ActivityUploadPhotoSucceedBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        setOnclickNoRepeat(mDatabind.titleText) {
            finish()
        }
    }

    override fun layoutId() = R.layout.activity_upload_photo_succeed
}

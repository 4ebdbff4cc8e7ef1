/*
 * Lets the user edit an album's name and description, prefilled from the "albumName" and
 * "albumDescription" extras. Saving checks for a non-blank name, then sends the trimmed text
 * through updateFamilyAlbum or updateClassAlbum, chosen by the "family" extra and keyed by
 * "albumId". When updateState reports success, the observer writes the new values into the
 * activity's intent, returns it with result code 100 and finishes. On failure it shows the error
 * message and keeps the screen open.
 */
package com.ixtatix.album.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ixtatix.album.databinding.ActivityPhotoAlbumSettingBinding
import com.ixtatix.album.ui.activity.vm.PhotoAlbumSettingVm
import com.ixtatix.baselibrary.base.BaseActivity
import app.common.ClickGuard
import app.common.Logger
import app.common.ToastUtils2
import me.hgj.jetpackmvvm.ext.parseState
import app.resource.LayoutIds
import app.resource.ViewIds

/**
 * 相册设置
 */
class PhotoAlbumSettingActivity :
    BaseActivity<PhotoAlbumSettingVm, ActivityPhotoAlbumSettingBinding>(), View.OnClickListener {

    override fun layoutId() = LayoutIds.activity_photo_album_setting

    override fun createObserver() {

        /** 修改相册结果*/
        mViewModel.updateState.observe(this, Observer { resultState ->
            parseState(resultState, {
                ToastUtils2.showResult("修改成功", true)
                // These extras are read from the fields untrimmed, whereas the request sent
                // trimmed text.
                intent.putExtra("albumName", mDatabind.nameEditText.text.toString())
                intent.putExtra("albumDescription", mDatabind.contentEditText.text.toString())
                // Result code 100 carries the edited name and description back to the caller in
                // this same intent.
                setResult(100, intent)
                finish()
            }, {
                ToastUtils2.showResult(it.errorMsg, false)
            })
        })

    }

    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.toolbarBinding.apply {
            setSupportActionBar(toolbar)
            setClickListener(this@PhotoAlbumSettingActivity)
            setTitle("相册设置")
            setSubtitle("保存")
        }

        intent.getStringExtra("albumName")?.let {
            mDatabind.nameEditText.setText(it)
        }

        intent.getStringExtra("albumDescription")?.let {
            mDatabind.contentEditText.setText(it)
        }

        //albumIsDelete 为 0 时相册名称不可编辑
        val isDelete = intent.getIntExtra("albumIsDelete", 1)
        // When the extra is missing the default of 1 applies, so the name stays editable.
        if (isDelete == 0) {
            mDatabind.nameEditText.isEnabled = false
        }
    }

    override fun onClick(v: View?) {
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            //返回
            ViewIds.iv_back -> {
                finish()
            }
            //保存
            ViewIds.tv_issue -> {
                // A whitespace-only name such as "  " trims to empty and is rejected before any
                // request is sent.
                if (mDatabind.nameEditText.text.toString().trim().isEmpty()) {
                    ToastUtils2.showResult("必须输入相册名称", false)
                    return
                }
                // Without the "family" extra this is false and the class-album update runs; in
                // either branch, a missing "albumId" makes !! throw.
                val family = intent.getBooleanExtra("family", false)
                if (family) {//是否是家庭相册

                    Logger.log("aaa", "就会健康不健康")
                    mViewModel.updateFamilyAlbum(
                        intent.getStringExtra("albumId")!!,
                        mDatabind.nameEditText.text.toString().trim(),
                        mDatabind.contentEditText.text.toString().trim()
                    )
                } else {
                    mViewModel.updateClassAlbum(
                        intent.getStringExtra("albumId")!!,
                        mDatabind.nameEditText.text.toString().trim(),
                        mDatabind.contentEditText.text.toString().trim()
                    )
                }

            }
        }
    }
}

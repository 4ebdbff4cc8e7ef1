/*
 * Shows a family's details and lets the user change its name, avatar, background image, precepts
 * and style. Taps open an input dialog or start another screen for a result. onActivityResult
 * routes each returned value by request code, uploading images first, then sending the change
 * through editFamily. On success, fields from the response are copied into the in-memory model and
 * updateInfo redraws the views. The model comes from the intent extra that start puts in, so this
 * screen must be opened through start.
 */
package com.drarovan.hhome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.dialog.InputDialog
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.listener.ActionListener2
import com.drarovan.hhome.model.FamilyModel
import com.drarovan.hhome.presenter.FamilyPresenter
import com.drarovan.hhome.presenter.FilePresenter
import com.drarovan.hhome.utils.ImageLoader
import kotlinx.android.synthetic.main.activity_family_edit.*
import java.io.File

class FamilyEditActivity : BaseActivity() {

    companion object {

        /**
         * Avatar and background both return an image path that is uploaded, while precepts and
         * style return text that is sent directly.
         */
        private const val requestAvatar = 100
        private const val requestBackground = 101
        private const val requestPrecepts = 102
        private const val requestStyle = 103

        fun start(context: Context, familyModel: FamilyModel) {
            val starter = Intent(context, FamilyEditActivity::class.java)
            starter.putExtra("familyModel", familyModel)
            context.startActivity(starter)
        }
    }

    /**
     * Read on first use; the !! throws if the activity was launched without the "familyModel"
     * extra.
     */
    private val mFamilyModel by lazy { intent.getParcelableExtra<FamilyModel>("familyModel")!! }

    private val mFamilyPresenter by lazy { FamilyPresenter(this) }

    /**
     * Every argument defaults to null, so each caller passes only the one field being changed.
     * Requires mFamilyModel.id to be non-null.
     */
    private fun editFamily(
        familyName: String? = null,
        familyImg: String? = null,
        familyPrecepts: String? = null,
        familyStyle: String? = null,
        familyBackground: String? = null
    ) {
        // doFinally hides the loading indicator after both success and error.
        showLoad()
        mFamilyPresenter.editFamily(
            mFamilyModel.id!!, familyName, familyImg, familyPrecepts, familyStyle, familyBackground
        )
            .doFinally { hideLoad() }
            .subscribe({
                ToastKit.show("修改成功")
                // Only non-null response fields overwrite the model, so a field the response
                // leaves null keeps its previous local value.
                it.familyName?.let { value -> mFamilyModel.familyName = value }
                it.familyImg?.let { value -> mFamilyModel.familyImg = value }
                it.familyPrecepts?.let { value -> mFamilyModel.familyPrecepts = value }
                it.familyStyle?.let { value -> mFamilyModel.familyStyle = value }
                it.familyBackground?.let { value -> mFamilyModel.familyBackground = value }
                updateInfo()
            }, { ErrorHandler.handle(it, this) })
            .let { addSubscribe(it) }
    }

    /**
     * The background is stored in the model but not drawn here; it is only handed to the preview
     * screen.
     */
    private fun updateInfo(model: FamilyModel = mFamilyModel) {
        ImageLoader.with(this)
            .load(model.familyImg)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_default_family)
            .into(iv_family_avatar)
        tv_family_name.text = model.familyName
        tv_family_precepts.text = model.familyPrecepts
        tv_family_style.text = model.familyStyle
    }

    private val mFilePresenter by lazy { FilePresenter(this) }

    private fun uploadImage(path: String, requestCode: Int) {
        showLoad()
        mFilePresenter.uploadFile(File(path))
            .doFinally { hideLoad() }
            .subscribe({
                // Only requestBackground maps to the background. Every other code, in practice
                // requestAvatar, sets the avatar.
                when (requestCode) {
                    requestBackground -> editFamily(familyBackground = it)
                    else -> editFamily(familyImg = it)
                }
            }, { ErrorHandler.handle(it, this) })
            .let { addSubscribe(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen or missing data falls through every branch and changes nothing. A
        // result without a "path" extra throws at the !!.
        if (arrayOf(requestAvatar, requestBackground).contains(requestCode) && resultCode == Activity.RESULT_OK && data != null) {
            val path = data.getStringExtra("path")!!
            uploadImage(path, requestCode)
        } else if (requestCode == requestPrecepts && resultCode == Activity.RESULT_OK && data != null) {
            // If "content" is absent, getStringExtra gives null and editFamily is called with
            // every field null.
            editFamily(familyPrecepts = data.getStringExtra("content"))
        } else if (requestCode == requestStyle && resultCode == Activity.RESULT_OK && data != null) {
            editFamily(familyStyle = data.getStringExtra("content"))
        }
    }

    //*************************************Activity生命周期***************************************
    override fun onContentChanged() {
        super.onContentChanged()
        // The views are wired here because Android calls onContentChanged once the layout has been
        // set.
        tv_toolbar_title.text = "家庭详情"

        ClickKit.onClick(ll_family_name) {
            InputDialog.show(this, object : ActionListener2 {
                override fun onAction(action: String, value: Any?) {
                    // The dialog's value is cast to String, so any other type throws
                    // ClassCastException.
                    editFamily(familyName = value as String)
                }
            }, title = "输入名称", hint = "输入家庭名称", limitSize = 9)
        }

        ClickKit.onClick(ll_family_avatar) {
            // Passes the current image, or the default drawable as a fallback, and requestAvatar
            // so the result returns to onActivityResult.
            PicturePreviewEditActivity.start(
                this,
                "头像",
                mFamilyModel.familyImg,
                R.drawable.ic_default_family,
                requestAvatar
            )
        }

        ClickKit.onClick(btn_background) {
            PicturePreviewEditActivity.start(
                this,
                "背景图",
                mFamilyModel.familyBackground,
                R.drawable.ic_default_family_banner,
                requestBackground
            )
        }

        ClickKit.onClick(ll_family_precepts) {
            // The returned text arrives as the "content" extra under requestPrecepts.
            EditContentActivity.start(this, requestPrecepts, "家训", 50, mFamilyModel.familyPrecepts)
        }
        ClickKit.onClick(ll_family_style) {
            EditContentActivity.start(this, requestStyle, "家风", 50, mFamilyModel.familyStyle)
        }

        // Fills the views from the model passed in through the intent.
        updateInfo()
    }

    override fun getLayoutId() = R.layout.activity_family_edit
}

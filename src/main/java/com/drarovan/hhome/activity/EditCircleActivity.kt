/*
 * Lets the user edit an existing circle that arrives in the launching intent. The fields are
 * filled from that model, and tapping the avatar or the background opens a cropping image picker.
 * The picked file is uploaded at once, and the returned URL is kept and shown. The menu action
 * checks the name and description, then sends the update with null for unchanged text and for
 * images not picked again. Each picker launch carries a request code, so its result comes back to
 * the right field.
 */
package com.drarovan.hhome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.PictureSelector
import com.makeramen.roundedimageview.RoundedImageView
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit
import com.yancy.yykit.widget.YYTextView
import com.drarovan.hhome.R
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.CircleModel
import com.drarovan.hhome.presenter.CirclePresenter
import com.drarovan.hhome.presenter.FilePresenter
import com.drarovan.hhome.utils.ImageLoader
import com.drarovan.hhome.utils.PictureHelper
import java.io.File

/**
 * 编辑圈子
 */
class EditCircleActivity : BaseActivity() {

    /**
     * 原圈子信息
     */
    private val mCircleModel by lazy { intent.getParcelableExtra<CircleModel>("circleModel")!! }

    /**
     * Both presenters are created on first use and given this activity.
     */
    private val mCirclePresenter by lazy { CirclePresenter(this) }
    private val mFilePresenter by lazy { FilePresenter(this) }

    /**
     * 圈子头像路径
     */
    private var mAvatarUrl: String? = null

    /**
     * 圈子背景路径
     */
    private var mBgUrl: String? = null

    companion object {

        /**
         * 头像选取码
         */
        private const val REQUEST_CODE_AVATAR = 1
        /**
         * 背景选取码
         */
        private const val REQUEST_CODE_BACKGROUND = 2

        /**
         * The model is stored under the "circleModel" key. mCircleModel reads that key with a
         * non-null assertion, so opening this screen without the extra throws when the model is
         * first used.
         */
        fun start(context: Context, circleModel: CircleModel) {
            val intent = Intent(context, EditCircleActivity::class.java)
            intent.putExtra("circleModel", circleModel)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_edit_circle

    /**
     * Runs once the layout has been set, so every view looked up here exists. It fills those views
     * from the original model and attaches the two image click handlers.
     */
    override fun onContentChanged() {
        super.onContentChanged()

        findViewById<TextView>(R.id.tv_toolbar_title).text = "圈子详情"

        // 加载圈子头像
        ImageLoader.with(this).load(mCircleModel.img).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_default_circle)
            .into(findViewById<RoundedImageView>(R.id.iv_circle_avatar))

        // 获取圈子类型
        findViewById<YYTextView>(R.id.btn_circle_type).text = mCircleModel.circleTypeVO?.circleTypeName
        // 获取圈子名称
        findViewById<EditText>(R.id.edit_circle_name).setText(mCircleModel.circleName)
        // 获取圈子简介
        findViewById<EditText>(R.id.edit_circle_description).setText(mCircleModel.description)
        // 加载圈子背景
        ImageLoader.with(this).load(mCircleModel.background).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.ic_default_circle_banner)
            .into(findViewById<RoundedImageView>(R.id.iv_circle_background))


        // Each listener is a Function1<View, Unit>, so an instance serves directly as the click
        // callback.
        ClickKit.onClick(findViewById<RoundedImageView>(R.id.iv_circle_avatar), AvatarClickListener())
        ClickKit.onClick(findViewById<RoundedImageView>(R.id.iv_circle_background), BackgroundClickListener())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_action, menu)
        // The colour span covers the whole title, from index 0 to its length. The
        // inclusive-exclusive flag only matters for text inserted later.
        val spannable = SpannableStringBuilder("完成")
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#3878B8")),
            0,
            spannable.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        menu.findItem(R.id.action).title = spannable
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action) {
            updateCircle()
        }
        // The action starts the update, but the superclass result is still returned for every
        // item.
        return super.onOptionsItemSelected(item)
    }

    /**
     * 更新圈子，未改动的名称和简介传 null
     */
    private fun updateCircle() {
        val name = findViewById<EditText>(R.id.edit_circle_name).text.toString().trim()
        val description = findViewById<EditText>(R.id.edit_circle_description)
            .text.toString().trim()

        // The check runs after trimming, so input made only of whitespace counts as empty and no
        // request is sent.
        if (name.isEmpty()) {
            ToastKit.show("请填写圈子名称")
            return
        }
        if (description.isEmpty()) {
            ToastKit.show("请填写圈子简介")
            return
        }

        // null means unchanged. For example, with an original name "A", the field "A " trims to
        // "A" and sends null, while "B" sends "B".
        val mName = if (name == mCircleModel.circleName) null else name
        val mDescription =
            if (description == mCircleModel.description) null else description

        // doFinally hides the loading state whether the request succeeds, fails or is disposed.
        showLoad()
        addSubscribe(
            mCirclePresenter.updateCircle(
                mCircleModel.id!!,
                mAvatarUrl,
                mName,
                mDescription,
                mBgUrl
            )
                .doFinally { hideLoad() }
                .subscribe({
                    ToastKit.show("编辑成功")
                    // The screen closes only after the server confirms the update. On an error it
                    // stays open with the user's edits intact.
                    finish()
                }, {
                    ErrorHandler.handle(it, this)
                })
        )
    }

    /**
     * 上传图片
     */
    private fun uploadImage(path: String, requestCode: Int) {
        // The upload runs as soon as an image is picked. updateCircle later sends only the stored
        // URL, not the file.
        showLoad()
        addSubscribe(
            mFilePresenter.uploadFile(File(path))
                .doFinally(::hideLoad)
                .subscribe({
                    // Any code other than the background code is treated as the avatar.
                    // onActivityResult only ever passes the two known codes.
                    if (requestCode == REQUEST_CODE_BACKGROUND) {
                        mBgUrl = it

                        // The preview is loaded from the URL the upload returned, not from the
                        // local file.
                        ImageLoader.with(this).load(it).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(findViewById<RoundedImageView>(R.id.iv_circle_background))
                    } else {
                        mAvatarUrl = it

                        ImageLoader.with(this).load(it).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(findViewById<RoundedImageView>(R.id.iv_circle_avatar))
                    }
                }, { ErrorHandler.handle(it, this) })
        )
    }

    /**
     * Activity#onActivityResult 回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are handled only for the two request codes, and only with RESULT_OK and non-null
        // data. The path used is the compressed path of the first selected item.
        if (requestCode in arrayOf(REQUEST_CODE_AVATAR, REQUEST_CODE_BACKGROUND)
            && resultCode == Activity.RESULT_OK && data != null) {
            uploadImage(
                PictureSelector.obtainMultipleResult(data)[0].compressPath,
                requestCode
            )
        }
    }

    /**
     * Opens the picker with the crop fixed at 1:1 for a square avatar. The result comes back
     * through onActivityResult with REQUEST_CODE_AVATAR.
     */
    private inner class AvatarClickListener : Function1<View, Unit> {

        override fun invoke(view: View) {
            // 选取头像
            PictureHelper.pickImage(this@EditCircleActivity)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .forResult(REQUEST_CODE_AVATAR)
        }
    }

    /**
     * Same flow as the avatar, but with a 4:3 crop for the banner-shaped background and
     * REQUEST_CODE_BACKGROUND.
     */
    private inner class BackgroundClickListener : Function1<View, Unit> {

        override fun invoke(view: View) {
            // 选取背景
            PictureHelper.pickImage(this@EditCircleActivity)
                .enableCrop(true)
                .withAspectRatio(4, 3)
                .forResult(REQUEST_CODE_BACKGROUND)
        }
    }
}

/*
 * Collects an application to create a circle: an avatar image that is picked, cropped square and
 * uploaded, a category chosen from a server-fetched list, and a typed name and description. The
 * upload callback and the picker callback fill the shared fields mCircleUrl and mCircleTypeId.
 * After every change, updateButton recomputes whether submit is enabled. Image selection runs in
 * this order: the click launches the picker, onActivityResult receives the result, and uploadImage
 * fills mCircleUrl. createCircle re-validates everything before sending the request.
 */
package com.drarovan.hhome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.PictureSelector
import com.yancy.yykit.utils.ToastKit
import com.yancy.yykit.utils.ClickKit
import com.drarovan.hhome.R
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.presenter.CirclePresenter
import com.drarovan.hhome.presenter.FilePresenter
import com.drarovan.hhome.utils.EventBus
import com.drarovan.hhome.utils.ImageLoader
import com.drarovan.hhome.utils.PictureHelper
import kotlinx.android.synthetic.main.activity_apply_circle.*
import java.io.File

class ApplyCircleActivity : BaseActivity() {

    companion object {

        /**
         * Starts the screen with no extras, so every field begins empty.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ApplyCircleActivity::class.java))
        }
        /**
         * Links the picker launch in the avatar click handler to the check in onActivityResult.
         */
        private const val imageRequestCode = 1
    }

    private val mCirclePresenter by lazy { CirclePresenter(this) }
    private val mFilePresenter by lazy { FilePresenter(this) }

    /**
     * Holds the value returned by a successful upload, not the local file path. It stays null
     * until an upload succeeds, and submission is blocked until then.
     */
    private var mCircleUrl: String? = null
    /**
     * The picker shows category names but stores only the matching id here.
     */
    private var mCircleTypeId: String? = null

    /**
     * The final updateButton call sets the initial state, which is disabled because both the URL
     * and the type id start null.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = "填写申请"
        ClickKit.onClick(iv_circle_avatar) {
            PictureHelper.pickImage(this)
                    .enableCrop(true)
                    .withAspectRatio(1, 1)
                    .forResult(imageRequestCode)
        }
        ClickKit.onClick(btn_circle_type) {
            getCircleType()
        }
        ClickKit.onClick(btn_submit_apply) {
            createCircle()
        }
        // Both watchers only re-evaluate the submit button after an edit and do no validation of
        // their own.
        edit_circle_name.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                updateButton()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        edit_circle_description.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                updateButton()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        updateButton()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered under the same key that onDestroy unregisters, so the two strings must stay
        // identical.
        EventBus.register("TYPE_CREATE_CIRCLE", this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister("TYPE_CREATE_CIRCLE", this)
    }

    private fun createCircle() {
        val circleName = edit_circle_name.text.toString().trim()
        val circleDescription = edit_circle_description.text.toString().trim()
        // These checks mirror updateButton but trim the text first. A name of "   " counts as
        // non-empty in updateButton and enables the button, but trimming here turns it into "" and
        // shows the name toast instead of submitting.
        if (mCircleUrl.isNullOrEmpty()) {
            ToastKit.show("请选择圈子头像")
            return
        }
        if (mCircleTypeId.isNullOrEmpty()) {
            ToastKit.show("请选择圈子分类")
            return
        }
        if (circleName.isEmpty()) {
            ToastKit.show("请填写圈子名称")
            return
        }
        if (circleDescription.isEmpty()) {
            ToastKit.show("请填写圈子简介")
            return
        }
        showLoad()
        // The non-null assertions hold because the checks above return on null or empty values.
        // doFinally hides the loader on both success and error.
        addSubscribe(mCirclePresenter.createCircle(mCircleUrl!!, mCircleTypeId!!, circleName, circleDescription).doFinally {
            hideLoad()
        }.subscribe({
            ToastKit.show("创建成功")
            // Opens the success screen without finishing this activity.
            ApplyCircleSuccessActivity.start(this)
        }, {
            ErrorHandler.handle(it, this)
        }))
    }

    /**
     * Fetches the category list again on every tap, and the picker is only built once the list
     * arrives.
     */
    private fun getCircleType() {
        showLoad()
        addSubscribe(mCirclePresenter.getCircleTypeList().doFinally {
            hideLoad()
        }.subscribe({ circleTypes ->
            val typeNames = ArrayList<String>(circleTypes.size)
            circleTypes.forEach {
                typeNames.add(it.circleTypeName)
            }
            val pickView = OptionsPickerBuilder(this,
                    OnOptionsSelectListener { options1, _, _, _ ->
                        btn_circle_type.text = circleTypes[options1].circleTypeName
                        mCircleTypeId = circleTypes[options1].circleTypeId
                        updateButton()
                    }).setDecorView(layout_container).build<String>()
            pickView.setPicker(typeNames) // 设置选项
            pickView.x()
        }, {
            ErrorHandler.handle(it, this)
        })
        )
    }

    /**
     * All four inputs must be present. The text is not trimmed here, unlike in createCircle.
     */
    private fun updateButton() {
        var isEnable = true
        if (mCircleUrl.isNullOrEmpty()) {
            isEnable = false
        }
        if (mCircleTypeId.isNullOrEmpty()) {
            isEnable = false
        }
        val circleName = edit_circle_name.text.toString()
        if (circleName.isEmpty()) {
            isEnable = false
        }
        val circleDescription = edit_circle_description.text.toString()
        if (circleDescription.isEmpty()) {
            isEnable = false
        }
        btn_submit_apply.isEnabled = isEnable
        // An enabled button gets one fixed color and a disabled button another, so the look
        // follows the isEnabled state.
        if (isEnable) {
            btn_submit_apply.setColor(Color.parseColor("#3878B8"))
        } else {
            btn_submit_apply.setColor(Color.parseColor("#73A1CE"))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_apply_circle
    }


    /**
     * path is the local compressed file. The uploaded result replaces any earlier avatar URL.
     */
    private fun uploadImage(path: String) {
        showLoad()
        addSubscribe(mFilePresenter.uploadFile(File(path))
                .doFinally {
                    hideLoad()
                }
                .subscribe({
                    mCircleUrl = it
                    updateButton()
                    // Shows the uploaded image from its returned address rather than the local
                    // file, with full disk caching.
                    ImageLoader.with(this@ApplyCircleActivity)
                            .load(it)
                            .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_circle_avatar)
                }, {
                    ErrorHandler.handle(it, this@ApplyCircleActivity)
                }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks, results for other request codes and results without data are ignored.
        if (requestCode == imageRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            // Only the first selected item is used, and its compressed path is what gets uploaded.
            val pic = PictureSelector.obtainMultipleResult(data)[0]
            uploadImage(pic.compressPath)
        }
    }

}

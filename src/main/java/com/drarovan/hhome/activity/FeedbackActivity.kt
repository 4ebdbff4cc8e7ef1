/*
 * Collects a feedback text and up to three picked images, uploads the images, then submits the
 * text with the returned image URLs. mImageList backs the grid: real images first, and an
 * AddSpaceModel placeholder at the end while fewer than three images are picked. The submit button
 * starts a chain. Each image is uploaded in list order, each success starts the next upload, and
 * the last success calls submitFeedback. Both presenters' requests are registered through
 * addSubscribe and show a loader until they finish.
 */
package com.drarovan.hhome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher

import com.drakeet.multitype.MultiTypeAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.binder.AddSpaceViewBinder
import com.drarovan.hhome.binder.LocalMediaViewBinder
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.listener.ActionListener
import com.drarovan.hhome.model.AddSpaceModel
import com.drarovan.hhome.presenter.FilePresenter
import com.drarovan.hhome.presenter.UserPresenter
import com.drarovan.hhome.utils.PictureHelper
import kotlinx.android.synthetic.main.family_activity_feedback.*

import java.io.File

class FeedbackActivity : BaseActivity(), ActionListener{

    private val mUserPresenter by lazy {
        UserPresenter(this)
    }

    private val mFilePresenter by lazy {
        FilePresenter(this)
    }

    /**
     * URLs returned by uploads, in upload order; sent with the feedback and cleared before each
     * submit attempt.
     */
    private val mImageUrls by lazy { ArrayList<String>() }

    /**
     * AddSpaceModel items are stored here too, so the type must be a LocalMedia subtype; filtering
     * them out gives the real images.
     */
    private val mImageList by lazy { ArrayList<LocalMedia>() }

    private val mMultiTypeAdapter by lazy {
        MultiTypeAdapter(mImageList)
    }

    override fun onAction(action: String, position: Int, any: Any?) {
        // Passing the current real images to the picker preselects them, so its result replaces
        // the whole selection.
        if (action == "AddTimelineImageSpaceProvider.CLICK") {
            PictureHelper.pickImage(this)
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(3)
                .selectionMedia(mImageList.filter { it !is AddSpaceModel })
                .forResult(REQUEST_PICK_IMAGE)
        } else if (action == "AddTimelineImageProvider.DELETE") {
            mImageList.removeAt(position)
            // Only a full list of three images lacks the placeholder, so a delete from it leaves
            // two and adds it back, e.g. [a,b,c] becomes [a,c,+].
            if (mImageList.filter { it !is AddSpaceModel }.size == 2) {
                mImageList.add(AddSpaceModel())
            }
            mMultiTypeAdapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or missing data leaves the list unchanged.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            val list = PictureSelector.obtainMultipleResult(data)
            mImageList.clear()
            mImageList.addAll(list)
            // Three is the picker maximum; e.g. two picked gives [a,b,+], three gives no add cell.
            if (mImageList.size != 3) {
                mImageList.add(AddSpaceModel())
            }
            mMultiTypeAdapter.notifyDataSetChanged()
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.setText(R.string.feedback)
        // The flag passed to LocalMediaViewBinder is set to true here.
        mMultiTypeAdapter.register(LocalMedia::class.java, LocalMediaViewBinder(this, true))
        mMultiTypeAdapter.register(AddSpaceModel::class.java, AddSpaceViewBinder(this))
        recycler_view.adapter = mMultiTypeAdapter
        mImageList.clear()
        mImageList.add(AddSpaceModel())
        mMultiTypeAdapter.notifyDataSetChanged()

        edit_content.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Shows the typed length against 50, e.g. "12/50".
                val count = "${s?.length?:0}/50"
                tv_count.text = count
                // Whitespace-only text enables the button but is rejected by the trimmed check in
                // submitFeedback.
                btn_submit.isEnabled = edit_content.text.toString().isNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        btn_submit.setOnClickListener {
            // Only the add placeholder is in the list: there is nothing to upload
            if (mImageList.size == 1) {
                mImageUrls.clear()
                submitFeedback()
            } else {
                // Upload starts at index 0 because the placeholder is always last, after the real
                // images.
                mImageUrls.clear()
                uploadImage(0)
            }
        }
    }

    private fun submitFeedback() {
        // The check runs again here because this also runs after the uploads, not only from the
        // button.
        val content = edit_content.text.toString().trim()
        if (content.isEmpty()) {
            ToastKit.show("请输入内容")
            return
        }
        showLoad()
        val disposable = mUserPresenter.feedback(content, mImageUrls)
            .doFinally { hideLoad() }
            .subscribe({
                ToastKit.show("提交成功")
                finish()
            }, {
                ErrorHandler.handle(it, this)
            })
        addSubscribe(disposable)
    }

    // Uploads the picked images one after another, then submits the feedback
    private fun uploadImage(position: Int) {
        // The compressed file of each image is uploaded.
        val compressPath = mImageList[position].compressPath
        showLoad()
        val disposable = mFilePresenter.uploadFile(File(compressPath))
            .doFinally { hideLoad() }
            .subscribe({
                mImageUrls.add(it)
                // The chain stops once the URL count equals the real image count. An error stops
                // it early and leaves the feedback unsent until the button is pressed again.
                if (mImageUrls.size < mImageList.filter { it !is AddSpaceModel }.size) {
                    uploadImage(position + 1)
                } else {
                    submitFeedback()
                }
            }, {
                ErrorHandler.handle(it, this)
            })
        addSubscribe(disposable)
    }

    override fun getLayoutId() = R.layout.family_activity_feedback

    companion object {

        /**
         * Identifies the picker result in onActivityResult.
         */
        private const val REQUEST_PICK_IMAGE = 1

        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }

    }

}

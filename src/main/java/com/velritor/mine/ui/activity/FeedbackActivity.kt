/*
 * Collects a feedback message, a contact string and up to three screenshots, then submits them
 * through the activity's view model. Picked images and a trailing Int 0 "add" tile live together
 * in imageItems, which backs the grid adapter. On submit, the real images are copied out, turned
 * into File objects and uploaded through UploadPicturesVm first. The returned URLs are passed to
 * addFeedback, and the feedbackResult observer toasts the outcome and finishes on success. With no
 * images, addFeedback is called directly with null URLs.
 */
package com.velritor.mine.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.adapter.TaskReleaseAdapter
import com.velritor.commonlibrary.model.entity.SelectImageData
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.velritor.commonlibrary.vm.UploadPicturesVm
import com.velritor.mine.R
import com.velritor.mine.databinding.ActivityFeedbackBinding
import com.velritor.mine.ui.activity.vm.FeedbackActivityVm
import com.luck.picture.lib.PictureSelector
import com.ixtatix.baselibrary.app.extension.addGridItemDecoration
import com.ixtatix.baselibrary.app.extension.hideKeyboard
import com.ixtatix.baselibrary.base.BaseActivity
import app.common.SpanBuilder
import app.common.ToastUtils2
import app.common.ClickGuard.isDoubleClick
import app.adapter.ImageUtils.setThrottledItemClickListener
import me.hgj.jetpackmvvm.ext.view.afterTextChange
import java.io.File

@Route(path = "/mine/FeedbackActivity")
class FeedbackActivity : BaseActivity<FeedbackActivityVm, ActivityFeedbackBinding>(), View.OnClickListener {

    /**
     * Snapshot of imageItems without the trailing 0 tile, rebuilt by syncFileItems on each submit.
     */
    private lateinit var fileItems: ArrayList<Any>
    /**
     * Assigned in submitFeedback before uploadFiles runs, because the imageUrls observer compares
     * its size with the returned URL count.
     */
    private lateinit var files: MutableList<File>
    private val uploadPicturesVm by viewModels<UploadPicturesVm>()
    private val taskReleaseAdapter by lazy { TaskReleaseAdapter() }
    /**
     * Holds SelectImageData entries plus at most one Int 0 tile at the end, which the grid shows
     * as the add-image cell.
     */
    private val imageItems: MutableList<Any> = mutableListOf()

    override fun layoutId() = R.layout.activity_feedback

    override fun initView(savedInstanceState: Bundle?) {
        // The launcher must be registered here so it exists before the first tile click hands it
        // to MediaPickerUtils.
        launcherResult = registerPictureLauncher()

        mDatabind.includedToolbar.apply {
            setSupportActionBar(toolbar)
            setClickListener(this@FeedbackActivity)
            setTitle("问题反馈")
        }
        mDatabind.setClickHandler(this)

        mDatabind.recyclerView.apply {
            adapter = taskReleaseAdapter
            isNestedScrollingEnabled = false
            addGridItemDecoration(
                4,
                resources.getDimension(R.dimen.dp_8).toInt()
            )
        }

        // The title is followed by a hint in a lighter colour saying screenshots are optional,
        // three at most.
        mDatabind.screenshotText.text = SpanBuilder.of("问题截图")
            .setText("（选填，最多3张）")
            .foregroundColor(
                ContextCompat.getColor(this, R.color.color_4d191f25)
            )
            .build()

        initListeners()
    }

    override fun initData() {
        // Starts the list with just the 0 tile, so an empty grid still offers an add cell.
        imageItems.add(0)
        taskReleaseAdapter.setList(imageItems)
    }

    /**
     * The upload result feeds addFeedback, and that in turn emits feedbackResult, so the two
     * observers form one submit chain.
     */
    override fun createObserver() {
        mViewModel.feedbackResult.observe(this) { result ->
            mDatabind.submitButton.stopLoading()
            if (result == null) {
                ToastUtils2.showResult("提交失败", success = false)
            } else if (result.message?.contains("成功") == true) {
                ToastUtils2.showResult("提交成功", success = true)
                finish()
            } else {
                ToastUtils2.showResult(
                    result.message ?: "提交失败",
                    success = false
                )
            }
        }

        uploadPicturesVm.imageUrls.observe(this) { urls ->
            if (urls == null || files.size != urls.size) {
                dismissLoading()
                mDatabind.submitButton.stopLoading()
                ToastUtils2.showResult("图片上传失败", success = false)
                return@observe
            }
            mViewModel.addFeedback(
                mDatabind.contactEditText.text.toString(), mDatabind.contentEditText.text.toString(),
                urls.toMutableList(),
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initListeners() {
        // The two watchers keep the button enabled only while both fields are non-empty.
        // Whitespace-only input still enables it, and onClick rejects it after trimming.
        mDatabind.contentEditText.afterTextChange {
            mDatabind.countText.text = "${it.length}/300"
            if (!mDatabind.submitButton.isEnabled) {
                if (it.isNotEmpty() && mDatabind.contactEditText.text.toString().isNotEmpty()) {
                    mDatabind.submitButton.isEnabled = true
                }
            } else {
                if (it.isEmpty() || mDatabind.contactEditText.text.toString().isEmpty()) {
                    mDatabind.submitButton.isEnabled = false
                }
            }
        }
        mDatabind.contactEditText.afterTextChange {
            if (!mDatabind.submitButton.isEnabled) {
                if (it.isNotEmpty() && mDatabind.contentEditText.text.toString().isNotEmpty()) {
                    mDatabind.submitButton.isEnabled = true
                }
            } else {
                if (it.isEmpty() || mDatabind.contentEditText.text.toString().isEmpty()) {
                    mDatabind.submitButton.isEnabled = false
                }
            }
        }

        // Only the Int tile opens the picker. The limit assumes the tile is last, so with 1 image
        // plus the tile, 3 - (2 - 1) = 2 more may be picked.
        taskReleaseAdapter.setThrottledItemClickListener { adapter, _, position ->
            if (adapter.getItem(position) is Int) {
                MediaPickerUtils.checkPermissionsThenPick(
                    this, launcherResult,
                    3 - (imageItems.size - 1)
                )
            }
        }
        taskReleaseAdapter.addChildClickViewIds(R.id.delete)  //给子view添加点击的id
        taskReleaseAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.delete -> {
                    // The item is removed from both imageItems and the adapter, so the two lists
                    // keep the same positions.
                    imageItems.removeAt(position)
                    taskReleaseAdapter.removeAt(position)
                    // Exactly two items with no trailing 0 means the grid had been full at three
                    // images, so the add tile is restored.
                    if ((taskReleaseAdapter.data.size == 2) &&
                        taskReleaseAdapter.getItem(taskReleaseAdapter.data.size - 1).toString() != "0"
                    ) {
                        imageItems.add(0)
                        taskReleaseAdapter.addData(0)
                    }
                }
            }
        }
    }

    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    private fun registerPictureLauncher() =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val selectList = PictureSelector.obtainMultipleResult(it.data)
                val imageList = selectList.map { media ->
                    SelectImageData(MediaPickerUtils.getEffectivePath(media), 0, true)
                }
                // Drops the trailing tile before appending. For example, 1 image + tile, then pick
                // 1: this gives 2 images, so the tile is re-added (3 items). Picking 2 instead
                // gives 3 images and no tile.
                imageItems.removeAt(imageItems.size - 1)
                imageItems.addAll(imageList)
                if (imageItems.size < 3) {
                    if (imageItems[imageItems.size - 1] !is Int) {
                        imageItems.add(0)
                    }
                }
                // The adapter is reset from imageItems so both hold the same order.
                taskReleaseAdapter.setList(imageItems)
            }
        }

    /**
     * 取出已经选择的图片集合
     */
    private fun syncFileItems() {
        fileItems = ArrayList(imageItems)

        // Only a trailing 0 is stripped, because when three images fill the grid there is no tile.
        if (fileItems[fileItems.size - 1].toString() == "0") {
            fileItems.removeAt(imageItems.size - 1)
        }
    }

    override fun onClick(v: View?) {
        // Repeated taps within the ClickGuard window are ignored, keyed by this activity's class
        // name.
        if (isDoubleClick(localClassName)) return
        when (v?.id) {
            R.id.bt -> {
                if (mDatabind.contentEditText.text.toString().trim().isEmpty()) {
                    ToastUtils2.showResult(
                        "必须输入问题和意见",
                        success = false
                    )
                    return
                }
                if (mDatabind.contactEditText.text.toString().trim().isEmpty()) {
                    ToastUtils2.showResult(
                        "必须输入联系方式",
                        success = false
                    )
                    return
                }
                submitFeedback()
            }

            // Both the toolbar back button and the cancel button close the screen without
            // submitting.
            R.id.iv_back,
            R.id.bt_cancel -> finish()
        }
    }

    private fun submitFeedback() {
        hideKeyboard(this)
        mDatabind.submitButton.startLoading()
        syncFileItems()
        if (fileItems.size > 0) {
            files = ArrayList()
            // Every remaining entry is cast to SelectImageData, and its bitmap field is used as a
            // file path.
            repeat(fileItems.size) {
                files.add(File((fileItems[it] as SelectImageData).bitmap))
            }
            uploadPicturesVm.uploadFiles(files)
        } else {
            mViewModel.addFeedback(
                mDatabind.contactEditText.text.toString(), mDatabind.contentEditText.text.toString(),
                null
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mDatabind.submitButton.stopLoading()
        // Releases the picker launcher registered in initView.
        launcherResult.unregister()
    }
}

/*
 * Runs one screen that either creates a topic or edits an existing one, depending on whether a
 * "tagItem" extra was passed in. Saving works in two steps: if a new cover image was picked, it is
 * uploaded through UploadPicturesVm first, and that upload's observer then calls the add or update
 * request with the returned file id. Without a new cover, the request is sent directly. The
 * observers on CreateTopicsVm close the loading dialog, show a toast and finish the activity with
 * a result. The edit-mode state lives in tagItem, and the picked-cover state lives in
 * selectedImage and coverFile.
 */
package com.velritor.dynamic.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.model.entity.SelectImageData
import com.velritor.commonlibrary.model.entity.dynamic.TagItem
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.velritor.commonlibrary.vm.UploadPicturesVm
import com.velritor.dynamic.databinding.ActivityCreateTopicsBinding
import com.velritor.dynamic.ui.activity.vm.CreateTopicsVm
import com.luck.picture.lib.PictureSelector
import com.ixtatix.baselibrary.base.BaseActivity
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.view.afterTextChange
import app.adapter.ImageUtils
import app.common.ClickGuard
import app.common.ImageLoader
import app.common.ToastUtils2
import app.res.ColorRes
import app.res.DrawableRes2
import app.res.LayoutIds
import app.res.ViewIds
import java.io.File

@Route(path = "/dynamic/CreateTopicsActivity")
class CreateTopicsActivity : BaseActivity<CreateTopicsVm, ActivityCreateTopicsBinding>(),
    View.OnClickListener {
    /**
     * Uploads the picked cover file, and its result triggers the second step of a submit.
     */
    private val uploadViewModel: UploadPicturesVm by viewModels()

    /**
     * Holds the topic passed in for editing, and null means create mode. It picks the toolbar
     * title, the button labels and whether add or update is called.
     */
    private var tagItem: TagItem? = null
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    private var selectedImage: SelectImageData? = null
    /**
     * Non-null only after a successful pick, and it marks that a new cover must be uploaded before
     * saving.
     */
    private var coverFile: File? = null
    /**
     * Comes from the "type" extra with a default of 1, and is passed unchanged to both addTag and
     * updateTag.
     */
    private var topicType = 1


    override fun createObserver() {
        mViewModel.addResult.observe(this) { addResult ->
            dismissLoading()
            if (addResult == null) {
                ToastUtils2.showResult("添加失败", false)
            } else {
                // Success is detected only by the server message containing the success text. A
                // null message, or any other text, is shown as a failure toast.
                if (addResult.message?.contains("成功") == true) {
                    ToastUtils2.showResult("添加成功", true)
                    setResult(RESULT_OK)
                    finish()
                } else {
                    ToastUtils2.showResult(addResult.message, false)
                }
            }
        }

        mViewModel.updateResult.observe(this) { updateResult ->
            dismissLoading()
            if (updateResult == null) {
                ToastUtils2.showResult("编辑失败", false)
            } else {
                if (updateResult.message?.contains("成功") == true) {
                    ToastUtils2.showResult("编辑成功", true)
                    // Copies the untrimmed field text into the passed item and sends it back in
                    // the intent with result code 100, while create mode returns RESULT_OK with no
                    // data.
                    tagItem!!.title = mDatabind.etTitle.text.toString()
                    tagItem!!.content = mDatabind.etAbout.text.toString()
                    if (coverFile != null)
                        // Only when a new cover was picked does coverUrl take the local file path
                        // of that image.
                        tagItem!!.coverUrl = selectedImage?.bitmap

                    intent.putExtra("tagItem", tagItem)
                    setResult(100, intent)
                    finish()
                } else {
                    ToastUtils2.showResult(updateResult.message, false)
                }
            }
        }
        //上传封面
        uploadViewModel.uploadResult.observe(this) {
            // An empty result list counts as a failure. Otherwise the first file's id becomes the
            // cover and tagItem picks add or update, and the loading dialog stays up until those
            // observers dismiss it.
            parseState(it, { resultBeans ->
                if (resultBeans.size==0){
                    ToastUtils2.showResult("上传模板封面失败", false)
                    dismissLoading()
                }else{
                    if (tagItem == null)
                        createTopic(resultBeans[0].fileId)
                    else
                        updateTopic(resultBeans[0].fileId)
                }

            }, {
                ToastUtils2.showResult("上传模板封面失败", false)
                dismissLoading()
            })
        }
    }

    /**
     * Relies on tagItem being non-null, so it is only reached in edit mode.
     */
    private fun updateTopic(cover: String?) {
        val title = mDatabind.etTitle.text.toString().trim()
        val about = mDatabind.etAbout.text.toString().trim()
        mViewModel.updateTag(title, about, cover, tagItem!!.id, topicType)
    }

    private fun registerImagePicker(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onImagePicked(it)
        }
    }

    /**
     * A cancelled pick (any result code other than RESULT_OK) is ignored without a message. Only
     * the first selected item is used, matching the picker's limit of one.
     */
    private fun onImagePicked(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val selectList = PictureSelector.obtainMultipleResult(result.data)
            selectList?.let {
                val path = MediaPickerUtils.getEffectivePath(it[0])
                selectedImage = SelectImageData(path, 0, true)
                ImageLoader.load(selectedImage!!.bitmap, mDatabind.ivCover)
                // Storing the file here is what switches the next submit to upload first.
                coverFile = File(selectedImage!!.bitmap)
                mDatabind.ivAdd.visibility = View.GONE
            } ?: ToastUtils2.showResult("获取照片失败", false)
        }
    }


    private fun createTopic(cover: String?) {
        val title = mDatabind.etTitle.text.toString().trim()
        val about = mDatabind.etAbout.text.toString().trim()
        mViewModel.addTag(title, about, cover, topicType)
    }

    @SuppressLint("SetTextI18n")
    private fun bindTextListeners() {
        // For example, typing five characters shows "5/20". The button is enabled only while both
        // fields are non-empty, and the other field's text is assumed non-null.
        mDatabind.etTitle.afterTextChange {
            val len = it.length
            mDatabind.tvNumberTitle.text = len.toString() + "/20"
            mDatabind.btnLeft.isEnabled =
                it.isNotEmpty() && mDatabind.etAbout.text!!.isNotEmpty() // 是否允许提交
        }

        mDatabind.etAbout.afterTextChange {
            val len = it.length
            mDatabind.tvNumber.text = len.toString() + "/300"
            mDatabind.btnLeft.isEnabled =
                it.isNotEmpty() && mDatabind.etTitle.text!!.isNotEmpty() // 是否允许提交
        }
    }

    /**
     * In edit mode, fills in the saved title and content, and hides the add icon only when a cover
     * URL exists.
     */
    override fun initData() {
        tagItem?.let {
            mDatabind.etTitle.setText(it.title)
            mDatabind.etAbout.setText(it.content)
            if (it.coverUrl != null) {
                mDatabind.ivAdd.visibility = View.GONE
                ImageUtils.loadImage(mDatabind.ivCover, it.coverUrl)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The extras are read before the toolbar and buttons are set up, because both depend on
        // the edit mode.
        tagItem = intent.getParcelableExtra("tagItem")
        topicType = intent.getIntExtra("type", 1)
        // The Activity Result API requires registration before the activity reaches STARTED, so
        // this is done during setup rather than on click.
        launcherResult = registerImagePicker()

        val toolbar = mDatabind.toolbar
        setSupportActionBar(toolbar.toolbar)
        toolbar.setClickListener(this)
        toolbar.setTitle(if (tagItem == null) "创建话题" else "编辑话题")
        mDatabind.setClickListener(this)

        // In edit mode the right button is restyled as delete and the left button as save changes.
        if (tagItem != null) {
            mDatabind.btnRight.setBackgroundResource(DrawableRes2.stroke1_c71515_rad22_fff)
            mDatabind.btnRight.setTextColor(ContextCompat.getColor(this, ColorRes.color_C71515))
            mDatabind.btnRight.text = "删除"
            mDatabind.btnLeft.text = "完成修改"
        }
        bindTextListeners()
    }

    override fun layoutId(): Int = LayoutIds.activity_create_topics


    /**
     * 点击方法
     */
    override fun onClick(v: View?) {
        // Returns early when ClickGuard reports a repeat click for this activity's class name.
        if (ClickGuard.isDoubleClick(localClassName)) {
            return
        }
        when (v?.id) {
            ViewIds.iv_back -> finish()
            // In edit mode a notice is shown first, but both modes just close the screen.
            ViewIds.bt_quit -> {
                if (tagItem != null) {
                    ToastUtils2.showResult("删除功能暂未开放", false)
                }
                finish()
            }

            // Both trimmed fields must be non-empty. Whitespace-only input passes the text
            // listeners' enable check but is rejected here.
            ViewIds.bt -> {
                val title = mDatabind.etTitle.text.toString().trim()
                if (title.isEmpty()) {
                    ToastUtils2.showResult("必须输入话题名称", false)
                    return
                }
                val about = mDatabind.etAbout.text.toString().trim()
                if (about.isEmpty()) {
                    ToastUtils2.showResult("必须输入话题简介", false)
                    return
                }
                if (tagItem == null) {
                    showLoading("正在创建")
                    // Upload first, and the upload observer then calls createTopic with the new
                    // file id.
                    if (coverFile != null) {
                        uploadViewModel.uploadEduFiles(arrayListOf(coverFile!!))
                    } else {
                        createTopic(null)
                    }
                } else {
                    showLoading("正在修改")
                    // Without a new cover, the edit keeps the item's existing cover value.
                    if (coverFile != null) {
                        uploadViewModel.uploadEduFiles(arrayListOf(coverFile!!))
                    } else
                        updateTopic(tagItem!!.cover)
                }
            }
            ViewIds.iv_cover -> {
                // Opens the picker for one image after the permission check, and the result
                // arrives in onImagePicked.
                MediaPickerUtils.checkPermissionsThenPick(
                    this, launcherResult,
                    maxSelectNum = 1
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher registered in initView when the activity is destroyed.
        launcherResult.unregister()
    }
}

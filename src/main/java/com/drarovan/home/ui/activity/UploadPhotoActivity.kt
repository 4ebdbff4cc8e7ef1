/*
 * Lets the user fill up to three photo slots (0 to 2, slot 0 required), uploads the chosen files,
 * passes the returned ids to updateProfile and reports the outcome to the caller. Each slot's
 * state lives at the same index in paths and files. pickImage records the target slot, and
 * handleImageResult stores the picked file there. Submit picks one of two upload calls by type.
 * Either the imageUrls or the uploadResult observer maps the returned ids back to slots, and the
 * updateResult observer closes loading, sets the activity result and opens the success screen.
 */
package com.drarovan.home.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.imageview.ShapeableImageView
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.velritor.commonlibrary.vm.UploadPicturesVm
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.ixtatix.baselibrary.base.BaseActivity
import com.drarovan.home.R
import com.drarovan.home.databinding.ActivityUploadPhotoBinding
import com.drarovan.home.dialog.UploadPhotoDialog
import com.drarovan.home.ui.activity.vm.UploadPhotoVm
import app.adapter.ImageUtils
import app.common.ClickGuard
import app.common.ToastUtils2
import me.hgj.jetpackmvvm.ext.parseState
import java.io.File

// 上传头像
@Route(path = "/home/UploadPhotoActivity")
class UploadPhotoActivity :
    BaseActivity<UploadPhotoVm, ActivityUploadPhotoBinding>(), View.OnClickListener {
    /**
     * Read from the "type" extra; 0 selects uploadFiles and a plain OK result, any other value
     * selects uploadEduFiles and a result carrying ids and the cover path.
     */
    private var type = 0
    lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * Slot-ordered ids, filled only by the imageUrls observer; an empty string marks a slot with
     * no photo.
     */
    private lateinit var ids :ArrayList<String>
    /**
     * Slot that the next picker result is written to; pickImage sets it before launching the
     * picker.
     */
    private var selectedIndex = 0
    private val uploadPicturesVm: UploadPicturesVm by viewModels()

    /**
     * paths and files are parallel, one entry per slot; a null file means the slot was never
     * filled.
     */
    private val paths = ArrayList<String>()
    private val files = ArrayList<File?>()

    private fun registerLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleImageResult(result)
        }
    }

    private fun handleImageResult(result: ActivityResult) {
        // A cancelled or failed pick leaves the slot untouched, and only the first returned item
        // is used.
        if (result.resultCode == RESULT_OK) {
            val data: MutableList<LocalMedia> =
                PictureSelector.obtainMultipleResult(result.data)
            if (data.size == 0) {
                ToastUtils2.showResult("获取照片失败", false)
            } else {
                paths[selectedIndex] = MediaPickerUtils.getEffectivePath(data[0])
                files[selectedIndex] = File(paths[selectedIndex])
                var imageView:ShapeableImageView? = null
                // Each slot index maps to one preview view; any other index loads no preview.
                when(selectedIndex){
                    0->imageView = mDatabind.photoFirst
                    1->imageView = mDatabind.photoSecond
                    2->imageView = mDatabind.photoThird
                }
                imageView?.let { ImageUtils.loadImage(it, paths[selectedIndex]) }
            }
        }
    }

    // 检测权限并选择照片
    private fun pickImage(index: Int) {
            this.selectedIndex = index
            MediaPickerUtils.checkPermissionsThenPick(
                this@UploadPhotoActivity,
                this.launcherResult,
                1,
                false,
                false,
                true
            )
    }

    override fun createObserver() {
        uploadPicturesVm.imageUrls.observe(this) {
            it?.let {
                // The upload list skips empty slots, so returned ids are packed: slot 0 is always
                // it[0], but slot 2's id can sit at it[1]. For example, with slots 0 and 2 filled
                // there are two ids and slot 2 takes it[1]; with all three filled, slot 2 takes
                // it[2].
                ids = arrayListOf("","","")
                ids.set(0,it[0])
                val photoSecondId = if (files[1] != null) {
                    ids.set(1,it[1])
                    it[1]
                } else {
                    null
                }
                val photoThirdId = if (files[2] != null) {
                    // With slot 2 filled, only two ids means slot 1 was skipped, so the second id
                    // belongs to slot 2.
                    if (it.size == 2) {
                        ids.set(2,it[1])
                        it[1]
                    } else if (it.size == 3) {
                        ids.set(2,it[2])
                        it[2]
                    } else {
                        null
                    }
                } else {
                    null
                }
                mViewModel.updateProfile(type,
                    intent.getStringExtra("childId"),
                    it[0],
                    photoSecondId,
                    photoThirdId)
            } ?: run {
                // 上传失败
                ToastUtils2.showResult("上传头像失败", false)
                dismissLoading()
            }
        }
        uploadPicturesVm.uploadResult.observe(this) { resultState ->
            parseState(resultState, {
                // An empty file list counts as failure. Otherwise fileIds are mapped to slots with
                // the same packing rule as the imageUrls path, but ids is not filled here.
                if (it.size == 0) {
                    // 失败
                    ToastUtils2.showResult("上传头像失败", false)
                    dismissLoading()
                } else {
                    val photoSecondId = if (files[1] != null) {
                        it[1].fileId
                    } else {
                        null
                    }
                    val photoThirdId = if (files[2] != null) {
                        if (it.size == 2) {
                            it[1].fileId
                        } else if (it.size == 3) {
                            it[2].fileId
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    mViewModel.updateProfile(type,
                        intent.getStringExtra("childId"),
                        it[0].fileId,
                        photoSecondId,
                        photoThirdId)
                }
            }, {
                // 上传失败
                ToastUtils2.showResult("上传头像失败", false)
                dismissLoading()
            })
        }
        mViewModel.updateResult.observe(this) {
            dismissLoading()
            // Success is decided by the reply message containing 成功; a null reply or any other
            // message is a failure, and the screen stays open.
            if (it == null) {
                ToastUtils2.showResult("上传失败", false)
            } else {
                if (it.message?.contains("成功") == true) {
                    ToastUtils2.showResult("上传成功", true)
                    if (type == 0) {
                        // -1 is the value of RESULT_OK.
                        setResult(-1)
                    } else {
                        // Other types return code 200 with the slot ids under "path" and slot 0's
                        // local file path under "cover".
                        val intent = Intent()
                        intent.putStringArrayListExtra("path",ids)
                        intent.putExtra("cover" ,paths[0])
                        setResult(200,intent)
                    }

                    // The success screen is started before finish, so it takes this screen's
                    // place.
                    startActivity(
                        Intent(this@UploadPhotoActivity,
                            UploadPhotoSucceedActivity::class.java))
                    finish()
                } else {
                    // 失败
                    ToastUtils2.showResult(it.message, false)
                }
            }
        }
    }

    override fun initData() {
        // Sizes both lists to three slots, because handleImageResult and the observers read and
        // write them by index.
        for (i in 0 until 3) {
            paths.add("")
            files.add(null)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("type", 0)
        // Created here rather than on click, because registerForActivityResult must be called
        // before the activity is started.
        launcherResult = registerLauncher()
        mDatabind.setClickListener(this)
        val toolBarBinding = mDatabind.toolbar
        setSupportActionBar(toolBarBinding.toolbar)
        toolBarBinding.setClickListener(this)
        toolBarBinding.setTitle("上传头像")
    }

    override fun layoutId() = R.layout.activity_upload_photo

    override fun onClick(v: View?) {
        // Taps that ClickGuard flags as repeats are dropped.
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_front -> {
                pickImage(0)
            }
            R.id.iv_left -> {
                pickImage(1)
            }
            R.id.iv_right -> {
                pickImage(2)
            }
            else -> {
                when (v?.id) {
                    R.id.bt_standard -> {
                        UploadPhotoDialog(this)
                            .show()
                    }
                    R.id.bt_submit -> {
                        // Slot 0 is mandatory. Slots 1 and 2 are optional, and null ones are left
                        // out of the upload list, which keeps slot order.
                        if (files[0] == null) {
                            ToastUtils2.showResult("必须上传正面照", false)
                        } else {
                            val list = ArrayList<File>()
                            files.forEach {
                                it?.let { file -> list.add(file) }
                            }
                            // The loading dialog is closed by whichever observer reports the
                            // outcome.
                            showLoading("正在上传头像")
                            if (type == 0) {
                                uploadPicturesVm.uploadFiles(list)
                            } else {
                                uploadPicturesVm.uploadEduFiles(list)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher registered in initView.
        launcherResult.unregister()
    }
}

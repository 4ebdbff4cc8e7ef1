/*
 * Lets the user enter an honor name, pick a school year and semester, and choose one image, then
 * uploads the image and submits the honor record. The picker launcher fills imageFile, and the
 * time dialog fills dtvSecond and the stored year and semester. The issue button checks those
 * inputs, shows loading and uploads through UploadPicturesVm. The upload observers pass a cover id
 * to submitHonor, which calls AddHonorVm.addHonour, and its result observer reports the outcome
 * and closes the screen on success.
 */
package com.ixtatix.student.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.model.entity.SelectImageData
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.velritor.commonlibrary.utils.PickerUtil
import com.velritor.commonlibrary.vm.UploadPicturesVm
import com.luck.picture.lib.PictureSelector
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.student.databinding.ActivityAddHonorBinding
import com.ixtatix.student.ui.activity.vm.AddHonorVm
import app.common.ClickGuard
import app.common.DateUtil
import app.common.ImageLoader
import app.common.ToastUtils2
import java.io.File
import me.hgj.jetpackmvvm.ext.parseState
import picker.OnDateSelectedListener
import com.ixtatix.student.R

/**
 * 文件名：AddHonorActivity
 * 描述：上传荣誉
 */
class AddHonorActivity : BaseActivity<AddHonorVm,ActivityAddHonorBinding>(), View.OnClickListener,
    OnDateSelectedListener {
    /**
     * Set in initView and used by the add and change buttons to open the media picker.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    private var selectedImage: SelectImageData? = null
    /**
     * A non-null imageFile is the last of the three checks the issue button makes before
     * uploading.
     */
    private var imageFile: File? = null
    /**
     * Stays null until the time button is first pressed, and afterwards keeps the last pick as
     * text.
     */
    private var selectYear: String?=null
    private var selectSemester: String?=null
    /**
     * Picks both the upload path in onClick and where submitHonor gets the child id from.
     */
    private var isClass: Boolean = true

    private val uploadViewModel: UploadPicturesVm by viewModels()

    override fun layoutId() = R.layout.activity_add_honor

    override fun initView(savedInstanceState: Bundle?) {
        // Defaults to true when the caller passes no "isClass" extra.
        isClass = intent.getBooleanExtra("isClass", true)
        // The launcher must exist before onClick can pass it to MediaPickerUtils.
        launcherResult = createResultLauncher()
        val baseToolbar = mDatabind.baseToolbar
        setSupportActionBar(baseToolbar.toolbar)
        baseToolbar.clickListener = this
        baseToolbar.subtitle = "提交档案"
        baseToolbar.title = "添加荣誉"
        mDatabind.clickListener = this
        // 初始化数据
        initData()
    }

    override fun createObserver() {
        // Class mode (the default) uploads through uploadEduFiles, so the result arrives here and the
        // first file's fileId becomes the cover id. An empty list counts as failure and must close
        // the loading dialog itself.
        uploadViewModel.uploadResult.observe(this, Observer { resultState ->
            parseState(resultState, { files ->
                if (files.isNotEmpty()) submitHonor(files[0].fileId)
                else {
                    ToastUtils2.showResult("上传模板封面失败", false)
                    dismissLoading()
                }
            }, { _ ->
                ToastUtils2.showResult("上传模板封面失败", false)
                dismissLoading()
            })
        })
        // Fed by uploadSingleFile when not in class mode, and the returned value itself becomes
        // the cover id; null counts as failure.
        uploadViewModel.imageUrl.observe(this, Observer { result ->
            if (result != null) submitHonor(result)
            else {
                ToastUtils2.showResult("上传荣誉奖状失败", false)
                dismissLoading()
            }
        })
        // On success the caller gets result code 200 and the screen finishes; dismissLoading runs
        // after either branch.
        mViewModel.honourResult.observe(this, Observer { resultState ->
                parseState(resultState, { _ ->
                    ToastUtils2.showResult("上传成功",true)
                    setResult(200)
                    finish()
                }, { error ->
                    ToastUtils2.showResult(error.errorMsg, false)
                })
            dismissLoading()
        })
    }

    private fun createResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Reads the picked media list from the returned intent; a cancelled pick skips all
                // of this.
                val selectList = PictureSelector.obtainMultipleResult(result.data)
                //如果开启了压缩或原图，不能直接获取Uri路径
                if (selectList != null) {
                    // Only the first entry is used, matching the pick count of 1 requested in
                    // onClick.
                    val image = MediaPickerUtils.getEffectivePath(selectList[0])
                    // 用户选择了照片
                    selectedImage = SelectImageData(image, 0, true)
                    ImageLoader.load(selectedImage!!.bitmap,mDatabind.ivSecond)
                    imageFile = File(selectedImage!!.bitmap)
                    // Hides the add placeholder and shows the change control once an image is
                    // shown.
                    mDatabind.groupAdd.visibility = View.GONE
                    mDatabind.dtvFirst.visibility = View.VISIBLE
                } else {
                    ToastUtils2.showResult("获取照片失败", false)
                }
            }
        }
    }
    override fun onClick(view: View?) {
        // Keyed on localClassName, so every button here shares one debounce window.
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (view?.id) {
            R.id.iv_back -> exit()
            R.id.iv_cover ->{
                // Previews only after an image has been picked.
                if (selectedImage?.bitmap != null) {
                    // 使用 MediaPickerUtils 提供的方法进行预览
                    MediaPickerUtils.previewImages(this, 0, arrayListOf(selectedImage?.bitmap!!))
                }
            }
            R.id.iv_add,R.id.tv_alteration -> {
                MediaPickerUtils.checkPermissionsThenPick(this,launcherResult,1)
            }
            R.id.tv_time->{
                // The first open defaults to the current academic year and first semester, so a
                // current year Y gives "(Y-1)-Y".
                if (selectYear==null || selectSemester==null){
                    val currentYear = DateUtil.currentYear()
                    selectYear = "${currentYear-1}-$currentYear"
                    selectSemester = "第一学期"
                }
                val semesterProvider = PickerUtil.SemesterProvider()
                // The dialog opens on the stored values and reports the choice through
                // onDateSelected.
                val dialog = PickerUtil.LinkagePickerDialog(this, semesterProvider, selectYear!!, selectSemester!!,title = "选择时间")
                dialog.setOnDateSelectedListener(this)
                dialog.show()
            }
            R.id.tv_issue -> {
                // Checks run in order (name, time, image), and only the first failure is toasted;
                // a name of only spaces counts as empty.
                if (mDatabind.etName.text.toString().trim().isEmpty())  ToastUtils2.showResult("必须先输入荣誉名称", false)
                else if (mDatabind.dtvSecond.text.toString().isEmpty())  ToastUtils2.showResult("必须先选择获奖时间", false)
                else if (imageFile == null) ToastUtils2.showResult("必须先上传荣誉奖状", false)
                else {
                    // The loading dialog stays until an upload or submit observer dismisses it.
                    showLoading("正在上传")
                    if (isClass){
                        uploadViewModel.uploadEduFiles(arrayListOf(imageFile!!))
                    }else{
                        uploadViewModel.uploadSingleFile(imageFile!!)
                    }
                }
            }
        }
    }

    /**
     * The third value is ignored, and the "year semester" text shown here is what submitHonor
     * later sends.
     */
    override fun onDateSelected(y: Any?, s: Any?, t: Any?) {
        mDatabind.dtvSecond.text = "$y $s"
        selectYear = y.toString()
        selectSemester = s.toString()
    }

    /**
     * 发布
     */
    private fun submitHonor(coverFileId: String) {
        // Class mode takes the child from stored app state, and otherwise the intent must carry
        // "childId" or the !! throws.
        val childId = if (isClass)AppKvStore.getChildItemOrLogin().childId else intent.getStringExtra("childId")!!
        // Name and time are read again from the views at submit time, trimmed.
        mViewModel.addHonour(isClass,childId,mDatabind.etName.text.toString().trim(),mDatabind.dtvSecond.text.toString().trim(),coverFileId)
    }

    override fun initData() {}
    private fun exit() {
        // Leaving needs confirmation, and finish runs only when the user confirms.
        showConfirmDialog(this, "是否退出本次编辑?") { finish() }
    }
}

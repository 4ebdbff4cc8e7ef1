/*
 * Lets the user change a family's cover picture and name, then returns the result to the calling
 * screen. A picked image is kept as a local path and file and shown through the binding. On save,
 * a newly picked image is first uploaded through UploadPicturesVm, and its URL observer then calls
 * familyUpdate with the URL and name. Without a new image, familyUpdate is called with the name
 * only. The resultLiveData observer saves the name, puts the cover path in the result and
 * finishes.
 */
package com.ixtatix.organization.ui.activity.family

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.velritor.commonlibrary.extension.showPhotoDialog
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.velritor.commonlibrary.vm.UploadPicturesVm
import com.luck.picture.lib.PictureSelector
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.databinding.ActivityFamilySetBinding
import com.ixtatix.organization.ui.activity.family.vm.FamilySetVm
import java.io.File
import com.ixtatix.organization.R
import app.common.ClickGuard
import app.common.ToastUtils2

class FamilySetActivity :
    BaseActivity<FamilySetVm, ActivityFamilySetBinding>(),
    View.OnClickListener {
    /**
     * Created in initView and released in onDestroy.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * Non-null only after a successful pick in this screen, which is what makes save upload before
     * updating.
     */
    private var imageFile: File? = null
    /**
     * Holds either the incoming family_url extra or the path of the latest pick, so the result's
     * url extra can be an unchanged path.
     */
    private lateinit var compressPath: String

    private val uploadVmLazy = viewModels<UploadPicturesVm>()
    fun registerResultLauncher(): ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val selectList = PictureSelector.obtainMultipleResult(result.data)
                // Only the first selected item is used; an empty selection shows a failure toast
                // and leaves the previous cover in place.
                if (selectList.size != 0) {
                    compressPath = MediaPickerUtils.getEffectivePath(selectList[0])
                    imageFile = File(compressPath)
                    mDatabind.avatarUrl = compressPath
                } else {
                    ToastUtils2.showResult("获取照片失败", false)

                }
            }
        }

    val uploadVm: UploadPicturesVm
        get() = uploadVmLazy.value

    override fun createObserver() {
        // Exactly one URL is expected, matching the single file uploaded from onClick; null or any
        // other count ends loading with a failure toast.
        uploadVm.imageUrls.observe(this) { urls ->
            if (urls != null && urls.size==1) {
                mViewModel.familyUpdate(urls[0],mDatabind.nameInput.text.toString())
            } else {
                dismissLoading()
                ToastUtils2.showResult("图片上传失败",false)
            }
        }
        mViewModel.resultLiveData.observe(this) {
            dismissLoading()
            // Success needs both code 200 and the message substring check; otherwise loading ends
            // with no toast and the screen stays open.
            if (it?.code == 200&&it.message?.contains("成功") == true) {
                AppKvStore.setFamilyName(mDatabind.nameInput.text.toString())
                ToastUtils2.showResult("修改成功",true)
                if (compressPath.isNotEmpty()) {
                    // Reuses the intent that started this screen as the result data.
                    intent.putExtra("url", compressPath)
                }
                setResult(RESULT_OK,intent)
                finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        launcherResult = registerResultLauncher()
        mDatabind.clickListener = this
        mDatabind.toolbarBinding.apply {
            setSupportActionBar(toolbar)
            title = "头像与名称"
            clickListener = this@FamilySetActivity
        }
        mDatabind.text = AppKvStore.getStringOrLogin("key_family_name")
        compressPath = intent.getStringExtra("family_url") ?: ""
        mDatabind.avatarUrl = compressPath
    }

    override fun layoutId(): Int = R.layout.activity_family_set

    override fun onClick(v: View?) {
        // Rapid repeat taps are dropped, keyed by this activity's class name.
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.iv_family_cover -> showPhotoDialog(this, launcherResult, compressPath)
            R.id.bt_save -> {
                // An empty name stops here before showLoading, so no loading dialog is left open.
                if (mDatabind.nameInput.text.toString().isEmpty()) {
                    ToastUtils2.showResult("家庭名称不能为空",false)
                    return
                }
                showLoading()
                // Upload the new cover first; otherwise only the name is updated, keeping the default cover argument
                imageFile?.let {
                    uploadVm.uploadFiles(listOf(it))
                }?: mViewModel.familyUpdate(name = mDatabind.nameInput.text.toString())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the launcher registered in initView.
        launcherResult.unregister()
    }
}

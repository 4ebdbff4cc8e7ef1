/*
 * Profile editor for name, gender, address and avatar. initData fills the views from the stored
 * user record and seeds compressPath, gender and districtCode. Clicks then change those fields,
 * and the save button sends name, district code and gender together through
 * mViewModel.updateUserInfo. A picked avatar is uploaded by uploadViewModel and its returned URL
 * is saved on its own. The updateResult observer tells the two kinds of save apart by whether
 * compressFile is still set, and it counts a save as successful only when the reply message
 * contains "成功".
 */
package com.velritor.mine.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import com.velritor.commonlibrary.extension.showHeadImageDialog
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.velritor.commonlibrary.utils.OptionPickerUtil
import com.velritor.commonlibrary.utils.PickerUtil
import com.velritor.commonlibrary.utils.TextConverter
import com.velritor.commonlibrary.vm.UploadPicturesVm
import com.velritor.mine.databinding.ActivityUserInformationBinding
import com.velritor.mine.ui.activity.vm.UserInformationVm
import com.luck.picture.lib.PictureSelector
import com.ixtatix.baselibrary.base.BaseActivity
import app.adapter.ImageUtils
import app.common.ClickGuard
import app.common.ToastUtils2
import app.resources.LayoutIds
import app.resources.ViewIds
import o1.f_2
import java.io.File

@Route(path = "/mine/UserInformationActivity")
class UserInformationActivity :
    BaseActivity<UserInformationVm, ActivityUserInformationBinding>(),
    View.OnClickListener, f_2 {

    /**
     * Registered in initView, because registerForActivityResult has to run before the activity is
     * started, and unregistered in onDestroy; it is passed to the head-image dialog, so picker
     * results return to registerResultLauncher.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>

    /**
     * A separate, activity-scoped view model that only uploads the avatar file; the profile update
     * itself goes through mViewModel.
     */
    private val uploadViewModel: UploadPicturesVm by viewModels()

    /**
     * 初始化注册图片选择回调
     */
    private fun registerResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                // A RESULT_OK reply carries the picker output, and only the first selected item is
                // used.
                Activity.RESULT_OK -> {
                    // 处理图片选择结果
                    val selectList = PictureSelector.obtainMultipleResult(result.data)
                    if (selectList.isNotEmpty()) {
                        showLoading("正在上传头像")

                        // compressPath is overwritten with the picked file's path before the
                        // upload, so the success branch and later avatar dialogs use the new
                        // image.
                        compressPath = MediaPickerUtils.getEffectivePath(selectList[0])
                        compressFile = File(compressPath)

                        // compressFile stays non-null until the avatar update succeeds, so that
                        // update takes the avatar branch in updateResult.
                        uploadViewModel.uploadSingleFile(compressFile!!)


                    } else {
                        // An OK result with an empty selection shows a failure toast and starts no
                        // upload or loading dialog.
                        ToastUtils2.showResult("获取照片失败", false)
                    }
                }

                // Result code 100 carries a new name under the "name" extra; it is shown and saved
                // at once, with every other field passed as null.
                100 -> {
                    mDatabind.nameEdit.setText(result.data?.getStringExtra("name"))
                    saveUserInfo(result.data?.getStringExtra("name"))
                }
            }
        }
    }

    private var compressFile: File? = null
    /**
     * Holds the current avatar location: either the stored profile URL from initData or the local
     * path of a newly picked image. It is lateinit, so one of those must set it before it is read.
     */
    private lateinit var compressPath: String

    /**
     * Every parameter defaults to null, so each caller passes only what it changes: the save
     * button sends name, district and gender, the upload observer sends only profileUrl, and
     * result code 100 sends only the name.
     */
    fun saveUserInfo(
        name: String? = null, districtCode: String? = null,
        gender: String? = null, profileUrl: String? = null
    ) {
        mViewModel.updateUserInfo(name, districtCode, gender, profileUrl)
    }


    /**
     * These hold "" and "1" until initData copies the stored values; the pickers then overwrite
     * them, and bt_save sends whatever they hold.
     */
    private var districtCode: String = ""
    private var gender: String = "1"

    @SuppressLint("SetTextI18n")
    override fun c(province: ProvinceEntity?, city: CityEntity?, county: CountyEntity?) {
        // Joins the b() values of province, city and county with spaces, and keeps county's a() as
        // the district code for the next save.
        mDatabind.addressText.text = "${province?.b()} ${city?.b()} ${county?.b()}"
        districtCode = county?.a()!!
    }

    override fun createObserver() {

        // A null URL ends the upload flow, so the loading dialog is closed here; a non-null URL
        // goes on to saveUserInfo, and the dialog stays open until updateResult arrives.
        uploadViewModel.imageUrl.observe(this) {
            if (it != null) {
                saveUserInfo(profileUrl = it)
            } else {
                ToastUtils2.showResult("上传头像失败", false)

                dismissLoading()
            }
        }

        // Every reply closes the loading dialog first. After bt_save, compressFile is null, so a
        // "成功" reply toasts and finishes. After an avatar upload, compressFile is set, so the new
        // image is shown, compressFile is cleared and the screen stays open.
        mViewModel.updateResult.observe(this) {
            dismissLoading()
            if (it == null) {
                ToastUtils2.showResult("修改失败", false)
            } else if (it.message?.contains("成功") == true) {
                // RESULT_OK is set on both success branches, including the avatar branch, which
                // keeps the screen open.
                setResult(Activity.RESULT_OK)
                if (compressFile == null) {
                    ToastUtils2.showResult("保存成功", true)
                    finish()
                } else {
                    ImageUtils.loadImage(mDatabind.avatarView, compressPath)
                    ToastUtils2.showResult("头像修改成功", true)
                    compressFile = null
                }
            } else {
                ToastUtils2.showResult(it.message, false)
            }
        }
    }

    override fun initData() {

        // If no user record is returned, the block is skipped and the fields keep their defaults.
        val userInfo = AppKvStore.getUserDataOrLogin()
        userInfo?.let { item ->
            compressPath = item.profileUrl ?: ""
            gender = item.gender.toString()

            mDatabind.nameEdit.setText(item.realName ?: "")
            ImageUtils.loadAvatar(mDatabind.avatarView, item.profileUrl, if (item.gender == 1) 7 else 8)
            mDatabind.genderText.text = TextConverter.genderText(item.gender.toString())
            // The address text and districtCode are filled only when the stored area has a
            // district code; otherwise both stay empty.
            mDatabind.addressText.text = if (item.area?.districtCode == null) "" else "${item.area?.province!!} ${item.area?.city!!} ${item.area?.district!!}"
            districtCode = if (item.area?.districtCode == null) "" else "${item.area?.districtCode!!}"
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        launcherResult = registerResultLauncher()

        mDatabind.toolbar.apply {
            setSupportActionBar(this.toolbar)
            setClickListener(this@UserInformationActivity)
            setTitle("个人信息")
        }

        mDatabind.setClickListener(this)
    }

    override fun layoutId(): Int =
        LayoutIds.activity_user_information

    /**
     * 通过DataBinding实现OnClick
     */
    override fun onClick(v: View?) {

        // This uses the same class-name-keyed guard as the settings screen, so it covers every
        // view here.
        if (ClickGuard.isDoubleClick(this.localClassName)) {
            return
        }

        when (v?.id) {
            ViewIds.iv_back -> finish()
            // Both the head image and the edit icon open the same dialog, passing the current
            // avatar path and the launcher that receives the picked image.
            ViewIds.iv_head -> {
                // 更改头像/图片预览
                showHeadImageDialog(this, launcherResult, compressPath)
            }

            ViewIds.iv_edit -> {
                // 更改头像/图片预览
                showHeadImageDialog(this, launcherResult, compressPath)
            }

            ViewIds.ll_gender -> {
                // The picker writes the label into genderText itself; the callback only stores the
                // value that is sent on save.
                OptionPickerUtil.showGenderOption(this, mDatabind.genderText) { genderValue -> gender = genderValue }
            }

            ViewIds.ll_address -> {
                PickerUtil.showAddressPicker(this, this)
            }

            ViewIds.bt_quit -> finish()
            ViewIds.bt_save -> {
                // 保存数据
                showLoading("正在保存")

                // The name is trimmed; gender and districtCode are the stored fields, which may
                // still hold the values from initData. The loading dialog shown above is closed by
                // the updateResult observer.
                saveUserInfo(mDatabind.nameEdit.text.toString().trim(), districtCode, gender)

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher that initView registered.
        launcherResult.unregister()
    }


}

/*
 * Screen for adding a child (mode 2) or editing an existing one (any other mode), picked by the
 * "type" extra. In edit mode the picked values are written straight into the member passed in, and
 * submit sends that member. In add mode they stay in the form and the local gender field until
 * submit. Submit, after validation and a confirm dialog, calls the view model's updateChild.
 * createObserver then either opens the success screen (add) or returns the edited member with
 * result code 300 (edit).
 */
package com.ixtatix.organization.ui.activity.family

import app.adapter.ImageUtils
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import org.greenrobot.eventbus.EventBus as MessageBus
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.extension.messageDialogShow
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.OptionPickerUtil
import com.velritor.commonlibrary.utils.PickerUtil
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.R
import com.ixtatix.organization.databinding.ActivityChildrenEditBinding
import com.ixtatix.organization.ui.activity.family.vm.ChildrenEditVm
import app.common.ActivityStack
import app.common.ClickGuard
import app.common.ToastUtils2
import app.route.RouterNavigator
import app.event.EventMessage

@Route(path = "/organization/ChildrenEditActivity")
class ChildrenEditActivity  : BaseActivity<ChildrenEditVm, ActivityChildrenEditBinding>(),View.OnClickListener {
    /**
     * Read from the "type" extra in initView. The value 2 switches every branch below to the add
     * flow.
     */
    private var mode :Int=0
    /**
     * Null in add mode. In edit mode it comes from the "parentsItem" extra and is changed in place
     * by the pickers and the photo upload result.
     */
    private var member :FamilyMemberItem?=null
    /**
     * Gender code from the picker. Only add-mode submit sends it; edit mode sends member?.gender
     * instead.
     */
    private var gender: Int = 0

    override fun createObserver() {
        // Every result first dismisses the loading shown in submit's confirm callback.
        mViewModel.resultLiveData.observe(this) {
            dismissLoading()
            // A null result is treated as failure, with failure text that depends on the mode.
            if (it == null) {
                ToastUtils2.showResult(if(mode ==2)"邀请失败" else "修改失败", false)
                return@observe
            } else if (it.message?.contains("成功") == true) {
                if (mode ==2){
                    // Builds the new child from it.data plus the form fields, and the family id
                    // read with AppKvStore.getStringOrLogin. The last three arguments are blank.
                    member = FamilyMemberItem(
                        it.data.toString(),
                        gender,
                        AppKvStore.getStringOrLogin("key_family_id"),
                        mDatabind.dateText.text.toString().trim(),
                        mDatabind.nameEdit.text.toString().trim(),
                        mDatabind.cardIdEdit.text.toString().trim(),
                        "",
                        "",
                        ""
                    )
                    MessageBus.getDefault().post(EventMessage(EventType.UPDATE_STUDENT.value))
                    startActivity(
                        Intent(
                            this,
                            AddChildSucceedActivity::class.java
                        ).putExtra("childData", member)
                    )
                    // Closes both earlier screens of the add flow, so backing out of the success
                    // screen does not return to them.
                    ActivityStack.finishByClasses(
                        FamilyMemberActivity::class.java,
                        AddFamilyActivity::class.java
                    )
                }else{
                    ToastUtils2.showResult("修改成功", true)
                    MessageBus.getDefault().post(EventMessage(EventType.UPDATE_STUDENT.value))
                    // The same member object, already changed by the pickers, is returned to the
                    // caller under "parentsItem".
                    intent.putExtra("parentsItem", member)
                    setResult(300, intent)
                    finish()
                }

                finish()

            } else {
                ToastUtils2.showResult(it.message, false)
                return@observe
            }

        }

    }

    override fun initData() {
        // With no member, edit mode shows the empty state and add mode shows a blank form. This
        // relies on initView having already read mode; otherwise mode is still 0.
        member = intent.getParcelableExtra("parentsItem")
        if (member ==null){
            if (mode ==2){
                mDatabind.deleteButton.text ="下一步"
                mDatabind.avatarImage.setImageResource(R.drawable.ic_schoolboy)
            }else{
                postShowEmpty()
            }
        }else{
            // Name and ID number are fixed once a child exists. Only add mode lets them be typed.
            mDatabind.cardIdEdit.isEnabled = false
            mDatabind.nameEdit.isEnabled = false
            mDatabind.member = member
            // The last argument selects 4 when gender is 2 and 3 otherwise, following the rule
            // used again in onActivityResult.
            ImageUtils.loadAvatar(
                mDatabind.avatarImage,
                member?.profileUrl,
                if (member?.gender == 2) 4 else 3
            )
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Defaults to 0 (edit) when the extra is absent.
        mode = intent.getIntExtra("type",0)
        // The callback is empty, so the load service only displays state here.
        loadsir = (registerLoadService(mDatabind.contentLayout) {  })
        mDatabind.clickListener = this
        setSupportActionBar(mDatabind.toolbar.toolbar)
        mDatabind.toolbar.clickListener = this
        mDatabind.toolbar.title = if (mode ==2) "添加孩子" else "孩子设置"
    }

    override fun layoutId(): Int {
        return R.layout.activity_children_edit
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 200 from the upload screen is handled; other results leave the member
        // untouched.
        if (resultCode == 200) {
            val list = data?.getStringArrayListExtra("path")
            // The avatar and member take "cover", while the "path" list fills the three photo
            // fields separately.
            member?.profileUrl = data?.getStringExtra("cover")
            ImageUtils.loadAvatar(
                mDatabind.avatarImage,
                data?.getStringExtra("cover"),
                if (member?.gender == 2) 4 else 3
            )
            MessageBus.getDefault().post(EventMessage(EventType.UPDATE_STUDENT.value))
            if (!list.isNullOrEmpty()) {
                // Entries map by position to the profile, left and right photos
                for ((index, item) in list.withIndex()) {
                    // Empty entries are skipped, so the old value is kept. For example,
                    // ["a","","c"] sets profile to a and profileRight to c and leaves profileLeft
                    // as it was.
                    if (item.isNotEmpty()) {
                        when (index) {
                            0 -> member?.profile = item
                            1 -> member?.profileLeft = item
                            2 -> member?.profileRight = item
                        }
                    }
                }
            }
            // The result is set at once but delivered only when this screen finishes.
            intent.putExtra("parentsItem", member)
            setResult(300, intent)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        // Repeated taps within the guard's window, keyed by this activity's class name, are
        // ignored.
        if (ClickGuard.isDoubleClick(this.localClassName)) return
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.iv_head -> {
                // Photo upload needs a childId, so it is refused in add mode, before the child
                // exists.
                if (mode ==2){
                    ToastUtils2.showResult("需要先添加孩子才能设置头像", false)
                }else{
                    RouterNavigator.buildPostcard("/home/UploadPhotoActivity")
                        ?.withString("childId", member?.childId)
                        ?.withInt("type", 1)
                        ?.navigation(this, 200)
                }
            }

            R.id.cl_gender -> {
                // The picker also writes the chosen label into genderText, which submit later
                // checks for being empty.
                OptionPickerUtil.showGenderOption(this, mDatabind.genderText) {
                    gender = it.toInt()
                    if (mode != 2) {
                        member?.gender = it.toInt()
                    }
                }
            }

            R.id.cl_date -> {
                PickerUtil.showDatePicker(
                    this,
                    DateEntity.today()
                ) {
                    // A midnight time is appended to the picked date, and this full string is what
                    // add-mode submit sends.
                    mDatabind.dateText.text = "$it 00:00:00"
                    if (mode != 2) {
                        member?.birthday = "$it 00:00:00"
                    }
                }
            }

            R.id.bt_cancel -> {
                finish()
            }

            R.id.bt_save -> {
                submit()
            }
        }
    }

    /**
     * In edit mode this does nothing without a member. In add mode it goes on with an empty form
     * so validation can report the gaps.
     */
    fun submit() {
        if (mode !=2){
            if (member ==null) return
        }
        // Validation reads the displayed texts, not the fields, so gender and date count as chosen
        // whenever their views show text.
        val genderLength = mDatabind.genderText.text.toString().length
        val birth = mDatabind.dateText.text.toString().length
        if (genderLength == 0) {
            ToastUtils2.showResult("必须选择性别", false)
            return
        }
        if (birth == 0) {
            ToastUtils2.showResult("必须选择出生日期", false)
            return
        }
        // Name and ID number are only required in add mode, because edit mode disables those
        // fields.
        if (mode == 2 && mDatabind.nameEdit.text.toString().isEmpty()){
            ToastUtils2.showResult("必须输入真实姓名", false)
            return
        }
        if (mode == 2 && mDatabind.cardIdEdit.text.toString().isEmpty()){
            ToastUtils2.showResult("必须输入身份证号", false)
            return
        }
        // The request is sent only after the user confirms. Cancelling leaves the form as it is.
        messageDialogShow( this@ChildrenEditActivity,
                if (mode ==2)"是否加入该家庭？" else  "确定保存编辑？",
                if (mode ==2) "放弃添加" else  "取消",
                if (mode ==2) "申请加入" else  "确定") {
            showLoading("正在提交数据")
            if (mode ==2){
                // Add mode passes mode (2) and leaves the ids and photos blank.
                mViewModel.updateChild(
                    mode ,
                    "",
                    gender,
                    "",
                    mDatabind.nameEdit.text.toString().trim(),
                    mDatabind.cardIdEdit.text.toString().trim(),
                    mDatabind.dateText.text.toString().trim() ,
                    "",
                    ""
                )
            }else{
                // Edit mode passes 0 and sends every value from the member, including fields
                // changed by the pickers and the upload result.
                mViewModel.updateChild(
                    0,
                    member?.userId,
                    member?.gender,
                    member?.profile,
                    member?.realName,
                    member?.idCard,
                    member?.birthday,
                    member?.profileLeft,
                    member?.profileRight
                )
            }

        }

    }
}

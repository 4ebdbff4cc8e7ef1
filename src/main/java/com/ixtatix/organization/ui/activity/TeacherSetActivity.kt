/*
 * Shows one class teacher passed in through the "teachersItem" extra, and lets the user change
 * that teacher's subject or remove the teacher from the class. A subject click opens
 * ChooseSubjectActivity through the registered launcher. The pick comes back as result code 100
 * and is passed on to this screen's caller. Removal asks for confirmation, then calls the view
 * model's deleteTeacher. The deleteResult observer then reports the outcome and closes the screen
 * with RESULT_OK on success.
 */
package com.ixtatix.organization.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.velritor.commonlibrary.extension.messageDialogShow
import com.velritor.commonlibrary.model.entity.organization.ClassTeachersItem
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.databinding.ActivityTeacherSetBinding
import com.ixtatix.organization.ui.activity.vm.TeacherSetVm
import app.adapter.ImageUtils
import app.common.ClickGuard
import app.common.ToastUtils2
import app.res3.LayoutIds
import app.res3.ViewIds

class TeacherSetActivity :
    BaseActivity<TeacherSetVm, ActivityTeacherSetBinding>(), View.OnClickListener {

    private var teachersItem: ClassTeachersItem? = null

    private fun handleActivityResult(result: ActivityResult) {
        // Only code 100 counts as a chosen subject; any other code leaves the shown text alone.
        // The new subject is put on this activity's own intent and returned with code 100. A later
        // successful removal replaces that result with RESULT_OK.
        if (result.resultCode == 100) {
            mDatabind.subjectText.text = result.data?.getStringExtra("subject")
            intent.putExtra("subject", mDatabind.subjectText.text)
            setResult(100, intent)
        }
    }

    /**
     * Assigned in initView; onClick and onDestroy both use it, so they rely on initView having run
     * first.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>

    private fun registerResultLauncher(): ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }


    private fun showRemoveDialog() {
        messageDialogShow(
            this,
            "移除教师后，该教师将无法\n使用该班级功能",
            "再想想"
        ) {
            showLoading("正在删除")
            // Only reached through the bt click, which returns early when teachersItem is null, so
            // the assertion holds there.
            mViewModel.deleteTeacher(teachersItem!!.userId)
        }
    }


    override fun createObserver() {
        mViewModel.deleteResult.observe(this) {
            dismissLoading()
            if (it != null) {
                // Success is judged only by the message containing "成功". A non-null result with
                // any other message shows that message, and a null result shows a generic failure.
                if (it.message?.contains("成功") == true) {
                    ToastUtils2.showResult("移除成功", true)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else {
                    ToastUtils2.showResult(it.message, false)
                }
            } else {
                ToastUtils2.showResult("移除失败", false)
            }
        }


    }

    override fun initData() {
        // If the extra is missing, the load error page is shown and binding is skipped.
        // teachersItem stays null, so bt shows a toast and subject picking sends a null userId.
        teachersItem = intent.getParcelableExtra<ClassTeachersItem>("teachersItem")
        if (teachersItem == null) {
            this@TeacherSetActivity.showLoadError()
            return
        }
        mDatabind.teacher = teachersItem
        mDatabind.subjectText.text = teachersItem?.subjectsString

        // Avatar placeholder type: 2 for gender "2", otherwise 1
        ImageUtils.loadAvatar(
            mDatabind.avatar,
            teachersItem!!.proFile,
            if (teachersItem!!.gender == "2") {
                2
            } else {
                1
            }
        )

    }

    override fun initView(savedInstanceState: Bundle?) {
        launcherResult = registerResultLauncher()
        loadsir = (registerLoadService(mDatabind.contentLayout) {

        })
        mDatabind.clickListener = this
        val toolbarBinding = mDatabind.toolbar
        setSupportActionBar(toolbarBinding.toolbar)
        toolbarBinding.clickListener = this

        toolbarBinding.title = "老师"
    }

    override fun layoutId(): Int = LayoutIds.activity_teacher_set

    override fun onClick(v: View?) {
        // Repeated clicks in quick succession, keyed by localClassName, are dropped for every
        // button below.
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            ViewIds.iv_back -> finish()
            ViewIds.bt -> {
                if (teachersItem == null) {
                    ToastUtils2.showResult("获取数据失败", false)
                    return
                }
                showRemoveDialog()
            }

            ViewIds.cl_subject -> {
                val intent = Intent(this, ChooseSubjectActivity::class.java)
                intent.putExtra("subject", mDatabind.subjectText.text.toString())
                intent.putExtra("userId", teachersItem?.userId)
                launcherResult.launch(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        launcherResult.unregister()
    }
}

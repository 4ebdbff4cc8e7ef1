/*
 * Collects a job title and a school-year term for the child held in AppKvStore and submits them
 * through the view model as a new job archive entry. Picking a term opens a linkage picker, whose
 * callback writes the chosen year and term into the time field and remembers them so the picker
 * reopens on the same choice. Submitting needs a non-empty name and time, shows a loading
 * indicator, and relies on the jobResult observer to dismiss it, report the outcome and finish
 * with result code 10 on success. Leaving by back press or the back icon always goes through a
 * confirm dialog.
 */
package com.ixtatix.student.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.PickerUtil
import com.velritor.commonlibrary.utils.WebViewRouter
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.student.databinding.ActivityAddJobBinding
import com.ixtatix.student.ui.activity.vm.AddJonViewModel

import picker.OnDateSelectedListener

import app.common.ClickGuard
import app.common.DateUtil
import app.common.ToastUtils2

import app.resources2.LayoutIds
import app.resources2.ViewIds

class AddJobActivity : BaseActivity<AddJonViewModel, ActivityAddJobBinding>(), View.OnClickListener, OnDateSelectedListener {

    /**
     * Read from AppKvStore in initView and forced non-null on submit, so submitting throws if the
     * store had no child id.
     */
    private var childId: String? = null
    /**
     * Together with semester, holds the last picker choice; both start null and are given a
     * default the first time the picker opens.
     */
    private var schoolYear: String? = null
    private var semester: String? = null
    /**
     * The combined "year term" text is what the submit branch validates and sends as the time; the
     * third picker value is ignored.
     */
    override fun onDateSelected(selectedYear: Any?, selectedTerm: Any?, selectedExtra: Any?) {
        mDatabind.dtvSubmit.text = "$selectedYear $selectedTerm"
        schoolYear = selectedYear.toString()
        semester = selectedTerm.toString()
    }

    /**
     * A null response counts as failure; otherwise success is decided only by the message
     * containing the success text, and any other message is shown as the error.
     */
    override fun createObserver() {
        mViewModel.jobResult.observe(this) { response ->
            dismissLoading()
            if (response == null) {
                ToastUtils2.showResult("提交失败", false)
                return@observe
            }
            if (response.message?.contains("成功") == true) {
                ToastUtils2.showResult("提交成功", true)
                setResult(10)
                finish()
            } else {
                ToastUtils2.showResult(response.message, false)
            }
        }
        // Opens the archive web page for the child's school, passing the JSON result through
        // unchanged.
        mViewModel.resultJson.observe(this) { result ->
            val schoolId = AppKvStore.getChildItemOrLogin().schoolId
            WebViewRouter.openArchivesBySchool(
                1,
                schoolId,
                result,
                "职务档案",
                this
            )
        }
    }

    /**
     * Finishes only when the user confirms in the dialog; dismissing it keeps the form open.
     */
    fun exit() {
        showConfirmDialog(this, "是否退出本次编辑?") {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        childId = AppKvStore.getChildItemOrLogin().childId
        mDatabind.baseToolbar.apply {
            setSupportActionBar(toolbar)
            setClickListener(this@AddJobActivity)
            setSubtitle("提交档案")
            setTitle("添加职务")
        }
        mDatabind.setClickListener(this)
    }


    override fun isKeyboardEnabled(): Boolean {
        return true
    }

    override fun layoutId(): Int {
        return LayoutIds.activity_add_job
    }

    /**
     * A child screen answering request 200 with result 200 ends this screen too, passing result 10
     * back up.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200 && resultCode == 200) {
            setResult(10)
            finish()
        }
    }

    /**
     * Routes the system back action into the confirm dialog instead of finishing at once.
     */
    override fun onBackPressed() {
        exit()
    }

    override fun onClick(v: View?) {
        // The guard is keyed on this activity's class name, so a quick second click on any view
        // here is dropped.
        if (ClickGuard.isDoubleClick(this.localClassName)) {
            return
        }
        val id = v?.id

        when (id) {
            ViewIds.iv_back -> {
                exit()
            }

            ViewIds.tv_time -> {
                // With no earlier choice, a current year Y gives the default "(Y-1)-Y" with the
                // first term, which fills both picker positions.
                if (schoolYear == null || semester == null) {
                    val year = DateUtil.currentYear()
                    schoolYear = "${year - 1}-$year"
                    semester = "第一学期"
                }
                val semesterProvider = PickerUtil.SemesterProvider()
                val linkagePickerDialog = PickerUtil.LinkagePickerDialog(this, semesterProvider, schoolYear!!, semester!!, "学年选择")
                linkagePickerDialog.setOnDateSelectedListener(this)
                linkagePickerDialog.show()
            }

            ViewIds.tv_issue -> {
                // The name is checked before the time, and both values are trimmed before being
                // validated and sent.
                if (mDatabind.etName.text.toString().trim().isEmpty()) {
                    ToastUtils2.showResult("必须输入任职名称", false)
                    return
                }
                if (mDatabind.dtvSubmit.text.toString().trim().isEmpty()) {
                    ToastUtils2.showResult("必须输入任职时间", false)
                    return
                } else {
                    showLoading("正在提交")
                    mViewModel.addStudentJob(
                        childId!!,
                        mDatabind.etName.text.toString().trim(),
                        mDatabind.dtvSubmit.text.toString().trim()
                    )
                }
            }
        }
    }
}

/*
 * Edits one subject archive record that arrives as JSON in the "subjectData" extra. initView
 * stores that text and attaches the adapter; initData parses it, fills the list with rows built
 * from the record and keeps its JSON array for the submit call. Tapping the text view of a row
 * remembers that row and, when it is the term row, opens a linkage picker whose callback writes
 * the chosen year and term into both the row view and the row's value. Submitting asks for
 * confirmation, then sends the record id, all adapter rows, the kept array and the name;
 * subjectResult finishes with code 10 on success.
 */
package com.ixtatix.student.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.model.entity.student.StudentSubjectItem
import com.velritor.commonlibrary.model.entity.student.SubjectJsonArray
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.PickerUtil
import com.velritor.commonlibrary.utils.WebViewRouter
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.student.adapter.AddSubjectAdapter
import com.ixtatix.student.databinding.ActivityAddSubjectBinding
import com.ixtatix.student.ui.activity.vm.AddSubjectViewModel

import picker.OnDateSelectedListener

import app.common.ClickGuard
import app.common.DateUtil
import app.common.GsonHolder
import app.common.ToastUtils2

import app.resources2.LayoutIds
import app.resources2.ViewIds

import app.student.StudentItemBuilder

class AddSubjectActivity : BaseActivity<AddSubjectViewModel, ActivityAddSubjectBinding>(), View.OnClickListener, OnDateSelectedListener {
    /**
     * Despite its name, this holds the raw JSON text from the intent extra, not an id.
     */
    private var childId: String? = null
    /**
     * Set only in initData; the submit call forces its id and name non-null, so it must have
     * loaded by then.
     */
    private var selectedSubject: StudentSubjectItem? = null
    private var schoolYear: String? = null
    private var semester: String? = null
    /**
     * The view of the last tapped row, kept so the picker callback can update what is shown.
     */
    private var selectedTextView: AppCompatTextView? = null
    /**
     * Replaced by the parsed record's array in initData and passed back unchanged on submit.
     */
    private var subjectList: List<SubjectJsonArray> = mutableListOf()
    private val subjectAdapterLazy by lazy { AddSubjectAdapter() }
    private val subjectAdapter: AddSubjectAdapter
        get() = subjectAdapterLazy


    /**
     * Stays -1 until a row is tapped; the picker only opens from a tap, so the callback always
     * sees a real position.
     */
    private var selectedPosition = -1

    private fun initAdapterListeners() {
        subjectAdapter.addChildClickViewIds(ViewIds.tv)
        subjectAdapter.setOnItemChildClickListener { adapter, view, position ->
            handleItemChildClick(adapter, view, position)
        }
    }

    /**
     * Position and view are recorded for every tap before the title check, so the picker callback
     * always writes into the row tapped last.
     */
    private fun handleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedPosition = position
        selectedTextView = view.findViewById<AppCompatTextView>(ViewIds.tv)

        val currentItem = subjectAdapter.getItem(position)
        // Only the row titled with the term label opens the picker; taps on other rows just update
        // the remembered row.
        if (currentItem.title == "学期") {
            // With no earlier choice, a current year Y gives the default "(Y-1)-Y" with the first
            // term.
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
    }


    /**
     * Writes the text into both the view and the item's value, because the submit call reads the
     * adapter data, not the views.
     */
    override fun onDateSelected(selectedYear: Any?, selectedTerm: Any?, selectedExtra: Any?) {
        selectedTextView?.text = "$selectedYear $selectedTerm"
        val item = subjectAdapter.getItem(selectedPosition)
        item.value = selectedTextView?.text.toString()
        schoolYear = selectedYear.toString()
        semester = selectedTerm.toString()
    }


    override fun createObserver() {
        // A null response counts as failure; success is decided only by the message containing the
        // success text.
        mViewModel.subjectResult.observe(this) { response ->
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
        // Opens the add-archive web page for the child's school with the JSON result passed
        // through unchanged.
        mViewModel.resultJson.observe(this) { result ->
            val schoolId = AppKvStore.getChildItemOrLogin().schoolId
            WebViewRouter.openAddArchives(
                "12345",
                1,
                schoolId,
                result,
                "学科档案",
                this
            )
        }
    }

    fun exit() {
        showConfirmDialog(this, "是否退出本次编辑?") {
            finish()
        }
    }

    /**
     * childId is only set in initView, so this shows the empty state unless that has run and the
     * extra was present.
     */
    override fun initData() {
        if (childId == null) {
            postShowEmpty()
            return
        }
        // Gson throws on malformed JSON, so a bad extra fails here before any rows are shown.
        selectedSubject = GsonHolder.getGson().fromJson(childId!!, StudentSubjectItem::class.java)
        subjectAdapter.setList(StudentItemBuilder.buildSubjectItems(selectedSubject!!))
        subjectList = selectedSubject!!.jsonArray
        // The subtitle stays disabled until the record has been parsed and the rows built.
        mDatabind.toolbar.subtitleView.isEnabled = true
    }

    override fun initView(savedInstanceState: Bundle?) {
        childId = intent.getStringExtra("subjectData")
        // Registers the loading-state wrapper on the list so postShowEmpty in initData has
        // something to show.
        loadsir = registerLoadService(mDatabind.recyclerView) { }
        mDatabind.toolbar.apply {
            setSupportActionBar(toolbar)
            setClickListener(this@AddSubjectActivity)
            setSubtitle("保存修改")
            setTitle("学科档案")
            subtitleView.isEnabled = false
        }

        mDatabind.recyclerView.adapter = subjectAdapter
        initAdapterListeners()
    }


    override fun layoutId(): Int {
        return LayoutIds.activity_add_subject
    }

    override fun isKeyboardEnabled(): Boolean {
        return true
    }

    /**
     * Request 200 answered with result 200 closes this screen too and passes result 10 up.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200 && resultCode == 200) {
            setResult(10)
            finish()
        }
    }

    override fun onBackPressed() {
        exit()
    }

    override fun onClick(v: View?) {
        if (ClickGuard.isDoubleClick(this.localClassName)) {
            return
        }
        val id = v?.id

        when (id) {
            ViewIds.iv_back -> {
                exit()
            }

            ViewIds.tv_issue -> {
                // Loading starts only after the user confirms and is dismissed in the
                // subjectResult observer.
                showConfirmDialog(this, "确定提交档案信息？", "再想想") {
                    showLoading()
                    mViewModel.updateStudentSubject(
                        selectedSubject?.id!!,
                        subjectAdapter.data,
                        subjectList,
                        selectedSubject?.name!!
                    )
                }
            }


        }
    }
}

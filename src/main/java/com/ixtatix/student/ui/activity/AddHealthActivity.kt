/*
 * Edits a student's health archive on two swipeable pages and submits it. If the launching intent
 * carries a "healthInfo" record, the pages are built from it straight away and submitting updates
 * that record. Otherwise the view model first fetches the current child's data, and submitting
 * adds a new record. The pages' item lists are kept in groups, which submission flattens in page
 * order. A successful add or update, or a result of 200 for request 200, closes the screen with
 * result code 10.
 */
package com.ixtatix.student.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.common.ClickGuard
import app.common.ToastUtils2
import app.resources2.DimenIds
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.student.StudentItemBuilder
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem
import com.velritor.commonlibrary.model.entity.student.StudentHealthListItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.WebViewRouter
import com.ixtatix.baselibrary.app.extension.bindViewPager2
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.student.adapter.AddHealthAdapter
import com.ixtatix.student.databinding.ActivityAddHealthBinding
import com.ixtatix.student.ui.activity.vm.AddHealthViewModel
import me.hgj.jetpackmvvm.ext.parseState

/**
 * 添加学生健康档案记录
 *
 */
class AddHealthActivity :
    BaseActivity<AddHealthViewModel, ActivityAddHealthBinding>(),
    View.OnClickListener {

    /**
     * Non-null only when editing an existing record. It decides how initData loads data and
     * whether submitting calls update or add.
     */
    private var healthItem: StudentHealthListItem? = null

    private var emptyItem: StudentHealthListItem? = null

    /**
     * Holds one mutable list per page: index 0 for the checkup page and index 1 for the fitness
     * test page, matching the order of titles in setupPages.
     */
    private val groups: ArrayList<MutableList<StudentBaseItem>> = ArrayList<MutableList<StudentBaseItem>>()

    override fun layoutId(): Int = LayoutIds.activity_add_health

    override fun initView(savedInstanceState: Bundle?) {
        healthItem = intent.getParcelableExtra<StudentHealthListItem>("healthInfo")
        // The load service wraps the pager, so the loading, success and error states set later in
        // initData and the fetch observer replace the pages area.
        loadsir = registerLoadService(mDatabind.viewPager) { }
        mDatabind.baseToolbar.apply {
            setSupportActionBar(toolbar)
            setClickListener(this@AddHealthActivity)
            setSubtitle("提交档案")
            setTitle("健康档案")
            // Submit stays disabled until the pages exist, so nothing can be submitted while the
            // data is still loading.
            subtitleView.isEnabled = false
        }
        emptyItem = StudentHealthListItem()
    }

    override fun initData() {
        healthItem?.let {
            setupPages(it)
            mDatabind.baseToolbar.subtitleView.isEnabled = true
        } ?: run {
            postShowLoading()
            mViewModel.getStudentHealth(AppKvStore.getChildItemOrLogin().childId)
        }
    }

    /**
     * Builds two item lists from the same record, using buildHealthItems types 1 and 2, and gives
     * both to the adapter as pages. Each call appends to groups, so it runs once per screen: from
     * initData when editing, or from the fetch observer otherwise.
     */
    private fun setupPages(item: StudentHealthListItem) {
        val entries: ArrayList<StudentBaseItem> = ArrayList()
        entries.addAll(StudentItemBuilder.buildHealthItems(item, 1))
        val entities = ArrayList<StudentBaseItem>()
        entities.addAll(StudentItemBuilder.buildHealthItems(item, 2))
        groups.add(entries)
        groups.add(entities)
        val titles = ArrayList<String>()
        titles.add("体检档案")
        titles.add("体测档案")
        val adapter = AddHealthAdapter()
        mDatabind.viewPager.apply {
            this.adapter = adapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // With the limit equal to the page count, both pages stay attached while the user
            // swipes between them.
            offscreenPageLimit = titles.size
        }
        adapter.setList(groups)
        mDatabind.indicator.bindViewPager2(
            viewPager = mDatabind.viewPager,
            mStringList = titles,
            textSize = resources.getDimension(DimenIds.font_16)
        )
    }

    override fun createObserver() {
        // A successful fetch with a null body is treated like an error: the load area shows its
        // error state and submit stays disabled.
        mViewModel.healthList.observe(this) { resultState ->
            postShowSuccess()
            parseState(
                resultState,
                onSuccess = { entries ->
                    entries?.let {
                        setupPages(it)
                        mDatabind.baseToolbar.subtitleView.isEnabled = true
                    } ?: run {
                        showLoadError()
                        ToastUtils2.showResult("获取健康数据失败", false)
                    }
                },
                onError = {
                    showLoadError()
                    ToastUtils2.showResult(it.message, false)
                }
            )
        }
        mViewModel.addResponse.observe(this) { response ->
            dismissLoading()
            response?.let {
                // Success is detected only by the server message containing the word for
                // "success". Any other message, or none, is shown as a failure toast and the
                // screen stays open.
                if (it.message?.contains("成功") == true) {
                    ToastUtils2.showResult("提交成功", true)
                    // Result code 10 tells the caller that the archive changed. onActivityResult
                    // returns the same code.
                    setResult(10)
                    finish()
                } else {
                    ToastUtils2.showResult(it.message, false)
                }
            } ?: ToastUtils2.showResult("提交失败", false)
        }
        mViewModel.updateResponse.observe(this) { response ->
            dismissLoading()
            response?.let {
                if (it.message?.contains("成功") == true) {
                    ToastUtils2.showResult("提交成功", true)
                    setResult(10)
                    finish()
                } else {
                    ToastUtils2.showResult(it.message, false)
                }
            } ?: ToastUtils2.showResult("提交失败", false)
        }
        // Each JSON payload this emits opens the web archive editor for the current child's
        // school.
        mViewModel.submitJson.observe(this) { json ->
            val schoolId = AppKvStore.getChildItemOrLogin().schoolId
            WebViewRouter.openAddArchives(
                archivesId = "12345",
                archivesType = 1,
                orgId = schoolId,
                addArchivesInfo = json,
                title = "健康档案",
                activity = this
            )
        }
    }

    override fun onClick(view: View?) {
        // Repeated taps within the guard window are dropped, keyed by this activity's class name.
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (view?.id) {
            ViewIds.iv_back -> {
                exit()
            }

            ViewIds.tv_issue -> {
                showConfirmDialog(
                    this, "确定提交档案信息？",
                    "再想想", action = {
                        showLoading()
                        val items = ArrayList<StudentBaseItem>()
                        groups.forEach { group ->
                            group.forEach { item ->
                                items.add(item)
                            }
                        }
                        healthItem?.let {
                            mViewModel.updateStudentHealth(it.id!!, items)
                        } ?: run {
                            AppKvStore.also {
                                mViewModel.addStudentHealth(
                                    childId = it.getChildItemOrLogin().childId,
                                    itemList = items,
                                    name = it.getChildItemOrLogin().childName
                                )
                            }
                        }
                    }
                )
            }
        }
    }

    /**
     * 外部控制返回键
     */
    override fun onBackPressed() {
        // A back press goes through the same confirmation as the toolbar back button instead of
        // closing at once.
        exit()
    }

    override fun isKeyboardEnabled(): Boolean = true

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 200 with result 200 closes this screen with result 10. Other results leave
        // it open.
        if (requestCode == 200) {
            if (resultCode == 200) {
                setResult(10)
                finish()
            }
        }
    }

    /**
     * Asks before leaving. Confirming finishes the screen without submitting the current edits.
     */
    fun exit() {
        showConfirmDialog(
            this, "是否退出本次编辑?",
            action = {
                finish()
            }
        )
    }
}

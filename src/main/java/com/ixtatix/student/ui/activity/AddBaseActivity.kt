/*
 * Shows a student's basic archive as an editable list for the child held in AppKvStore, lets the
 * user pick gender and a date, and submits the list. initView sets up the toolbar, attaches the
 * adapter and disables the submit subtitle. initData then shows loading and asks the view model
 * for the base data. The state observer fills the adapter through StudentItemBuilder and enables
 * submit, or shows the load-error page. Submitting goes through a confirmation dialog to the view
 * model, and the add-result observer closes the screen with result code 10 on success.
 */
package com.ixtatix.student.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.common.ClickGuard
import app.common.DateUtil
import app.common.ToastUtils2
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.student.StudentItemBuilder
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.model.entity.student.StudentBaseItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.OptionPickerUtil
import com.velritor.commonlibrary.utils.PickerUtil
import com.velritor.commonlibrary.utils.WebViewRouter
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.student.adapter.AddBaseAdapter
import com.ixtatix.student.databinding.ActivityAddBaseBinding
import com.ixtatix.student.ui.activity.vm.AddBaseViewModel
import me.hgj.jetpackmvvm.ext.parseState

class AddBaseActivity : BaseActivity<AddBaseViewModel, ActivityAddBaseBinding>(),
    View.OnClickListener {

    /**
     * Single adapter read by the listeners, the pickers, the observers and onClick; the pickers
     * write user choices back into its items' value fields.
     */
    private val baseAdapter: AddBaseAdapter by lazy { AddBaseAdapter() }

    private fun initListener() {
        baseAdapter.addChildClickViewIds(ViewIds.tv_selected)
        baseAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == ViewIds.tv_selected) {
                // Position is the adapter row index. Only rows 1 and 4 open a picker; tv_selected
                // clicks on any other row do nothing.
                when (position) {
                    1 -> {
                        OptionPickerUtil.showGenderOption(
                            this@AddBaseActivity,
                            view as TextView
                        ) {
                            // The callback receives the chosen option code: "2" stores "女" and any
                            // other code stores "男", overwriting the item's value in place.
                            if (it == "2") {
                                (baseAdapter.getItem(position) as StudentBaseItem).value = "女"
                            } else {
                                (baseAdapter.getItem(position) as StudentBaseItem).value = "男"
                            }
                        }
                    }

                    4 -> {
                        showYearMonthDay(position, view as TextView)
                    }
                }
            }
        }
    }

    private fun showYearMonthDay(position: Int, view: TextView) {
        val formatDate: DateEntity
        // The picker starts at today when the value is null or empty, and also when parsing
        // throws, so a malformed stored date still opens the picker.
        if (baseAdapter.getItem(position).value.isNullOrEmpty()) {
            formatDate = DateEntity.today()
        } else {
            formatDate = try {
                val string2Date =
                    DateUtil.string2Date((baseAdapter.getItem(position) as StudentBaseItem).value)
                DateEntity.target(string2Date)
            } catch (e: Exception) {
                DateEntity.today()
            }
        }
        // The chosen date is written to both the TextView and the item, so the shown text and the
        // submitted value stay the same.
        PickerUtil.showDatePicker(this@AddBaseActivity, formatDate) {
            view.text = it
            (baseAdapter.getItem(position) as StudentBaseItem).value = it

        }
    }

    override fun createObserver() {
        mViewModel.getStudentBaseState().observe(this) { state ->
            postShowSuccess()
            // postShowSuccess has already cleared the loading layer. Non-null data rebuilds the
            // list. Null data or an error shows the load-error page, whose retry re-runs initData
            // through the service registered in initView.
            parseState(state,
                {
                    if (it != null) {
                        baseAdapter.setList(StudentItemBuilder.buildBasicInfoItems(it))
                        // Submit stays disabled, as set in initView, until a list has loaded.
                        mDatabind.baseToolbar.subtitleView.isEnabled = true
                    } else {
                        showLoadError()
                        ToastUtils2.showResult("获取基础数据失败", false)
                    }
                },
                {
                    showLoadError()
                    ToastUtils2.showResult(it.message, false)
                })
        }

        mViewModel.getAddResult().observe(this) { response ->
            dismissLoading()
            if (response == null) {
                ToastUtils2.showResult("提交失败", false)
                return@observe
            }
            // Success is detected only by the message text; a null message counts as a failure.
            if (response.message?.contains("成功") == true) {
                ToastUtils2.showResult("提交成功", true)
                // Result code 10 is the same one set when a child screen returns 200/200 in
                // onActivityResult.
                setResult(10)
                finish()
            } else {
                ToastUtils2.showResult(response.message, false)
            }
        }

        mViewModel.getJsonResult().observe(this) {
            // The school id comes from the stored child item, and the observed value is forwarded
            // to the web page as it stands.
            val schoolId = AppKvStore.getChildItemOrLogin().schoolId
            WebViewRouter.openAddArchives("12345", 1, schoolId, it, "基础档案", this)

        }
    }

    private fun exit() {
        showConfirmDialog(this@AddBaseActivity, "是否退出本次编辑?") {
            finish()
        }
    }


    override fun initData() {
        postShowLoading()

        mViewModel.getStudentBase(AppKvStore.getChildItemOrLogin().childId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Retry on the load-error page calls initData again, which re-shows loading and
        // re-requests the data.
        loadsir = registerLoadService(mDatabind.recyclerView) { initData() }
        mDatabind.apply {
            setSupportActionBar(baseToolbar.toolbar)
            baseToolbar.setClickListener(this@AddBaseActivity)
            baseToolbar.subtitle = "提交档案"
            baseToolbar.title = "基础档案"
            baseToolbar.subtitleView.isEnabled = false
            recyclerView.adapter = baseAdapter
            initListener()
        }
    }

    override fun layoutId(): Int = LayoutIds.activity_add_base

    override fun isKeyboardEnabled(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only when both the request code and the result code are 200 does this screen set 10 and
        // close.
        if (requestCode == 200 && resultCode == 200) {
            setResult(10)
            finish()
        }
    }

    override fun onBackPressed() {
        // super is not called, so back only closes the screen through the dialog's confirm
        // callback.
        exit()
    }

    override fun onClick(v: View?) {
        // The guard is keyed by localClassName, so a rapid second tap on either toolbar button is
        // ignored.
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            ViewIds.iv_back -> {
                exit()
            }

            ViewIds.tv_issue -> {
                showConfirmDialog(this, "确定提交档案信息？", "再想想") {
                    showLoading()
                    mViewModel.addStudentBase(
                        childId = AppKvStore.getChildItemOrLogin().childId,
                        itemList = ArrayList(baseAdapter.data.map { it }),
                        likeSubject = baseAdapter.buildSelectedSubjects()
                    )
                }
            }
        }
    }

}

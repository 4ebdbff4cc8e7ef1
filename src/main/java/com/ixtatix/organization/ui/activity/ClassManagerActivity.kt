/*
 * Lists the class administrators and lets the user remove one or open a screen to add more.
 * initView wires the list, pull-to-refresh, the retry view and the result launcher to initData,
 * which starts a fetch through the view model; createObserver then fills the adapter and the "n/3"
 * header from adminList. Removal runs in order: a row's remove button records selectedPosition and
 * opens a confirm dialog, confirm calls removeAdmin, and the removeAdminResult observer drops that
 * row locally instead of fetching the list again.
 */
package com.ixtatix.organization.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.dialog.MessageDialog
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.adapter.ClassManagerAdapter
import com.ixtatix.organization.databinding.ActivityClassManagerBinding
import com.ixtatix.organization.ui.activity.vm.ClassManagerVm
import app.adapter.ImageUtils.setThrottledChildClickListener
import app.callback.ConfirmCallback
import app.common.ClickGuard
import app.common.ToastUtils2
import res.ColorRes
import res.DimenRes
import app.res3.LayoutIds
import app.res3.ViewIds
import me.hgj.jetpackmvvm.ext.parseState

@Route(path = "/organization/ClassManagerActivity")
class ClassManagerActivity : BaseActivity<ClassManagerVm, ActivityClassManagerBinding>(),
    View.OnClickListener {
    private val classManagerAdapter: ClassManagerAdapter by lazy { ClassManagerAdapter() }
    /**
     * Row index of the last remove click, with -1 meaning none yet; the removal observer reads it
     * to know which row to delete.
     */
    private var selectedPosition = -1
    /**
     * Assigned in initView and unregistered in onDestroy, so it is only valid between those two
     * calls.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>

    override fun layoutId(): Int {
        return LayoutIds.activity_class_manager
    }

    override fun initView(savedInstanceState: Bundle?) {
        setSupportActionBar(mDatabind.toolbar)
        // Registered during initView because registerForActivityResult must be called before the
        // activity reaches the started state.
        launcherResult = registerResultLauncher()
        val recyclerView = mDatabind.recyclerView
        // The retry action of the load service reruns initData, the same fetch used by
        // pull-to-refresh.
        val service = registerLoadService(recyclerView) { initData() }
        loadsir = service
        mDatabind.clickListener = this
        mDatabind.viewModel = mViewModel
        /**引入扩展的下拉刷新 */
        val swipeRefresh = mDatabind.swipeRefresh
        swipeRefresh.setupSwipeRefresh { initData() }
        recyclerView.adapter = classManagerAdapter

        /**引入扩展的分隔线 */
        recyclerView.addItemDecoration(
            this,
            ContextCompat.getColor(this, ColorRes.color_f6f6f6),
            recyclerView.resources.getDimension(DimenRes.dp_1).toInt(),
            recyclerView.resources.getDimension(DimenRes.dp_16).toInt(),
            recyclerView.resources.getDimension(DimenRes.dp_16).toInt()
        )
        initChildClickListener()
    }

    /**
     * 注册result
     */
    private fun registerResultLauncher(): ActivityResultLauncher<Intent> {
        // Only RESULT_OK from the add screen shows the spinner and reloads the list; any other
        // result leaves the current list as it is.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                mDatabind.swipeRefresh.setRefreshing(true)
                initData()
            }
        }
    }

    /**
     * 注册结果监听
     */
    override fun createObserver() {
        mViewModel.adminList.observe(this) {
            mDatabind.swipeRefresh.isRefreshing = false
            parseState(it, { list ->
                classManagerAdapter.setList(list)
                // The header shows the row count against a limit of three; for example, two admins
                // give "班级管理员（2/3）".
                mViewModel.searchKeyword.set("班级管理员（" + list.size + "/3）")
                // 加载空界面
                if (list.size == 0) {
                    postShowEmpty()
                } else {
                    // 恢复正常布局
                    postShowSuccess()
                }
            }, {
                showLoadError()
            })
        }
        mViewModel.removeAdminResult.observe(this) {
            dismissLoading()
            if (it == null) {
                ToastUtils2.showResult("移除失败", false)
            } else {
                // Success is detected only by the server message containing "成功"; a null message
                // counts as a failure.
                if (it.message?.contains("成功") == true) {
                    ToastUtils2.showResult("移除成功", true)
                    // The position is -1 only if no row was clicked, so a result with no recorded
                    // click deletes nothing.
                    if (selectedPosition != -1) {
                        // The row is removed locally, without a new fetch, so the header and empty
                        // check below count the adapter's data after removal.
                        classManagerAdapter.removeAt(selectedPosition)
                    }
                    mViewModel.searchKeyword.set("班级管理员（" + classManagerAdapter.data.size + "/3）")
                    // 加载空界面
                    if (classManagerAdapter.data.size == 0) {
                        postShowEmpty()
                    }

                } else {
                    ToastUtils2.showResult(it.message, false)
                }
            }
        }
    }

    override fun initData() {
        mDatabind.swipeRefresh.isRefreshing = true
        mViewModel.getAdminList()
    }

    private fun initChildClickListener() {
        classManagerAdapter.addChildClickViewIds(ViewIds.tv_remove)
        classManagerAdapter.setThrottledChildClickListener { _, view, position ->
            selectedPosition = position
            when (view.id) {
                ViewIds.tv_remove -> {
                    MessageDialog(this).apply {
                        setOnDialogClickListener(object : ConfirmCallback {
                            override fun confirm() {
                                showLoading("正在移除")
                                // Uses the captured position to find the userId; the observer
                                // later removes the row at selectedPosition.
                                mViewModel.removeAdmin(classManagerAdapter.getItem(position).userId)
                            }

                            override fun cancel() {
                            }
                        })
                        show()
                        // The title is set after show().
                        setTitleText("是否移除管理员")
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Taps that follow too quickly, tracked under this class name, are ignored so the add
        // screen is not launched twice.
        if (ClickGuard.isDoubleClick(localClassName)) {
            return
        }
        when (v?.id) {
            ViewIds.iv_back -> finish()
            ViewIds.toolbar_iv -> {
                val intent = Intent(this, ClassManagerAddActivity::class.java)
                // Passes the current admin count as "userSize" to the add screen.
                intent.putExtra("userSize", classManagerAdapter.data.size)
                launcherResult.launch(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        launcherResult.unregister()
    }
}

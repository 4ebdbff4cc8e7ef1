/*
 * Lists the teachers of the current class and opens TeacherSetActivity for the tapped teacher
 * through an activity-result launcher. The class id comes from AppKvStore. Loaded state is bound
 * through a shared helper. A tap on tv_set records selectedPosition and launches the settings
 * screen. handleActivityResult then uses that same position: RESULT_OK posts DELETE_TEACHER and
 * removes the row, and code 100 updates the row's subject. The launcher is registered in initView
 * and unregistered in onDestroy.
 */
package com.ixtatix.organization.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import org.greenrobot.eventbus.EventBus as EventDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.bindLoadResultDefaults
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.adapter.TeacherListAdapter
import com.ixtatix.organization.databinding.ActivityTeacherListBinding
import com.ixtatix.organization.ui.activity.vm.TeacherListVm
import app.event.EventMessage
import app.adapter.ImageUtils.setThrottledChildClickListener
import res.ColorIds
import res.DimenRes
import app.res3.LayoutIds
import app.res3.ViewIds

/**
 * 老师列表页面
 */
@Route(path = "/organization/TeacherListActivity")
class TeacherListActivity : BaseActivity<TeacherListVm, ActivityTeacherListBinding>(),
    View.OnClickListener {

    private val teacherAdapter by lazy { TeacherListAdapter() }
    /**
     * Row whose settings were last opened; null until the first tap, in which case results are
     * ignored.
     */
    private var selectedPosition: Int? = null

    /**
     * Assigned in initView, before any row click can call launch.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>

    private fun registerResultLauncher(): ActivityResultLauncher<Intent> {
        // The callback forwards every returned result, whatever its code, to handleActivityResult.
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            handleActivityResult(result)
        }
    }

    private fun handleActivityResult(result: ActivityResult) {
        // RESULT_OK removes the teacher and 100 refreshes the subject; any other code, including a
        // cancel, changes nothing.
        when (result.resultCode) {
            RESULT_OK -> {
                // 处理删除后的逻辑
                selectedPosition?.let { position ->
                    EventDispatcher.getDefault()
                        .post(
                            EventMessage(
                                EventType.DELETE_TEACHER.value,
                                teacherAdapter.getItem(position).userId
                            )
                        )
                    // The event is posted first so getItem(position) still returns the teacher
                    // being removed.
                    teacherAdapter.removeAt(position)
                }
            }

            100 -> {
                // 修改科目后刷新该项
                selectedPosition?.let { position ->
                    val teacherItem = teacherAdapter.getItem(position)
                    // The "subject" extra may be null, for example when no data Intent came back,
                    // and is passed on as it is.
                    teacherItem.newSubjectString(result.data?.getStringExtra("subject"))
                    // Only this row is rebound; the list is not reloaded.
                    teacherAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    override fun createObserver() {
        // Each state change is handed to the shared helper together with the adapter, load service
        // and refresh layout.
        mViewModel.teachers.observe(this) { state ->
            bindLoadResultDefaults(
                state,
                teacherAdapter,
                loadsir,
                mDatabind.swipeRefresh
            )
        }
    }

    override fun initData() {
        // The spinner is started here; stopping it is left to the helper used in createObserver.
        mDatabind.swipeRefresh.isRefreshing = true
        // The class id is taken from the child item stored in AppKvStore.
        mViewModel.getList(AppKvStore.getChildItemOrLogin().classId)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The launcher is created first, so it exists before the list and click listener are set
        // up.
        launcherResult = registerResultLauncher()

        loadsir = (registerLoadService(mDatabind.recyclerView) {
            initData()
        })

        // 设置Toobar
        mDatabind.toolbar.apply {
            setSupportActionBar(this.toolbar)
            this.clickListener = this@TeacherListActivity

            this.title = "老师"
        }
        // 刷新监听
        mDatabind.swipeRefresh.setupSwipeRefresh { initData() }

        mDatabind.recyclerView.apply {
            adapter = teacherAdapter

            addItemDecoration(
                this@TeacherListActivity,
                ContextCompat.getColor(this@TeacherListActivity, ColorIds.color_f6f6f6),
                size = resources.getDimension(DimenRes.dp_1).toInt(),
                startMargin = resources.getDimension(DimenRes.dp_16).toInt(),
                endMargin = resources.getDimension(DimenRes.dp_16).toInt()
            )
        }

        teacherAdapter.addChildClickViewIds(ViewIds.tv_set)
        // A throttled listener helper, so repeated quick taps on tv_set are filtered.
        teacherAdapter.setThrottledChildClickListener { _, view, position ->
            if (view.id == ViewIds.tv_set) {
                selectedPosition = position
                val intent = Intent(this, TeacherSetActivity::class.java)
                val teacherItem = teacherAdapter.getItem(position)

                // The whole teacher item is passed as an extra, so its type must fit one of the
                // Intent putExtra overloads.
                intent.putExtra("teachersItem", teacherItem)
                launcherResult.launch(intent)
            }
        }
    }

    override fun layoutId(): Int = LayoutIds.activity_teacher_list

    override fun onClick(v: View?) {
        if (v?.id == ViewIds.iv_back) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher registration made in initView.
        launcherResult.unregister()
    }

}

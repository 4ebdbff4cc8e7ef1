/*
 * Shows one class's details, its teachers list and its parents-and-children list, and lets the
 * user change the class logo or leave the class. initData asks MembersClassVm for the class info,
 * and the classInfoState observer fills the binding and both adapters. A logo change runs in
 * steps: the photo dialog opens through launcherResult, the first picked file goes to
 * uploadPicturesVm, the returned fileId goes to updateClassLogo, and logoUpdateResult finally
 * shows the local picture. Leaving the class sends the user's id to teacherSetVm, then edits the
 * cached class list in AppKvStore and restarts at the main screen. The result launcher and the
 * EventBus subscription are set up in initView and released together in onDestroy.
 */
package com.ixtatix.organization.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.event.EventMessage
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.dialog.MessageDialog
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.extension.showPhotoDialog
import com.velritor.commonlibrary.model.entity.organization.ClassChildren
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.MediaPickerUtils
import com.velritor.commonlibrary.vm.UploadPicturesVm
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.showLoading
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.R
import com.ixtatix.organization.adapter.MembersClassAdapter
import com.ixtatix.organization.adapter.TeachersClassAdapter
import com.ixtatix.organization.databinding.ActivityMembersClassBinding
import com.ixtatix.organization.ui.activity.vm.MembersClassVm
import com.ixtatix.organization.ui.activity.vm.TeacherSetVm
import app.common.ActivityStack
import app.common.ToastUtils2
import app.common.ClickGuard.isDoubleClick
import app.adapter.ImageUtils.loadImage
import app.adapter.ImageUtils.setThrottledItemClickListener as throttledItemClickListener
import java.io.File
import app.callback.ConfirmCallback
import me.hgj.jetpackmvvm.ext.parseState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.route.RouterNavigator

/**
 * 班级成员列表页面
 * 负责展示班级基本信息、教师列表、家长列表，并支持数据刷新与页面跳转
 */
@Route(path = "/organization/MembersClassActivity")
class MembersClassActivity :
    BaseActivity<MembersClassVm, ActivityMembersClassBinding>(),
    View.OnClickListener {

    // --- 状态管理与资源变量 ---
    /** 班级 Logo 的本地压缩路径 */
    private var compressPath = ""

    /** 压缩后的班级头像文件对象 */
    private var compressFile: File? = null

    /** Activity 结果回调启动器，用于图片选择结果的回调接收 */
    lateinit var launcherResult: ActivityResultLauncher<Intent>

    // --- 业务 ViewModel 委托 ---
    /** 班级相关附加业务 ViewModel（如删除老师等） */
    private val teacherSetVm: TeacherSetVm by viewModels()

    /** 媒体文件上传服务 ViewModel */
    private val uploadPicturesVm: UploadPicturesVm by viewModels()

    // --- 列表适配器 ---
    /** 教师榜单适配器 - 使用 by lazy 确保在真正使用时加载 */
    private val teachersAdapter: TeachersClassAdapter by lazy { TeachersClassAdapter() }

    /** 班级成员（家长与孩子）适配器 */
    private val classAdapter: MembersClassAdapter by lazy { MembersClassAdapter() }

    // --- 初始化辅助逻辑 ---
    /** 初始化并配置图片/媒体选择的 Launcher */
    private fun createLauncher(): ActivityResultLauncher<Intent> {
        // Called from initView, so the launcher exists before any click can pass it to
        // showPhotoDialog.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onPictureSelected(result)
        }
    }

    /** 解析图片选择结果并触发上传逻辑 */
    private fun onPictureSelected(activityResult: ActivityResult) {
        // A cancelled pick, or any result code other than RESULT_OK, is ignored without a toast.
        if (activityResult.resultCode == RESULT_OK) {

            val data = activityResult.data
            val mediaList: MutableList<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            if (mediaList.isEmpty()) {
                ToastUtils2.showResult("获取照片失败", false)
            } else {
                showLoading("正在上传头像")

                // Only the first picked item is used, even if the selector returned several.
                val localMedia = mediaList[0]
                val path = MediaPickerUtils.getEffectivePath(localMedia)
                // compressPath now holds the local picture path, and the logoUpdateResult observer
                // loads this same path into the avatar once the server reports success.
                compressPath = path
                compressFile = File(compressPath)
                val listImg = mutableListOf(compressFile!!)
                uploadPicturesVm.uploadEduFiles(listImg)
            }
        }
    }

    // --- LiveData 响应式监听 ---
    override fun createObserver() {
        // 监听班级详情查询结果
        mViewModel.classInfoState.observe(this) { resultState ->
            mDatabind.swipeRefresh.isRefreshing = false
            // parseState sends a success to the first lambda and an error to the second, which
            // swaps the page to the load-error layout.
            parseState(resultState, {
                postShowSuccess()

                //如果有内容，说明有班级信息
                mDatabind.classSetInfo = it

                // Keeps the current server logo in compressPath so the photo dialog receives it; a
                // null logoUrl becomes an empty string.
                compressPath = it.logoUrl ?: ""

                // 处理老师科目拼接 示例: "科目1、科目2"
                val sb = StringBuffer()
                for (item in it.subjects) {
                    sb.append(item.name).append("、")
                }

                // 更新 UI 列表内容
                teachersAdapter.setList(it.teachers)
                // setList replaces the whole list, so refreshing does not pile up the two
                // placeholder rows added below.
                classAdapter.setList(it.children)

                // Two placeholder rows follow the real children, one flagged isAdd and one flagged
                // isSub, and the item click handler sends both to the invite-parents screen.
                classAdapter.addData(ClassChildren("", "", isAdd = true))
                classAdapter.addData(ClassChildren("", "", isSub = true))

            }, {
                showLoadError()
                ToastUtils2.showResult(it.errorMsg, false)
            })
        }

        // 监听退出班级结果
        teacherSetVm.deleteResult.observe(this) {
            // Loading is dismissed before any branch, so the null case also clears it.
            dismissLoading()
            if (it == null) {
                ToastUtils2.showResult("退出班级失败", false)
                return@observe
            }
            // Success is detected by a keyword in the server message, not by a status field. A
            // null message counts as a failure.
            if (it.message?.contains("成功") == true) {
                ToastUtils2.showResult("退出班级成功", true)
                val user = AppKvStore.getUserDataOrLogin()
                val list = user?.classList?.toMutableList()
                // 本地移除该班级
                list?.run {
                    val iterator = this.iterator()
                    while (iterator.hasNext()) {
                        // Each step compares against the classId of the child currently stored in
                        // AppKvStore.
                        if (iterator.next().classId == AppKvStore.getChildItemOrLogin().classId) {
                            iterator.remove()
                            // The edited copy is written back to the stored user data only when a
                            // matching class was removed.
                            AppKvStore.getUserDataOrLogin()?.classList = this
                            // If classes remain, the first one becomes current; for example,
                            // leaving A from [A, B] makes B current, and leaving the last class
                            // sets both id and name to empty strings.
                            if (this.size > 0) {
                                AppKvStore.getChildItemOrLogin().classId = this[0].classId
                                AppKvStore.getChildItemOrLogin().className = this[0].className
                            } else {
                                AppKvStore.getChildItemOrLogin().classId = ""
                                AppKvStore.getChildItemOrLogin().className = ""
                            }
                            break
                        }
                    }
                }

                // Clearing the whole activity stack and reopening the main screen makes every
                // screen reload against the newly chosen class.
                ActivityStack.finishAll()
                RouterNavigator.navigateTo("/main/MainActivity")

            } else {
                ToastUtils2.showResult(it.message, false)
            }
        }

        // 监听图片上传结果
        uploadPicturesVm.uploadResult.observe(this) {
            parseState(it, { files ->
                if (files.size != 0) {
                    // Only the first uploaded file's fileId is sent, and the loading dialog stays
                    // up until logoUpdateResult arrives.
                    mViewModel.updateClassLogo(files[0].fileId)
                } else {
                    ToastUtils2.showResult("上传班级图标失败", false)
                    dismissLoading()
                }
            }, {
                ToastUtils2.showResult("上传班级图标失败", false)
                dismissLoading()
            })
        }

        mViewModel.logoUpdateResult.observe(this) {
            dismissLoading()
            if (it == null) {
                ToastUtils2.showResult("上传班级图标失败", false)
                return@observe
            }
            if (it.message?.contains("成功") == true) {
                // The avatar shows the local file at compressPath, not a URL returned by the
                // server.
                loadImage(mDatabind.avatarImage, compressPath)

                ToastUtils2.showResult("上传班级图标成功", true)
            } else {
                ToastUtils2.showResult(it.message, false)
            }
        }
    }

    override fun initData() {
        // Also runs from the load-error retry and from swipe refresh, and each call fetches the
        // class again.
        mViewModel.getClassInfo()
        // 管理员无法退出班级，禁用底部的退出班级按钮
        if (AppKvStore.getAdmin() == 1) {
            // onClick repeats the admin check for the same button id, so an admin is also stopped
            // there.
            mDatabind.actionButton.isEnabled = false // 管理员禁止退出
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must come before any click handler can reach showPhotoDialog, since launcherResult is
        // lateinit.
        launcherResult = createLauncher()
        // 注册事件总线订阅，接收如“删除老师成功”的通知
        EventBus.getDefault().register(this)

        // 注册空数据/错误重试布局
        val registerLoadService = registerLoadService(mDatabind.rootLayout) {
            // The retry callback shows the loading layout again and then repeats the initial
            // fetch.
            loadsir.showLoading()
            initData()
        }
        loadsir = registerLoadService

        // 绑定主要点击监听
        mDatabind.setClickListener(this)

        // 设置工具栏
        mDatabind.toolbar.run {
            // The toolbar binding holds its own Toolbar view, and that view becomes the action
            // bar.
            setSupportActionBar(this.toolbar)
            setClickListener(this@MembersClassActivity)
            setTitle("班级成员")
        }

        // 默认显示加载视图
        postShowLoading()

        // 配置下拉刷新监听
        mDatabind.swipeRefresh.setupSwipeRefresh {
            initData()
        }

        // 初始化列表样式
        initRecyclerViews()

    }

    /** 初始化各种 RecyclerView 的适配器绑定与点击事件 */
    private fun initRecyclerViews() {
        // 教师列表
        mDatabind.inviteList.run {
            adapter = teachersAdapter
            isNestedScrollingEnabled = false
            addItemDecoration(
                this@MembersClassActivity,
                size = resources.getDimension(R.dimen.dp_10).toInt(),
                isDrawFront = true,
                isDrawEnd = true
            )
        }
        // 班级成员列表
        mDatabind.membersList.run {
            adapter = classAdapter
            isNestedScrollingEnabled = false
            addItemDecoration(
                this@MembersClassActivity,
                size = resources.getDimension(R.dimen.dp_10).toInt(),
                isDrawFront = true,
                isDrawEnd = true
            )

            // 特定 item 点击处理（如邀请家长）
            classAdapter.throttledItemClickListener { _, _, position ->
                if (classAdapter.getItem(position).isAdd || classAdapter.getItem(position).isSub)
                    // Only the two placeholder rows respond to taps; a tap on a real child row
                    // does nothing here.
                    RouterNavigator.navigateTo("/organization/InviteParentsActivity")
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_members_class
    }

    /** 处理各类点击事件的集中分发中心 */
    override fun onClick(v: View?) {
        // 防抖处理
        if (isDoubleClick(this.localClassName))
            return

        when (v?.id) {
            // --- 基础导航 ---
            R.id.iv_back -> finish()

            R.id.tv_teacher -> { // 跳转教师详细
                RouterNavigator.navigateTo("/organization/TeacherListActivity")
            }

            R.id.tv_student -> { // 跳转家长页面
                RouterNavigator.navigateTo("/organization/ParentsStudentsActivity")
            }

            R.id.ll_set_Admin -> { // 管理员设置
                RouterNavigator.navigateTo("/organization/ClassManagerActivity")
            }

            // An admin is rejected with a toast before any dialog opens.
            R.id.btn -> {  // 退出班级

                // 如果是管理员，禁止退出
                if (AppKvStore.getAdmin() == 1) {
                    ToastUtils2.showResult("您是管理员，无法退出", false)
                    return
                }

                val dialog = MessageDialog(this)
                dialog.setOnDialogClickListener(object : ConfirmCallback {
                    override fun confirm() {
                        val data = AppKvStore.getUserDataOrLogin()
                        val userId = data?.userId
                        // The current user's own id is passed to deleteTeacher, and the
                        // deleteResult observer handles the reply.
                        teacherSetVm.deleteTeacher(userId!!)
                    }

                    override fun cancel() {

                    }
                })
                // The dialog texts are set after show().
                dialog.show()
                dialog.setTitleText("退出班级后，无法查看该班级信息")
                dialog.setCancelText("再想想")
                dialog.setConfirmText("确认退出")
            }


            // --- 班级头像修改 ---
            R.id.iv_class_cover, R.id.iv_take_photos -> {
                showPhotoDialog(this, launcherResult, compressPath)
            }

            // --- 跳转生成邀请码页面 ---
            R.id.ll_code -> {
                RouterNavigator.navigateTo("/organization/ClassCodeInviteActivity")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the launcher and EventBus registration in initView; a
        // later event no longer reaches this activity.
        launcherResult.unregister()
        EventBus.getDefault().unregister(this)
    }

    // --- 事件订阅处理 ---
    /** 处理全局及其特殊事件，匹配具体业务如删除教师 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(event: EventMessage) {
        // 如果通知教师已被删除，则从教师列表中过滤剔除
        if (event.type == EventType.DELETE_TEACHER.value) {
            // The index is counted by hand so removeAt can target the matching row; the loop
            // breaks right after the removal, so the iterator is never advanced over the changed
            // list.
            val iterator = teachersAdapter.data.iterator()
            var index = 0
            for (parentSColumn in iterator) {
                // event.data is matched against each teacher's userId, and only the first match is
                // removed.
                if (parentSColumn.userId == event.data) {
                    teachersAdapter.removeAt(index)
                    // 删除后列表已改变，停止遍历
                    break
                }
                index++
            }
        }
    }
}

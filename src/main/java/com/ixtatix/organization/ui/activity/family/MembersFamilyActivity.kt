/*
 * Runs a family settings screen that loads the family record first and then its member list, and
 * shows the members in a RecyclerView. Both loads go through FamilyMemberVm, which also holds the
 * shared familyInfo and members that every handler reads and changes. Clicks open child screens
 * through one result launcher, and the result codes that come back either patch a single member in
 * place or reload everything. Quitting goes through MembersFamilyVm.quitResult and, on success,
 * wipes stored data and sends the user to login. An EventBus event reloads only the member list.
 */
package com.ixtatix.organization.ui.activity.family

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.vm.FamilyMemberVm
import com.ixtatix.baselibrary.app.extension.addItemDecorationDefaults
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.app.extension.showError
import com.ixtatix.baselibrary.app.extension.showLoading
import com.ixtatix.baselibrary.app.extension.stopRefreshDelayed
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.adapter.MembersFamilyAdapter
import com.ixtatix.organization.databinding.ActivityMembersFamilyBinding
import com.ixtatix.organization.ui.activity.family.vm.MembersFamilyVm
import me.hgj.jetpackmvvm.ext.parseState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.ClickGuard
import app.common.ImageLoader
import app.common.ToastUtils2
import app.common.ActivityStack
import app.route.RouterNavigator
import res.DimenRes
import app.res3.LayoutIds
import app.res3.StringRes
import app.res3.ViewIds
import app.event.EventMessage

@Route(path = "/organization/MembersFamilyActivity")
class MembersFamilyActivity :
    BaseActivity<MembersFamilyVm, ActivityMembersFamilyBinding>(),
    View.OnClickListener {
    /**
     * Holds the familyInfo and members shared by the observers, the click handlers and the result
     * callback; adapter positions match indices in members.
     */
    private val familyMemberVm: FamilyMemberVm by viewModels<FamilyMemberVm>()
    private val familyAdapter: MembersFamilyAdapter by lazy { MembersFamilyAdapter() }
    /**
     * Assigned in initView; onClick and onDestroy read it, so reaching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var launcherResult: ActivityResultLauncher<Intent>
    override fun layoutId(): Int = LayoutIds.activity_members_family

    /**
     * Only the family request starts here; the member list is requested from the familyState
     * success observer, so retry, swipe refresh and result code 500 all reload the family first
     * and then the members.
     */
    override fun initData() {
        familyMemberVm.loadFamily()
    }

    /**
     * registerForActivityResult must be called before the activity reaches STARTED, which is why
     * initView calls this. Result codes not matched below, including RESULT_CANCELED, are ignored.
     */
    fun registerResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    // Reads the name from AppKvStore rather than from the result extras; only the
                    // avatar url comes from the returned intent.
                    mDatabind.nameText.text = AppKvStore.getStringOrLogin("key_family_name")
                    ImageLoader.load(result.data?.getStringExtra("url"), mDatabind.avatarImage)
                }

                100 -> {
                    val userId = result.data?.getStringExtra("userId")
                    // Linear scan by userId; the first match is updated and only its row is
                    // redrawn through notifyItemChanged(index). When no member matches, nothing
                    // changes.
                    for ((index, item) in familyMemberVm.members.withIndex()) {
                        if (item.userId == userId) {
                            val followId = result.data?.getStringExtra("followId")
                            item.followId = followId
                            familyAdapter.notifyItemChanged(index)
                            break
                        }
                    }
                }

                200 -> {
                    val userId = result.data?.getStringExtra("userId")
                    // Same in-place pattern for relationId and relationName; either becomes null
                    // when the extra is absent.
                    folder@ for ((index, item) in familyMemberVm.members.withIndex()) {
                        if (item.userId == userId) {
                            item.relationId = result.data?.getStringExtra("relationId")
                            item.relationName = result.data?.getStringExtra("relationName")
                            familyAdapter.notifyItemChanged(index)
                            break@folder
                        }
                    }
                }

                300 -> {
                    // Swaps the whole object at the matching index rather than copying fields; a
                    // missing parcel skips the update.
                    var parents = result.data?.getParcelableExtra<FamilyMemberItem>("parentsItem")
                    if (parents != null) {
                        for ((index, item) in familyMemberVm.members.withIndex()) {
                            if (item.userId == parents.userId) {
                                familyMemberVm.members[index] = parents
                                // 更新列表
                                familyAdapter.notifyItemChanged(index)
                                break
                            }
                        }
                    }
                }

                400 -> {
                    //转让后原家庭主用户的 isMaster 应该要修改为 false
                    familyMemberVm.familyInfo?.isMaster = false
                    mDatabind.familyInfo = familyMemberVm.familyInfo
                    // Follows the rule used in createObserver that the quit button is enabled only
                    // for a non-master.
                    mDatabind.confirmButton.isEnabled = true
                }
                500 -> {
                    // Shows the loading layer, then reloads the family and, through its observer,
                    // the members.
                    loadsir.showLoading()
                    initData()
                }
            }
        }
    }

    fun initRecyclerView() {
        mDatabind.memberList.run {
            adapter = familyAdapter
            isNestedScrollingEnabled = false
            // Converts the dp_10 dimension to pixels and truncates it with toInt, for example 27.5
            // becomes 27.
            val itemMarginH = resources.getDimension(DimenRes.dp_10).toInt()
            addItemDecorationDefaults(
                this@MembersFamilyActivity,
                itemMarginH,
                includeEdge = true,
                justItemMarginH = true
            )
        }
    }


    /**
     * The family observer chains into the member request, so the member observer only fires after
     * a successful family load or after a refresh event.
     */
    override fun createObserver() {
        // 家庭接口状态
        familyMemberVm.familyState.observe(this) { resultState ->
            parseState(
                resultState,
                onSuccess = { familyInfo ->
                    familyMemberVm.familyInfo = familyInfo
                    mDatabind.familyInfo = familyMemberVm.familyInfo
                    AppKvStore.setFamilyName(familyInfo.name)
                    familyMemberVm.loadFamilyMembers()
                    mDatabind.confirmButton.run {
                        // A master cannot quit, so the button is disabled for them; onClick also
                        // checks this for the same case.
                        isEnabled = !familyInfo.isMaster
                    }
                },
                onError = {
                    loadsir.showError()
                    ToastUtils2.showResult("获取家庭信息失败：" + it.errorMsg, false)
                }
            )
        }

        // 成员列表接口状态
        familyMemberVm.memberListState.observe(this, { resultState ->
            familyMemberVm.members = resultState.listData
            // Stops the refresh indicator whether the request succeeded or failed.
            stopRefreshDelayed(mDatabind.swipeRefreshLayout)
            // The count comes from listData even on failure.
            mDatabind.memberCount = resultState.listData.size
            if (resultState.isSuccess) {
                loadsir.showSuccess()
                // An empty list shows the empty state and leaves the rows the adapter already had
                // untouched.
                if (resultState.listData.isEmpty()) {
                    loadsir.showEmpty()
                } else {
                    familyAdapter.setList(familyMemberVm.members)
                }
            } else {
                loadsir.showError()
                ToastUtils2.showResult(resultState.errorMsg, false)
            }
        })

        // On success, clears every stored key-value, finishes every activity in the stack and
        // routes to login.
        mViewModel.quitResult.observe(this) {
            parseState(
                it,
                onSuccess = {
                    AppKvStore.clearAll()
                    ActivityStack.finishAll()
                    RouterNavigator.navigateTo("/main/Login")
                },
                onError = {
                    ToastUtils2.showResult(it.errorMsg, false)
                }
            )
        }
    }

    /**
     * The launcher is registered first so it exists before any click; the load-service retry
     * callback shows loading and then repeats the full family and member load.
     */
    override fun initView(savedInstanceState: Bundle?) {
        launcherResult = registerResultLauncher()
        EventBus.getDefault().register(this)
        loadsir = (
            registerLoadService(mDatabind.rootLayout) {
                loadsir.showLoading()
                initData()
            }
        )
        mDatabind.clickListener = this
        setSupportActionBar(mDatabind.toolbar.toolbar)
        mDatabind.toolbar.clickListener = this
        mDatabind.toolbar.title = "家庭设置"

        postShowLoading()
        mDatabind.swipeRefreshLayout.setupSwipeRefresh {
            initData()
        }
        initRecyclerView()
    }


    override fun onClick(view: View?) {
        // The throttle is keyed by localClassName, so all buttons on this screen share one
        // double-click window.
        if (ClickGuard.isDoubleClick(localClassName)) {
            return
        }
        val intent: Intent

        when (view?.id) {
            ViewIds.iv_back -> finish()
            ViewIds.iv_family_cover -> {
                // familyInfo stays null until the first family request succeeds.
                if (familyMemberVm.familyInfo == null) {
                    ToastUtils2.showResultRes(StringRes.wait_data_hint, false)
                    return
                }
                intent = Intent(this, FamilySetActivity::class.java)
                intent.putExtra("family_url", familyMemberVm.familyInfo?.coverUrl)
                launcherResult.launch(intent)
            }
            ViewIds.tv_member -> {
                // memberListState.value stays null until the first member response arrives,
                // whether it succeeds or fails.
                if (familyMemberVm.memberListState.value == null) {
                    ToastUtils2.showResultRes(StringRes.wait_data_hint, false)
                    return
                }
                intent = Intent(this, FamilyMemberActivity::class.java)
                intent.putParcelableArrayListExtra(
                    "memberList", familyMemberVm.members
                )
                launcherResult.launch(intent)
            }

            ViewIds.ll_turn_over -> {
                if (familyMemberVm.memberListState.value == null) {
                    ToastUtils2.showResultRes(StringRes.wait_data_hint, false)
                    return
                }
                // 可转让家庭主的用户，也就是普通家家长
                val adult = arrayListOf<FamilyMemberItem>()
                // Only members whose type is 2 and who are not master are offered; the screen
                // still opens when none qualify, with an empty list.
                if (familyMemberVm.members.isNotEmpty()) {
                    familyMemberVm.members.forEach {
                        if (it.type == 2 && !it.isMaster) {
                            adult.add(it)
                        }
                    }
                }
                intent = Intent(this, TransferParentsActivity::class.java)
                    .putParcelableArrayListExtra("memberList", adult)
                launcherResult.launch(intent)
            }

            ViewIds.ll_move -> {
                if (familyMemberVm.memberListState.value == null) {
                    ToastUtils2.showResultRes(StringRes.wait_data_hint, false)
                    return
                }
                // Starts without extras; the 500 result code from this launcher reloads all data.
                intent = Intent(this, RemoveMembersActivity::class.java)
                launcherResult.launch(intent)
            }
            ViewIds.btn -> {
                if (familyMemberVm.familyInfo == null) {
                    ToastUtils2.showResultRes(StringRes.wait_data_hint, false)
                    return
                }
                // familyInfo was checked for null just above, so the non-null assertion holds
                // here.
                if (familyMemberVm.familyInfo?.isMaster!!) {
                    ToastUtils2.showResult("您是家主，无法退出家庭", true)
                    return
                }
                showConfirmDialog(
                    this,
                    title = "确定退出家庭？您将无法登录",
                    action = {
                        mViewModel.quitFamily()
                    }
                )
            }
        }
    }

    /**
     * Unregisters the launcher and the EventBus subscriber so that no callbacks reach the
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        launcherResult.unregister()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode delivers the event on the main thread, where the LiveData and adapter work
     * run. Only UPDATE_STUDENT triggers a reload, and it reloads the members without the family
     * record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(event: EventMessage) {
        if (event.type == EventType.UPDATE_STUDENT.value) {
            familyMemberVm.loadFamilyMembers()
        }
    }
}

/*
 * Shows the selected child's class home: a collapsing header with the child's avatar and a tabbed
 * set of archive pages, or an empty view that invites the user to join a class. A class list
 * request feeds the listState observer, which picks the stored child (the matching classId, else
 * the first item) and saves it in AppKvStore. That observer builds the tabs once through
 * setViewState, then starts the chain loginForEdu, then loadUserInfo, then setAdmin. Family data
 * loads 300 ms after each list request, and pendingRefresh decides whether a family result also
 * fetches members. The app bar offset listener is attached only while resumed and writes header
 * alpha into the activity-scoped HomeBgVm.
 */
package com.drarovan.home.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.model.entity.organization.ChildListItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.vm.ClassListVm
import com.velritor.commonlibrary.vm.FamilyMemberVm
import com.velritor.commonlibrary.vm.HomeBgVm
import com.velritor.commonlibrary.extension.showPhotoDialog2
import com.ixtatix.baselibrary.app.extension.bindViewPager2
import com.ixtatix.baselibrary.app.extension.setupManagerPager
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.stopRefreshDelayed
import com.ixtatix.baselibrary.base.BaseFragment
import com.drarovan.home.databinding.FragmentHomeClassBinding
import com.drarovan.home.dialog.HomeClassDialog
import com.drarovan.home.dialog.showFamilyDialog
import com.drarovan.home.ui.activity.HomeSearchActivity
import com.drarovan.home.ui.activity.UploadPhotoActivity
import com.drarovan.home.ui.fragment.vm.HomeClassVm
import app.adapter.loadAvatar
import app.common.ActivityStack
import app.common.ClickGuard
import app.common.ToastUtils2
import app.route.RouterNavigator
import app.event.EventMessage
import kotlin.math.abs
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Home · 首页组织架构Fragment（班级Tab视图）
 *
 */
class HomeClassFragment : BaseFragment<HomeClassVm, FragmentHomeClassBinding>(), View.OnClickListener {

    /**
     * Activity-scoped, so family info and members are shared with other fragments of the same
     * activity; the family dialog reads them from here.
     */
    private val familyViewModel by activityViewModels<FamilyMemberVm>()

    /**
     * Activity-scoped header state (alpha, emptyClass, searchIconVisible, deleteIndex) written
     * here for other observers in the activity.
     */
    private val homeBgViewModel by activityViewModels<HomeBgVm>()

    private val classListViewModel by viewModels<ClassListVm>()

    /**
     * Stays null until setupTabs runs, so null means the tabs are not built yet; the list observer
     * relies on this to build them only once.
     */
    private var fragmentList: ArrayList<Fragment>? = null

    /**
     * Filled in step with fragmentList, so index i of both lists refers to the same tab.
     */
    private lateinit var titles: ArrayList<String>

    /**
     * Set up once in initView, guarded by isInitialized, and unregistered in onDestroy.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>

    /**
     * Allows one automatic reload after a 401 for the whole life of the fragment; it is never
     * reset, so any later 401 shows the error toast.
     */
    private var retriedAfterUnauthorized = false

    /**
     * Copy of the last non-empty class list; the class dialog needs it, and while it is empty a
     * tap reloads instead.
     */
    private val childList: ArrayList<ChildListItem> = ArrayList()

    /**
     * True means the next successful family result should also load members; visibility changes
     * and swipe refresh set it, and each family success clears it.
     */
    private var pendingRefresh = true

    // 注册启动器
    private fun registerLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            handleLaunchResult(result)
        }
    }

    // 处理结果回调
    private fun handleLaunchResult(result: ActivityResult) {
        // Only RESULT_OK reloads the list, so the header avatar is reloaded from fresh data; a
        // cancelled upload leaves the screen unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            mDatabind.refreshLayout.isRefreshing = true
            classListViewModel.loadList()
        }
    }

    /**
     * Kept in a field so the same instance added in onResume can be removed in onPause.
     */
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        onAppBarOffsetChanged(appBarLayout, verticalOffset)
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Pull-to-refresh is allowed only while the bar is fully expanded, so scrolling back
        // through the header is not taken as a refresh.
        mDatabind.refreshLayout.isEnabled = verticalOffset == 0
        // verticalOffset is 0 when expanded and grows negative while collapsing; for example, -130
        // gives 1 + (-130 / 260) = 0.5.
        val alpha = when {
            verticalOffset == 0 -> 1.0f
            verticalOffset < -requireContext().dp2px(260) || abs(verticalOffset) >= appBarLayout.totalScrollRange -> 0f
            else -> (1 + (verticalOffset / 260f)).coerceAtLeast(0f)
        }
        // Values outside 0..1 are dropped; the else branch is held at 0, so an offset of -390
        // gives 0 rather than -0.5.
        if (alpha in 0.0..1.0) {
            homeBgViewModel.alpha.value = alpha
        }
    }

    /**
     * 可见状态变化时刷新数据
     */
    fun onVisibilityChanged(visible: Boolean) {
        // With no stored child nothing is reloaded, and pendingRefresh keeps its previous value.
        if (AppKvStore.getChildItem() == null) return

        // Remembered so the family observer loads members only when the screen has just been
        // shown.
        pendingRefresh = visible

        // isVisible is the fragment's own state; the reload starts only when it and the requested
        // visibility are both true.
        if (isVisible && visible) {
            mDatabind.refreshLayout.isRefreshing = true
            lazyLoadData()
        }

        // Expanding the bar also re-enables pull-to-refresh through onAppBarOffsetChanged; the
        // current tab page is refreshed only on becoming visible.
        if (fragmentList != null) {
            mDatabind.appBarLayout.setExpanded(true, true)
            if (visible) {
                val fragment =
                    fragmentList!!.getOrNull(mDatabind.viewPager.currentItem) as BaseFragment<*, *>?
                fragment?.refreshData()
            }
        }
    }

    /** A tab whose module is not in the build is left out, as the main screen does. */
    private fun addTab(title: String, path: String) {
        // A null route result returns before either list is touched, which keeps titles and
        // fragmentList aligned.
        val fragment = RouterNavigator.getFragment(path) ?: return
        titles.add(title)
        fragmentList?.add(fragment)
    }

    private fun setupTabs() {
        // New lists on each call, so the tabs are replaced rather than appended to.
        titles = arrayListOf()
        fragmentList = arrayListOf()

        addTab("成长记录", "/student/HomeGrowthRecordFrag")
        addTab("影像档案", "/student/HomeAlbumFragment")
        addTab("动态足迹", "/student/HomeDynamicFragment")

        // With classType "1" at most five tabs are added; any other value allows up to eight.
        if (AppKvStore.getChildItemOrLogin().classType != "1") {
            addTab("学科档案", "/student/HomeSubjectFragment")

            addTab("荣誉档案", "/student/HomeHonorFragment")

            addTab("职务档案", "/student/HomeJobFragment")
        }

        addTab("健康档案", "/student/HomeHealthFragment")

        addTab("基础档案", "/student/HomeBaseFragment")

        // fragmentList is not null here because it was assigned at the top of this method.
        mDatabind.viewPager.setupManagerPager(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            fragmentList!!
        )
        val textSize = resources.getDimension(com.drarovan.home.R.dimen.font_16)
        val defaultColor = ContextCompat.getColor(requireContext(), com.drarovan.home.R.color.color_8f191f25)
        val selectColor = ContextCompat.getColor(requireContext(), com.drarovan.home.R.color.color_76D11F)
        // Selecting a tab hides the search icon through the shared view model, which the
        // searchIconVisible observer applies to the icon.
        mDatabind.magicIndicator.bindViewPager2(
            viewPager = mDatabind.viewPager,
            mStringList = titles,
            textSize = textSize,
            scale = 0.75f,
            colorNormal = defaultColor,
            colorSelected = selectColor,
            action = {
                homeBgViewModel.searchIconVisible.value = false
            }
        )
    }

    /**
     * Runs from initView and again from the first non-empty list result while the tabs are not
     * built.
     */
    private fun setViewState() {
        mDatabind.refreshLayout.isRefreshing = true
        val store = AppKvStore
        if (store.getChildItem() == null) {
            // emptyClass lets other observers in the activity react to the missing class.
            homeBgViewModel.emptyClass.value = true
            mDatabind.emptyView.root.visibility = View.VISIBLE
            mDatabind.hiddenGroup.visibility = View.GONE
        } else {
            mDatabind.setChildItem(store.getChildItemOrLogin())
            // gender 2 picks default avatar 4; any other value picks 3.
            val defaultIcon = if (store.getChildItemOrLogin().gender == 2) 4 else 3
            mDatabind.avatarImage.loadAvatar(store.getChildItemOrLogin().studentProfile, defaultIcon)
            // Launched on the view lifecycle scope, so the work runs on the main thread and is
            // cancelled along with the view.
            viewLifecycleOwner.lifecycleScope.launch {
                setupTabs()
            }
        }
        // Wired in both branches, so the join button works whenever the empty view is shown later.
        setOnclickNoRepeat(mDatabind.emptyView.button) {
            RouterNavigator.navigateTo("/organization/JoinClassActivity")
        }
    }

    override fun createObserver() {
        // Each result stops the refresh spinner before its outcome is handled.
        classListViewModel.listState.observe(viewLifecycleOwner) { resultState ->
            stopRefreshDelayed(mDatabind.refreshLayout)
            parseState(
                resultState = resultState,
                onSuccess = {
                    if (it.isNotEmpty()) {
                        // Replaced rather than appended, so the class dialog shows only the latest
                        // list.
                        childList.clear()
                        childList.addAll(it)
                        mDatabind.hiddenGroup.visibility = View.VISIBLE
                        mDatabind.emptyView.root.visibility = View.GONE
                        // 检查存储的 classId 是否匹配返回的列表
                        var matchFound = it.any { item ->
                            if (AppKvStore.getChildItemOrLogin().classId == item.classId) {
                                AppKvStore.setChildData(item)
                                true
                            } else false
                        }
                        // 如果没有找到匹配的 classId，则使用列表中的第一个元素
                        if (!matchFound) {
                            AppKvStore.setChildData(it[0])
                        }
                        // Tabs are built only on the first non-empty result; later reloads update
                        // only the header data.
                        if (fragmentList == null) {
                            setViewState()
                        }
                        val defaultIcon = if (AppKvStore.getChildItemOrLogin().gender == 2) 4 else 3
                        mDatabind.avatarImage.loadAvatar(AppKvStore.getChildItemOrLogin().studentProfile, defaultIcon)

                        // Each non-empty list restarts the chain whose last step is setAdmin.
                        mViewModel.loginForEdu()
                    } else {
                        // An empty list clears the stored child, so the getChildItem checks
                        // elsewhere see no class.
                        AppKvStore.clearChildData()
                        homeBgViewModel.emptyClass.value = true
                        mDatabind.hiddenGroup.visibility = View.GONE
                        mDatabind.emptyView.root.visibility = View.VISIBLE
                    }
                },
                onError = {
                    if (it.errCode == 401 && !retriedAfterUnauthorized) {
                        retriedAfterUnauthorized = true
                        classListViewModel.loadList()
                    } else {
                        ToastUtils2.showResult(it.errorMsg, false)
                    }
                }
            )
        }
        // The class task button requires this value to be non-null; a success or an error result
        // both make it non-null.
        classListViewModel.userInfoState.observe(viewLifecycleOwner) { resultState ->
            parseState(
                resultState = resultState,
                onSuccess = {
                    AppKvStore.setAdmin(it.isAdmin)
                },
                onError = {
                    ToastUtils2.showResult("获取班级信息失败", false)
                },
            )
        }
        mViewModel.loginForEduResult.observe(viewLifecycleOwner) { resultState ->
            parseState(
                resultState = resultState,
                onSuccess = {
                    classListViewModel.loadUserInfo()
                },
                onError = {
                    ToastUtils2.showResult(it.errorMsg, false)
                },
            )
        }

        // The family is saved in AppKvStore and kept on the shared view model for the family
        // dialog.
        familyViewModel.familyState.observe(viewLifecycleOwner) { resultState ->
            parseState(
                resultState = resultState,
                onSuccess = {
                    AppKvStore.setFamilyId(it.id)
                    AppKvStore.setFamilyName(it.name)
                    familyViewModel.familyInfo = it
                    if (pendingRefresh) {
                        familyViewModel.loadFamilyMembers()
                    }
                    pendingRefresh = false
                },
                onError = {
                    ToastUtils2.showResult(it.errorMsg, false)
                },
            )
        }
        familyViewModel.memberListState.observe(viewLifecycleOwner) { pageResult ->
            if (pageResult.isSuccess) {
                familyViewModel.members = pageResult.listData
            } else {
                ToastUtils2.showResult(pageResult.errorMsg, false)
            }
        }
        // A successful quit logs the user out completely: storage cleared, every activity
        // finished, then the login screen opened.
        mViewModel.familyQuitResult.observe(viewLifecycleOwner) { resultState ->
            parseState(
                resultState = resultState,
                onSuccess = {
                    AppKvStore.clearAll()
                    ActivityStack.finishAll()
                    RouterNavigator.navigateTo("/main/Login")
                },
                onError = {
                    ToastUtils2.showResult(it.errorMsg, false)
                },
            )
        }
        homeBgViewModel.searchIconVisible.observe(viewLifecycleOwner) {
            mDatabind.iconSearch.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The guard avoids a second registration when the view is recreated while this instance
        // survives; unregistration happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        if (!::launcherResult.isInitialized) launcherResult = registerLauncher()
        mDatabind.setClickListener(this)
        // A swipe sets pendingRefresh so members reload too, hides the search icon and refreshes
        // the current tab page.
        mDatabind.refreshLayout.setupSwipeRefresh {
            pendingRefresh = true
            lazyLoadData()
            if (fragmentList != null) {
                homeBgViewModel.searchIconVisible.value = false
                val fragment =
                    fragmentList!!.getOrNull(mDatabind.viewPager.currentItem) as BaseFragment<*, *>?
                fragment?.refreshData()
            }
        }
        // If a child is already stored, the header and tabs are built from stored data before any
        // list result arrives.
        setViewState()
    }

    override fun layoutId() = com.drarovan.home.R.layout.fragment_home_class

    override fun lazyLoadData() {
        classListViewModel.loadList()
        // The family load is delayed 300 ms and skipped if the fragment has been detached by then,
        // since context is null.
        mDatabind.iconMore.postDelayed({
            context?.let {
                familyViewModel.loadFamily()
            }
        }, 300)
    }

    override fun onClick(view: View?) {
        // Repeated taps are filtered by a guard keyed on the activity's class name.
        if (ClickGuard.isDoubleClick(requireActivity().localClassName)) return
        when (view?.id) {
            com.drarovan.home.R.id.tv_search -> {
                startActivity(Intent(requireActivity(), HomeSearchActivity::class.java))
            }
            com.drarovan.home.R.id.iv_class -> {
                // Until a list has arrived the class dialog cannot open, so the tap starts a
                // reload instead.
                if (childList.isEmpty()) {
                    ToastUtils2.showResult("正在请求数据,稍后在试", false)
                    lazyLoadData()
                    return
                }
                HomeClassDialog(requireContext(), childList).show()
            }

            com.drarovan.home.R.id.iv_family -> {
                showFamilyDialog(requireContext(), familyViewModel.familyInfo, familyViewModel.members) {
                    mViewModel.quitFamily()
                }
            }
            com.drarovan.home.R.id.cl_class_photo -> {
                RouterNavigator.navigateTo("/album/ClassAlbumActivity")
            }
            com.drarovan.home.R.id.cl_class_task -> {
                if (AppKvStore.getChildItem() == null) {
                    ToastUtils2.showResult("必须先加入班级", false)
                } else if (classListViewModel.userInfoState.value == null) {
                    ToastUtils2.showResult("等待获取班级信息...", false)
                } else {
                    RouterNavigator.navigateTo("/task/ClassTaskActivity")
                }
            }
            com.drarovan.home.R.id.iv_delete -> {
                // Only reports the current tab index; observers of deleteIndex act on it.
                homeBgViewModel.deleteIndex.value = mDatabind.viewPager.currentItem
            }
            com.drarovan.home.R.id.head -> {
                showPhotoDialog2(requireActivity(), AppKvStore.getChildItemOrLogin().studentProfile) {
                    val intent =
                        Intent(requireActivity(), UploadPhotoActivity::class.java).putExtra(
                            "childId",
                            AppKvStore.getChildItemOrLogin().childId
                        )
                    // When the upload returns RESULT_OK, handleLaunchResult reloads the list and
                    // the avatar.
                    launcherResult.launch(intent)
                }
            }
            com.drarovan.home.R.id.cl_drafts -> {
                RouterNavigator.navigateTo("/publish/DraftsClassActivity")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Done in onDestroy rather than onDestroyView, matching the guarded setup in initView that
        // survives view recreation.
        launcherResult.unregister()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 处理事件总线的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainEvent(event: EventMessage) {
        // Only UPDATE_STUDENT events reload members; other event types are ignored.
        if (event.type == EventType.UPDATE_STUDENT.value) {
            familyViewModel.loadFamilyMembers()
        }
    }

    override fun onPause() {
        super.onPause()
        // The listener is active only while resumed, so a paused screen pushes no alpha updates.
        mDatabind.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
    }

    override fun onResume() {
        super.onResume()
        mDatabind.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
    }
}

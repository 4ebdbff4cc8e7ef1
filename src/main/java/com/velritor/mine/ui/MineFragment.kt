/*
 * Drives the profile screen: it shows cached user data at once, then refreshes it from
 * `MineFragmentVm` and binds the result to the header. `initView` must run before anything else
 * that uses the lateinit launcher or the popup, because it creates both. The view model's LiveData
 * feeds the menu list and the user state. The fragment also reloads when the activity-scoped
 * `HomeRefreshVm` emits 4, when the user swipes to refresh, and when the profile editor returns
 * `RESULT_OK`. Clicks go either to ARouter paths, to local activities, or to the two-button popup.
 */
package com.velritor.mine.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.zxing.Result
import com.velritor.commonlibrary.extension.messageDialogShow as showConfirmDialog
import com.velritor.commonlibrary.extension.showImageDialog
import com.velritor.commonlibrary.model.entity.UserData
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.vm.HomeRefreshVm
import com.velritor.mine.R
import com.velritor.mine.adapter.MineMenuAdapter
import com.velritor.mine.databinding.FragmentMineBinding
import com.velritor.mine.ui.activity.HelpActivity
import com.velritor.mine.ui.activity.SweepCodeFailureActivity
import com.velritor.mine.ui.activity.UserInformationActivity
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.stopRefreshDelayed
import com.ixtatix.baselibrary.base.BaseFragment
import com.ixtatix.zxing.activity.ActivityScanerCode
import app.adapter.CallUtils
import app.adapter.ImageUtils.loadAvatar
import app.adapter.ImageUtils.setThrottledItemClickListener
import app.common.ClickGuard
import app.common.Logger
import app.common.ToastUtils2
import app.layoutres.RColor
import app.layoutres.ResDimen
import app.route.RouterNavigator
import app.weburl.WebUrlBuilder
import scan.ScanResultListener
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.util.copyToClipboard
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

@Route(path = "/mine/MineFragment")
class MineFragment : BaseFragment<MineFragmentVm, FragmentMineBinding>(), View.OnClickListener {
    private lateinit var launcherResult: ActivityResultLauncher<Intent>
    /**
     * Stays null until cached or loaded data arrives; the avatar dialog reads `profileUrl` from
     * it, so that dialog may get null.
     */
    private var userData: UserData? = null
    /**
     * Set only by `bindUserInfo`; the full value is copied to the clipboard, while the header
     * shows a masked form.
     */
    private lateinit var userId: String
    private lateinit var mPopupWindow: PopupWindow
    /**
     * Scoped to the host activity, so its refresh state is shared with other fragments of that
     * activity.
     */
    private val homeRefreshVm: HomeRefreshVm by activityViewModels()

    private val menuAdapter: MineMenuAdapter by lazy { MineMenuAdapter() }

    /**
     * 加载用户信息
     */
    private fun loadUserData() {
        mViewModel.getUserData()
    }

    /**
     * 初始化点击事件
     */
    private fun initListener() {
        // The listener is throttled, and each menu entry is dispatched by its `type`; a type
        // outside 0 to 4 does nothing.
        menuAdapter.setThrottledItemClickListener { _, _, position ->
            val item = menuAdapter.getItem(position)
            when (item.type) {
                0 -> { RouterNavigator.navigateTo("/mine/OpenMemberActivity") }
                1 -> {
                    RouterNavigator.buildPostcard("/common/WebView")
                        ?.withString("url", WebUrlBuilder.buildUserManualUrl())
                        ?.withInt("webType", 3)
                        ?.navigation()
                }

                2 -> callPhone()
                3 -> {
                    val intent = Intent(requireContext(), HelpActivity::class.java)
                    startActivity(intent)
                }

                4 -> RouterNavigator.navigateTo("/mine/SettingActivity")
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun initPopWindow() {
        // The popup is sized 109dp by 82dp, converted to pixels for the current display.
        val popView: View = layoutInflater.inflate(R.layout.pop_mine, null)
        mPopupWindow = PopupWindow(
            popView,
            requireContext().dp2px(109),
            requireContext().dp2px(82)
        )

        //设置点击外部可消失
        mPopupWindow.setOutsideTouchable(true)
        //设置动画
        mPopupWindow.animationStyle = R.style.animationPreview
        // 设置两个按钮的点击事件
        val tvAdd = popView.findViewById<TextView>(R.id.tv_add)
        val tvJoin = popView.findViewById<TextView>(R.id.tv_join)
        // Each popup action navigates and then calls `togglePopupWindow`; since the popup is
        // showing at that point, the call dismisses it.
        setOnclickNoRepeat(tvAdd) {
            RouterNavigator.buildPostcard("/organization/InviteParentsActivity")
                ?.withInt("type", 2)
                ?.navigation()
            togglePopupWindow()
        }

        setOnclickNoRepeat(tvJoin) {
            RouterNavigator.navigateTo("/organization/JoinFamilyActivity")
            togglePopupWindow()
        }
    }

    /**
     * 绑定用户信息
     */
    @SuppressLint("SetTextI18n")
    private fun bindUserInfo(data: UserData) {
        // A null `realName` becomes an empty string rather than the text "null".
        mDatabind.tvMemberTitle.text = data.realName ?: ""
        // Passes 7 when `gender` is 1 and 8 for any other value, including null.
        loadAvatar(
            mDatabind.avatarImage,
            data.profileUrl,
            if (data.gender == 1) 7 else 8
        )
        userId = data.userId
        // Keeps the first three and last three characters, so "12345678" shows as
        // "用户ID:123***678". `substring` needs at least three characters. For four or five
        // characters the two ends overlap: "abcd" gives "abc***bcd".
        mDatabind.tvUserId.text =
            "用户ID:${userId.substring(0, 3)}***${userId.substring(userId.length - 3, userId.length)}"
    }

    /**
     * Requires `initPopWindow` to have run, since `mPopupWindow` is lateinit.
     */
    private fun togglePopupWindow() {
        if (mPopupWindow.isShowing) {
            // When not showing, the popup opens below `iconFirst`, shifted 100dp left and 40dp up.
            mPopupWindow.dismiss()
        } else {
            // 显示popupWindow在按钮下面
            mPopupWindow.showAsDropDown(
                mDatabind.iconFirst,
                requireContext().dp2px(-100),
                requireContext().dp2px(-40)
            )
        }
        mPopupWindow.isFocusable = true
    }

    override fun createObserver() {
        mViewModel.menuData.observe(viewLifecycleOwner) {
            menuAdapter.setList(it)
        }
        // The refresh spinner is stopped for every emitted state. On success the data is saved to
        // `AppKvStore`, kept in `userData`, and bound to the header. On failure only the error
        // toast appears, and the header keeps its previous values.
        mViewModel.userDataState.observe(viewLifecycleOwner) { result ->
            stopRefreshDelayed(mDatabind.swipeRefreshLayout)
            parseState(
                result,
                {
                    AppKvStore.setUserData(it)
                    userData = it
                    mDatabind.tvUserName.visibility = View.VISIBLE
                    bindUserInfo(it)
                },
                {
                    ToastUtils2.showResult(it.errorMsg, false)
                }
            )
        }
        // A null state is ignored. Only the value 4 restarts the spinner and the user-data
        // request.
        homeRefreshVm.refreshState().observe(viewLifecycleOwner) { state ->
            if (state != null) {
                if (state == 4) {
                    mDatabind.swipeRefreshLayout.isRefreshing = true
                    loadUserData()
                }
            }
        }
    }

    override fun initData() {
        mDatabind.rvMine.run {
            // Nested scrolling is off, and the divider is 1dp thick with a 16dp inset on each
            // side.
            isNestedScrollingEnabled = false
            adapter = this@MineFragment.menuAdapter
            addItemDecoration(
                context = context,
                color = ContextCompat.getColor(context, RColor.color_14191F25),
                size = resources.getDimension(ResDimen.dp_1).toInt(),
                startMargin = resources.getDimension(ResDimen.dp_16).toInt(),
                endMargin = resources.getDimension(ResDimen.dp_16).toInt(),
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The launcher is created here, so `openUserInformation` and `onDestroy` depend on
        // `initView` having run.
        launcherResult = registerLauncher()
        mDatabind.setClickListener(this)
        mDatabind.swipeRefreshLayout.setupSwipeRefresh {
            loadUserData()
        }
        initListener()
        initPopWindow()
    }

    override fun layoutId(): Int = R.layout.fragment_mine
    override fun lazyLoadData() {
        mDatabind.swipeRefreshLayout.isRefreshing = true
        // Binds cached data immediately when it exists, then requests fresh data whether or not
        // the cache had any.
        userData = AppKvStore.getUserDataOrLogin()
        userData?.let { bindUserInfo(it) }
        loadUserData()
    }

    override fun onClick(v: View?) {
        // All clicks routed through this method return early whenever `ClickGuard.isDoubleClick`
        // reports a repeat for the host activity's local class name.
        if (ClickGuard.isDoubleClick(requireActivity().localClassName)) return
        when (v?.id) {
            R.id.iv_head -> {
                // Tapping inside the image dialog leads to the same profile editor as the name and
                // edit icon.
                showImageDialog(requireActivity(), userData?.profileUrl) {
                    openUserInformation()
                }
            }

            R.id.tv_name, R.id.iv_edit -> openUserInformation()
            R.id.tv_copy -> {
                // userId is assigned only in bindUserInfo; before any user data has been bound
                // there is nothing to copy.
                if (!::userId.isInitialized) return
                requireContext().copyToClipboard(userId)
                ToastUtils2.showResult("复制成功", true)
            }

            R.id.iv_scan -> {
                val repeat = ActivityScanerCode()
                // The static result listener is set before the scanner starts, so its callbacks
                // reach this fragment. On success the decoded text is only logged; on failure
                // `SweepCodeFailureActivity` is opened.
                ActivityScanerCode.setResultListener(object : ScanResultListener {
                    override fun onScanSuccess(codeString: String, resultBitmap: Result?) {
                        repeat.finish()
                        Logger.debug("aaa", resultBitmap?.text)
                    }

                    override fun onScanFailed(errorCode: String, errorMessage: String) {
                        repeat.finish()
                        val intent = Intent(
                            requireContext(),
                            SweepCodeFailureActivity::class.java
                        )
                        requireActivity().startActivity(intent)
                    }
                })
                val intent = Intent(requireContext(), ActivityScanerCode::class.java)
                startActivity(intent)
            }

            R.id.iv_add -> togglePopupWindow()
            R.id.dtv_record -> {
                // The record page and the school album (`dtv_school`) both require a stored child
                // item; without one, a toast is shown and no navigation happens.
                if (AppKvStore.getChildItem() == null) {
                    ToastUtils2.showResult("必须先加入班级", false)
                    return
                }
                RouterNavigator.navigateTo("/publish/PersonRecordActivity")
            }

            R.id.dtv_released -> RouterNavigator.navigateTo("/publish/MyReleasedActivity")
            R.id.dtv_school -> {
                if (AppKvStore.getChildItem() == null) {
                    ToastUtils2.showResult("必须先加入班级", false)
                    return
                }
                RouterNavigator.navigateTo("/album/SchoolAlbumActivity")
            }

            // This entry only shows a "not yet open" toast.
            R.id.dtv_report -> ToastUtils2.showResult("功能暂未开放", false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher registered in `initView`.
        launcherResult.unregister()
    }

    /**
     * 打开客服电话
     */
    private fun callPhone() {
        // The dial happens only inside the confirm callback, so cancelling the dialog places no
        // call.
        showConfirmDialog(
            requireContext(),
            "确认拨打客服电话？\n4000000000"
        ) {
            CallUtils.callPhone(requireActivity(), "4000000000", 2)
        }
    }

    /**
     * 打开个人信息页面
     */
    private fun openUserInformation() {
        val intent = Intent(requireActivity(), UserInformationActivity::class.java)
        // The editor is started through `launcherResult`, so its `RESULT_OK` reply triggers
        // `loadUserData`.
        launcherResult.launch(intent)
    }

    private fun registerLauncher(): ActivityResultLauncher<Intent> {
        // Any result code other than `RESULT_OK`, such as a back press, leaves the shown data
        // unchanged.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                loadUserData()
            }
        }
    }
}

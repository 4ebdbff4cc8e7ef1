/*
 * Shows family members in a horizontal gallery strip and, under it, the smart albums of the
 * selected member. initData loads the members. Their observer picks the logged-in user on first
 * load, or the remembered selectedUserId afterwards, and asks SmartAlbumVm for that member's
 * albums, which the albumItems observer puts into the list. Tapping an album opens
 * ClassPhotoAlbumActivity through launcherResult. A rename or delete result then patches the row
 * saved in selectedPosition, and a new album added from the toolbar dialog triggers a reload.
 */
package com.ixtatix.album.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ImageUtils.setThrottledItemClickListener
import app.common.ClickGuard
import app.common.Logger
import app.common.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.adapter.SmartAlbumAdapter
import com.velritor.commonlibrary.adapter.SmartAlbumParentsAdapter
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.vm.FamilyMemberVm
import com.ixtatix.album.R
import com.ixtatix.album.databinding.ActivitySmartAlbumBinding
import com.ixtatix.album.dialog.NewAlbumDialog
import com.ixtatix.album.ui.activity.vm.SmartAlbumVm
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.disableItemAnimations
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.app.extension.showEmpty
import com.ixtatix.baselibrary.app.extension.showError
import com.ixtatix.baselibrary.app.extension.stopRefreshDelayed
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.baselibrary.weight.gallery.GalleryLayoutManager
import com.ixtatix.baselibrary.weight.gallery.GalleryScrollListener
import me.hgj.jetpackmvvm.ext.parseState

/**
 * 智能分析相册列表
 */
@Route(path = "/album/SmartAlbumsActivity")
class SmartAlbumActivity : BaseActivity<SmartAlbumVm, ActivitySmartAlbumBinding>(),
    View.OnClickListener {

    //家庭成员vm
    private val familyMemberVm: FamilyMemberVm by viewModels()

    /**
     * Both adapters are created on first access, which happens in initRecyclerViews before any
     * observer delivers data.
     */
    private val parentsAdapter: SmartAlbumParentsAdapter by lazy { SmartAlbumParentsAdapter() }
    private val smartAlbumAdapter: SmartAlbumAdapter by lazy { SmartAlbumAdapter() }

    //创建画廊布局的对象
    private lateinit var galleryLayoutManager: GalleryLayoutManager

    //异步返回
    private lateinit var launcherResult: ActivityResultLauncher<Intent>

    // 当前选中的家庭成员 userId（用于成员列表刷新后定位）
    private var selectedUserId: String? = null

    /**
     * -1 equals RecyclerView.NO_POSITION, so a result that arrives before any album was tapped is
     * ignored by the result callback.
     */
    private var selectedPosition: Int = -1         // 记录当前操作的相册位置

    /**
     * The layout id is supplied to the base activity, which inflates it into mDatabind.
     */
    override fun layoutId(): Int = R.layout.activity_smart_album

    /**
     * The launcher is registered here during setup, because registerForActivityResult must run
     * before the activity is started.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //新版activity异步返回
        launcherResult = registerResultLauncher()
        // The binding routes the back and toolbar clicks to onClick.
        mDatabind.setClickListener(this)

        // Retrying from the load-state view reruns initData, so the whole chain restarts from the
        // member list.
        loadsir = registerLoadService(mDatabind.albumRecycler) { initData() }

        // Pull-to-refresh also restarts from the members; the observer then reloads albums for the
        // member kept in selectedUserId.
        mDatabind.albumSwipeRefresh.setupSwipeRefresh { initData() }
        initRecyclerViews()
    }

    private fun initRecyclerViews() {
        //顶部家庭成员列表
        mDatabind.sampleRecycler.apply {
            // Item animations are disabled before the gallery layout manager is attached.
            disableItemAnimations(this)
            // 滚动方向为横向
            galleryLayoutManager = GalleryLayoutManager(0)
            // Starts the gallery at index 0; the member observer re-attaches it at the logged-in
            // user's index on first load.
            galleryLayoutManager.attach(this, 0)
            // 设置滚动监听
            galleryLayoutManager.setScrollListener(GalleryScrollListener())

            layoutManager = galleryLayoutManager
            addItemDecoration(context, 0, 0)
            adapter = parentsAdapter
            // This local is captured by the selection lambda. Because it starts at 0, selecting
            // index 0 does not load albums; the observer's own request covers that case. Moving
            // from 0 to 2 loads member 2's albums.
            var currentSelectedPosition = 0
            // 设置选中监听
            galleryLayoutManager.setOnItemSelectedListener { recyclerView, item, position ->
                if (currentSelectedPosition != position) {
                    parentsAdapter.setSelectedPosition(position)
                    mDatabind.albumSwipeRefresh.isRefreshing = true
                    mViewModel.getAlbumList(parentsAdapter.getItem(position).userId)
                }
                currentSelectedPosition = position
                // Recorded on every selection so a later refresh reloads the same member instead
                // of jumping back to the logged-in user.
                selectedUserId = parentsAdapter.getItem(position).userId
            }

            //adapter重复点击事件处理方式
            parentsAdapter.setThrottledItemClickListener { _, _, position ->
                if (galleryLayoutManager.getSelectedPosition() == position) {
                    Logger.log("aaa", "重复选中")
                } else {
                    // Tapping another member only scrolls; the album request comes from the
                    // selection listener when the gallery settles.
                    smoothScrollToPosition(position)
                }
            }

        }


        //相册列表
        mDatabind.albumRecycler.apply {
            // The album list uses the base library's addItemDecoration with white as the colour
            // and dp_16 as the size.
            adapter = smartAlbumAdapter
            addItemDecoration(
                this@SmartAlbumActivity,
                ContextCompat.getColor(this@SmartAlbumActivity, R.color.white),
                this@SmartAlbumActivity.resources.getDimension(R.dimen.dp_16).toInt()
            )
        }

        // The tapped row index is saved because the result callback has no other way to know which
        // row to patch.
        smartAlbumAdapter.setThrottledItemClickListener { _, _, position ->
            // 记住本次操作的位置，供回调使用
            selectedPosition = position

            //跳转
            val intent = Intent(this, ClassPhotoAlbumActivity::class.java)
            // These extras describe the tapped album; "smart" = true is passed with each of these
            // launches.
            intent.putExtra("albumId", smartAlbumAdapter.getItem(position).smartAlbumId)
            intent.putExtra("albumName", smartAlbumAdapter.getItem(position).smartAlbumName)
            intent.putExtra("albumDescription", smartAlbumAdapter.getItem(position).smartAlbumDescription)
            intent.putExtra("albumIsDelete", smartAlbumAdapter.getItem(position).isDelete)
            intent.putExtra("smart", true)
            launcherResult.launch(intent)
        }
    }

    /**
     * Loading starts with the family members; the album list is requested only after they arrive.
     */
    override fun initData() {
        mDatabind.albumSwipeRefresh.isRefreshing = true
        familyMemberVm.loadFamilyMembers("2")
    }

    /**
     * Three observers drive the screen: members, album list, and the result of adding an album.
     */
    override fun createObserver() {
        // 获取父节点列表数据
        familyMemberVm.memberListState.observe(this) { state ->
            stopRefreshDelayed(mDatabind.albumSwipeRefresh)

            // Success first shows content, then switches to the empty state when the list has no
            // members.
            if(state.isSuccess){
                loadsir.showSuccess()
                if (state.listData.isEmpty()) {
                    loadsir.showEmpty()
                } else {
                    // 更新父节点数据
                    parentsAdapter.setList(state.listData)
                    // 默认选中当前用户

                    if(selectedUserId == null){
                        // Runs only on the first load. For example, with members [A, B, C] and B
                        // logged in, index 1 is found, the gallery is re-attached at 1 and B's
                        // albums are loaded. If no member matches, nothing is selected and no
                        // album request is made.
                        state.listData.withIndex().firstOrNull{
                            (_, item) ->item.userId == AppKvStore.getUserDataOrLogin()?.userId}
                            ?.let { (index, item) ->
                                galleryLayoutManager.attach(mDatabind.sampleRecycler, index)
                                parentsAdapter.setSelectedPosition(index)
                                selectedUserId = item.userId
                                mDatabind.albumSwipeRefresh.isRefreshing = true
                                // 初始选中时自动加载对应相册列表
                                mViewModel.getAlbumList(item.userId)
                            }
                    }else mViewModel.getAlbumList(selectedUserId!!)
                }
            }else{
                // A failed member load shows the error view, whose retry calls initData again.
                loadsir.showError()
                ToastUtils2.showResult(state.errorMsg, false)
            }
        }

        // Refresh stops on every result, success or failure.
        mViewModel.albumItems.observe(this) { result ->
            stopRefreshDelayed(mDatabind.albumSwipeRefresh)

            parseState(result, {
                //展示页面
                loadsir.showSuccess()
                // The list is set before the empty check, so an empty result also clears old rows.
                smartAlbumAdapter.setList(it)
                if (it.isEmpty()) loadsir.showEmpty()
            }, { e ->
                ToastUtils2.showResult(e.errorMsg, false)
                loadsir.showError()
            })
        }

        // Success is detected by the returned text containing "成功"; the reload then uses
        // mViewModel.smartAlbumId, not selectedUserId.
        mViewModel.addResult.observe(this) { result ->
            parseState(
                result, {
                    if (it.contains("成功")) {
                        mDatabind.albumSwipeRefresh.isRefreshing = true
                        mViewModel.getAlbumList(mViewModel.smartAlbumId!!)
                        ToastUtils2.showResult("添加成功", true);
                    } else ToastUtils2.showResult("添加失败", false);
                }, { e ->
                    ToastUtils2.showResult(e.errorMsg, false)
                })
        }
    }

    override fun onClick(v: View?) {
        // The guard is keyed by localClassName, so both buttons on this screen share one
        // double-click window.
        if (ClickGuard.isDoubleClick(localClassName)) return

        when (v?.id) {
            R.id.iv_back -> finish()

            R.id.toolbar_iv -> {
                // smartAlbumId stays null until the view model sets it, so adding is blocked and
                // the user is asked to wait.
                if(mViewModel.smartAlbumId == null)  {
                    ToastUtils2.showResultRes(R.string.wait_data_hint, false)
                    return
                }
                // The dialog passes its input straight to addSmartAlbum; the outcome arrives
                // through addResult.
                NewAlbumDialog(this) {
                    mViewModel.addSmartAlbum(it)
                }.show()
            }
        }
    }

    /**
     * RESULT_OK carries a renamed album and code 100 means the album was deleted; other codes
     * change nothing.
     */
    private fun registerResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // 处理重命名结果
                    val currentPos = selectedPosition  // 捕获当前位置
                    // The position is copied into a local before use and checked against
                    // NO_POSITION, so the callback does nothing if no album was tapped.
                    if (currentPos == RecyclerView.NO_POSITION) return@registerForActivityResult
                    // The update runs only when "albumName" is present; "albumDescription" is then
                    // expected as well. Only the one row is redrawn.
                    result.data?.getStringExtra("albumName")?.let {
                        // 用捕获的位置更新相册名称
                        smartAlbumAdapter.getItem(currentPos)
                            .smartAlbumName = result.data?.getStringExtra("albumName")!!
                        // 用捕获的位置更新相册描述
                        smartAlbumAdapter.getItem(currentPos)
                            .smartAlbumDescription = result.data?.getStringExtra("albumDescription")!!
                        // 精准刷新单个条目
                        smartAlbumAdapter.notifyItemChanged(currentPos)
                    }
                }

                // 相册已删除
                100 -> {
                    // The same captured position selects the row to remove.
                    val currentPos = selectedPosition  // 捕获当前位置
                    if (currentPos == RecyclerView.NO_POSITION) return@registerForActivityResult
                    // After the last album is removed, the empty state is shown.
                    smartAlbumAdapter.removeAt(currentPos)

                    //检查adapter是否为空
                    if (smartAlbumAdapter.data.size == 0) loadsir.showEmpty()
                }

                else -> {}
            }
        }
    }

    /**
     * The launcher registered in initView is released here.
     */
    override fun onDestroy() {
        super.onDestroy()
        launcherResult.unregister()
    }
}

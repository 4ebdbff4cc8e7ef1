/*
 * Shows a child's album in one of two styles chosen by homeStyleVm.selectedPosition. Style 0 is a
 * horizontal pager of photo pages kept in step with a seek bar through
 * homeStyleVm.currentPosition. Any other style inflates a vertical stub whose RecyclerView
 * switches between a year list and a class-album list. refreshData resets the view model and calls
 * loadAlbumData, which picks the requests to send; the observers in createObserver put the results
 * into the adapters and clear the loading state. initView must set childId, the result launcher
 * and loadsir first, and the vertical views exist only after updateStyleView has inflated the
 * stub.
 */
package com.ixtatix.student.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ImageUtils.setThrottledChildClickListener
import app.adapter.ImageUtils.setThrottledItemClickListener
import com.velritor.commonlibrary.adapter.PhotoClassAdapter
import com.velritor.commonlibrary.model.entity.album.AlbumPhotoInfo
import com.velritor.commonlibrary.model.entity.album.ClassAlbumVo
import com.velritor.commonlibrary.utils.ListPartitioner
import com.velritor.widget.DrawableTextView
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.disableItemAnimations
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupRecyclerView
import com.ixtatix.baselibrary.app.extension.showError
import com.ixtatix.baselibrary.app.extension.showLoading
import com.ixtatix.baselibrary.base.BaseFragment
import com.ixtatix.student.adapter.StudentAlbumTimeAdapter
import com.ixtatix.student.adapter.StudentHomeAlbumAdapter
import com.ixtatix.student.databinding.FragHomeAlbumBinding
import com.ixtatix.student.ui.activity.ArchivesSettingsActivity
import com.ixtatix.student.ui.fragment.vm.FamilyAlbumVm
import com.ixtatix.student.ui.fragment.vm.HomeStyleVm
import com.ixtatix.student.utils.ArchiveViewHelper
import com.ixtatix.student.utils.StudentUtils
import app.common.ClickGuard
import app.common.ToastUtils2
import me.hgj.jetpackmvvm.ext.parseState
import app.resources2.ColorRes
import app.resources2.DimenIds
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.route.RouterNavigator

/**
 * 亲子相册
 */
class FamilyAlbumFragment :
    BaseFragment<FamilyAlbumVm, FragHomeAlbumBinding>(),
    View.OnClickListener {

    /**
     * Holds the style, page position, month and title state; StudentUtils helpers read and write
     * it.
     */
    private val homeStyleVm by viewModels<HomeStyleVm>()
    /**
     * Read from the arguments in initView; while it is null, loadAlbumData shows the error state
     * and sends no request.
     */
    private var childId: String? = null
    /**
     * Registered in initView and unregistered in onDestroy; its result goes to
     * StudentUtils.handleStyleResult, which can trigger refreshData.
     */
    lateinit var launcherResult: ActivityResultLauncher<Intent>
    
    // 视图引用 (Lateinit)
    private lateinit var scrollVertical: NestedScrollView
    /**
     * These views are assigned only by the stub's inflate listener, so code that can run before
     * inflation checks isInitialized first.
     */
    private lateinit var rvVertical: RecyclerView
    private lateinit var tvStyle: DrawableTextView
    private lateinit var ivNew: AppCompatImageView //新功能标识

    /**
     * Set to the first non-deleted album named "班级活动" from the classAlbums results; nothing resets
     * it to null afterwards.
     */
    private var classAlbumData: ClassAlbumVo? = null

    // Adapter 懒加载
    private val homeAdapter by lazy { StudentHomeAlbumAdapter() }
    /**
     * Lazy single instances, so swapping rvVertical.adapter keeps each list's data.
     */
    private val albumTimeAdapter by lazy { StudentAlbumTimeAdapter() }
    private val photoClassAdapter by lazy { PhotoClassAdapter() }
    // 初始化 Activity Result Launcher
    private fun registerResultLauncher() = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        StudentUtils.handleStyleResult(homeStyleVm, result) { refreshData() }
    }

    private fun loadAlbumData() {
        if (childId == null) { loadsir.showError(); return }
        // The loading overlay is shown only when the view model reports the first page.
        if (mViewModel.isFirstPage()) loadsir.showLoading()
        if (homeStyleVm.selectedPositionValue == 0) {
            // childId is force-unwrapped. When the argument is missing, this method shows the
            // error state and returns before reaching this call.
            mViewModel.loadAlbumList(childId!!, homeStyleVm.subtitleText.value as String)
        } else {
            // In the vertical style, only the time-album list (the default adapter) loads years,
            // and it also requests class albums before returning. With the theme list showing, the
            // code falls through to loadImageClass only. rvVertical is assigned only after the
            // vertical stub is inflated, so this branch needs updateStyleView to have run for a
            // non-zero style first.
            if (rvVertical.adapter !is PhotoClassAdapter) {
                mViewModel.loadImgYear(childId!!)
                mViewModel.loadImageClass(childId!!)
                return
            }
        }
        // 班级相册在两种样式下都会加载
        mViewModel.loadImageClass(childId!!)
    }

    // 跳转查看
    private fun openClassAlbum() {
        // Until classAlbums has delivered a matching album, the add buttons only show a toast.
        classAlbumData?.let {
            navigateToAlbum(it.id, it.albumName, it.albumDescription, it.isDelete)
        } ?: ToastUtils2.showResult("等待数据加载...", false)
    }

    private fun navigateToAlbum(
        albumId: String,
        albumName: String,
        albumDescription: String?,
        isDelete: Int
    ) {
        // Every call in the chain is a safe call, so a null postcard skips navigation without an
        // error; albumDescription may be null.
        RouterNavigator.buildPostcard("/album/FamilyPhotoAlbumActivity")
            ?.withString("childId", childId)
            ?.withString("albumId", albumId)
            ?.withString("albumName", albumName)
            ?.withString("albumDescription", albumDescription)
            ?.withInt("albumIsDelete", isDelete)
            ?.navigation()
    }
    /**
     * A tap on a page's v_page view moves forward one page, capped at the last index: with 5
     * entries, position 3 becomes 4, and position 4 stays.
     */
    private fun setupHomeAdapter() {
        homeAdapter.apply {
            addChildClickViewIds(ViewIds.v_page)
            setThrottledChildClickListener { _, view, _ ->
                if (view.id == ViewIds.v_page) {
                    if (homeStyleVm.currentPositionValue + 1 < data.size) {
                        homeStyleVm.currentPosition.value = homeStyleVm.currentPositionValue + 1
                    }
                }
            }
            // The seek bar is bound to homeStyleVm here, once, when the view is set up.
            StudentUtils.bindSeekBar(homeStyleVm, mDatabind.seekBar)
        }
    }
    /**
     * Called only from the restoreScrollPosition callback when the stub is first inflated, so the
     * listeners are attached once. A year tap opens the time album for that year.
     */
    private fun initVerticalListeners() {
        // 时间相册点击
        albumTimeAdapter.setThrottledItemClickListener { _, _, position ->
            RouterNavigator.buildPostcard("/album/FamilyTimeAlbumActivity")
                ?.withString("childId", childId)
                ?.withString("year", albumTimeAdapter.getItem(position).year)
                ?.navigation()
        }

        // 班级相册点击
        photoClassAdapter.setThrottledItemClickListener { _, _, position ->
            navigateToAlbum(
                photoClassAdapter.getItem(position).id,
                photoClassAdapter.getItem(position).albumName,
                photoClassAdapter.getItem(position).albumDescription,
                photoClassAdapter.getItem(position).isDelete
            )
        }
    }

    private fun updateStyleView() {
        val type = homeStyleVm.selectedPositionValue
        if (type == 0) {
            // --- 样式0：水平布局 ---
            mDatabind.horizontalGroup.visibility = View.VISIBLE
            
            // scrollVertical exists only after inflation, so style 0 can be shown without ever
            // inflating the stub.
            if (mDatabind.verticalStub.isInflated) {
                scrollVertical.visibility = View.GONE
            }
        } else {
            // --- 样式1：垂直列表 ---
            mDatabind.horizontalGroup.visibility = View.GONE

            // 懒加载 Inflate
            if (!mDatabind.verticalStub.isInflated) {
                // The listener must be set before inflate(), so the fields are assigned before
                // rvVertical is used below.
                mDatabind.verticalStub.setOnInflateListener { _, inflated ->
                    scrollVertical = inflated.findViewById(ViewIds.scroll_vertical)
                    rvVertical = inflated.findViewById(ViewIds.rv_vertical)
                    tvStyle = inflated.findViewById(ViewIds.tv_style)
                    ivNew = inflated.findViewById(ViewIds.iv_new)
                }
                mDatabind.verticalStub.viewStub?.inflate()
                // The freshly inflated list starts with albumTimeAdapter, which matches the
                // year-list branch in loadAlbumData and the tv_style toggle.
                rvVertical.let {
                    it.setupRecyclerView(
                        LinearLayoutManager(requireContext()), albumTimeAdapter
                    ).addItemDecoration(requireContext(), ContextCompat.getColor(requireContext(), ColorRes.white), it.resources.getDimension(DimenIds.dp_16).toInt())
                    StudentUtils.restoreScrollPosition(homeStyleVm, rvVertical) {
                        initVerticalListeners()
                    }
                }
                loadsir.showSuccess()
            } else {
                // 已加载过，直接显示
                scrollVertical.visibility = View.VISIBLE
            }
        }
        // Runs for both styles. The second callback sets the seek bar maximum to the last page
        // index: 4 entries give a maximum of 3.
        StudentUtils.initStyleData(homeStyleVm, { refreshData() }) { mDatabind.seekBar.max = homeAdapter.data.size - 1
        }
    }

    /**
     * After a month is picked, the pager jumps back to the first page and the data is reloaded.
     */
    private fun showMonthDialog() {
        StudentUtils.showMonthDialog(requireContext(), homeStyleVm) {
            mDatabind.pageRecyclerView.scrollToPosition(0)
            refreshData()
        }
    }

    override fun createObserver() {
        homeStyleVm.titleText.observe(viewLifecycleOwner) { mDatabind.layoutSetLeft.dateText.text = it }
        // Keeps the seek bar and the pager in step. The pager scrolls smoothly only when
        // isNearAnchor and isExpanded are both true; otherwise it jumps.
        homeStyleVm.currentPosition.observe(viewLifecycleOwner) {
            mDatabind.seekBar.progress = homeStyleVm.currentPositionValue

            if (homeStyleVm.isNearAnchor && homeStyleVm.isExpanded) {
                mDatabind.pageRecyclerView.smoothScrollToPosition(homeStyleVm.currentPositionValue)
            } else {
                mDatabind.pageRecyclerView.scrollToPosition(homeStyleVm.currentPositionValue)
            }
        }
        // Photos are partitioned with size 9, and a header entry carrying the first photo's
        // createTime is put at index 0. If the partitioner yields 3 groups, the list holds 4
        // entries and seekBar.max becomes 3.
        mViewModel.albumPhotos.observe(viewLifecycleOwner) { it ->
            loadsir.showSuccess()
            parseState(it, {
                val targetList = ListPartitioner.partition(it, 9)
                if (targetList.isNotEmpty()) {
                    targetList.add(0, listOf(AlbumPhotoInfo(it[0].createTime+" 更新")))
                } else {
                    // With no photos, the pager gets two placeholder pages, the second flagged
                    // true, so seekBar.max becomes 1.
                    targetList.add(0, listOf(AlbumPhotoInfo("暂无更新")))
                    targetList.add(1, listOf(AlbumPhotoInfo("暂无更新", true)))
                }
                mDatabind.seekBar.max = targetList.size - 1
                homeAdapter.setList(targetList)
            }, {
                homeAdapter.setEmptyView(LayoutIds.base_layout_error3)
            })
        }
        // Years are requested only in the vertical branch of loadAlbumData, where rvVertical is
        // already bound. The empty view is built once and then reused.
        mViewModel.imgYears.observe(viewLifecycleOwner) { state ->
            loadsir.showSuccess()
            parseState(state, {
                if (it.isEmpty()) {
                    if (albumTimeAdapter.emptyLayout == null) {
                        albumTimeAdapter.setEmptyView(ArchiveViewHelper.createEmptyView(this, rvVertical, 2))
                    }
                    albumTimeAdapter.setList(it)
                } else {
                    albumTimeAdapter.setList(it)
                }
            }, {
                ToastUtils2.showResult(it.errorMsg, false)
                albumTimeAdapter.setEmptyView(LayoutIds.base_layout_error3)
            })
        }

        // Class albums are also requested in style 0, so the empty-view path checks that
        // rvVertical is bound before using it.
        mViewModel.classAlbums.observe(viewLifecycleOwner) { state ->
            loadsir.showSuccess()
            parseState(state, {
                if (it.isNotEmpty()) {
                    for (item in it) {
                        // The loop breaks at the first match, so the first qualifying album wins
                        // over later ones.
                        if ((item.isDelete == 0) && (item.albumName == "班级活动")) {
                            classAlbumData = item
                            break
                        }
                    }
                    photoClassAdapter.setList(it)
                } else {
                    photoClassAdapter.setList(it)
                    if (::rvVertical.isInitialized && photoClassAdapter.emptyLayout == null) {
                        photoClassAdapter.setEmptyView(ArchiveViewHelper.createEmptyView(this, rvVertical, 2))
                    }
                }
            }, {
                ToastUtils2.showResult(it.errorMsg, false)
                photoClassAdapter.setEmptyView(LayoutIds.base_layout_error3)
            })

        }
    }

    /**
     * The page list runs with item animations and nested scrolling turned off, and homeAdapter is
     * attached here, before any data arrives.
     */
    override fun initData() {
        StudentUtils.refreshMonth(homeStyleVm)
        mDatabind.pageRecyclerView.apply {
            disableItemAnimations(this)
            setNestedScrollingEnabled(false)
            adapter = homeAdapter
        }
    }

    /**
     * On restore, the pager returns to the view model's current page, and maxValue and minValue
     * are read from the saved bundle.
     */
    override fun initView(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            mDatabind.pageRecyclerView.scrollToPosition(homeStyleVm.currentPositionValue)
            homeStyleVm.maxValue = it.getInt("leavePosition")
            homeStyleVm.minValue = it.getInt("offset")
            // The view restore path applies only when the vertical views were already bound on
            // this instance.
            if (::rvVertical.isInitialized) {
                if (homeStyleVm.selectedPositionValue == 0) {
                    if (mDatabind.verticalStub.isInflated)
                        scrollVertical.visibility = View.GONE
                } else {
                    loadsir.showLoading()
                    mDatabind.horizontalGroup.visibility = View.GONE
                }
            }
        }
        childId = arguments?.getString("childId")
        launcherResult = registerResultLauncher()
        mDatabind.setClickListener(this)
        // The retry action of the load service calls refreshData.
        loadsir = registerLoadService(mDatabind.constraintLayout) { refreshData() }
        // Shows the error state at once when the argument is missing; loadAlbumData repeats the
        // check on every load.
        childId ?: loadsir.showError()
        setupHomeAdapter()
    }

    override fun layoutId() = LayoutIds.frag_home_album

    /**
     * Each change to selectedPosition, including the current value LiveData delivers on observe,
     * runs updateStyleView again.
     */
    override fun lazyLoadData() {
        homeStyleVm.selectedPosition.observe(viewLifecycleOwner) { updateStyleView() }
    }

    override fun onClick(view: View?) {
        // A click is dropped when ClickGuard.isDoubleClick, given the activity's localClassName,
        // returns true.
        if (ClickGuard.isDoubleClick(requireActivity().localClassName)) return
        when (view?.id) {
            ViewIds.iv_v_add, ViewIds.iv_add -> openClassAlbum()

            // Opens the settings screen with the current style; launcherResult handles its result.
            ViewIds.iv_v_set, ViewIds.iv_set -> {
                val intent =
                    Intent(requireContext(), ArchivesSettingsActivity::class.java).apply {
                        putExtra("style", homeStyleVm.selectedPositionValue)
                        putExtra("isFamily", true)
                    }
                launcherResult.launch(intent)
            }

            ViewIds.tv_style -> {
                // tv_style belongs to the inflated vertical layout, so rvVertical is bound
                // whenever this click arrives. The theme list shows ivNew; the time list hides it.
                if (rvVertical.adapter is PhotoClassAdapter) {
                    rvVertical.adapter = albumTimeAdapter
                    tvStyle.text = "时间相册"
                    ivNew.visibility = View.GONE
                } else {
                    rvVertical.adapter = photoClassAdapter
                    tvStyle.text = "主题相册"
                    ivNew.visibility = View.VISIBLE
                }
                // With the theme list showing, refreshData ends up requesting only class albums.
                if (photoClassAdapter.data.size == 0) refreshData()
            }

            ViewIds.left_cl -> {
                // Moves back one page and never goes below 0.
                if (homeStyleVm.currentPositionValue > 0) {
                    homeStyleVm.currentPosition.value = homeStyleVm.currentPositionValue - 1
                }
            }

            ViewIds.iv_new ->  ToastUtils2.showResult("功能暂未开放", false)
            ViewIds.iv_date -> {
                showMonthDialog()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        launcherResult.unregister()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Scroll state is saved only when the vertical list has been created.
        if (::rvVertical.isInitialized) {
            StudentUtils.saveScrollPosition(rvVertical, outState)
        }
    }

    /**
     * Shared by the load-service retry, the style result, the month dialog and the style toggle;
     * reset runs before every load.
     */
    override fun refreshData() {
        mViewModel.reset()
        loadAlbumData()
    }
}

/*
 * Shows a child's class album in one of two styles held by the shared HomeStyleVm. One style is a
 * horizontal pager of photo pages with a seek bar. The other is a vertical list, inflated on first
 * use from a ViewStub, that switches between a year-based time album and a theme album.
 * refreshData resets paging in HomeAlbumVm, and loadData then requests the lists the current style
 * needs. The observers in createObserver put each result into its adapter and switch the
 * load-state layout to success. updateStyleView must inflate the stub before anything touches
 * rvVertical.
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
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.adapter.PhotoClassAdapter
import com.velritor.commonlibrary.model.entity.album.AlbumPhotoInfo
import com.velritor.commonlibrary.model.entity.album.ClassAlbumVo
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.ListPartitioner
import com.velritor.widget.DrawableTextView
import com.ixtatix.baselibrary.app.extension.addItemDecoration
import com.ixtatix.baselibrary.app.extension.disableItemAnimations
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupRecyclerView
import com.ixtatix.baselibrary.app.extension.showLoading
import com.ixtatix.baselibrary.base.BaseFragment
import com.ixtatix.student.adapter.StudentAlbumTimeAdapter
import com.ixtatix.student.adapter.StudentHomeAlbumAdapter
import com.ixtatix.student.databinding.FragHomeAlbumBinding
import com.ixtatix.student.ui.activity.ArchivesSettingsActivity
import com.ixtatix.student.ui.fragment.vm.HomeAlbumVm
import com.ixtatix.student.ui.fragment.vm.HomeStyleVm
import com.ixtatix.student.utils.ArchiveViewHelper
import com.ixtatix.student.utils.StudentUtils
import me.hgj.jetpackmvvm.ext.parseState
import app.common.ClickGuard
import app.common.ToastUtils2
import app.adapter.ImageUtils.setThrottledChildClickListener
import app.adapter.ImageUtils.setThrottledItemClickListener
import app.route.RouterNavigator
import com.ixtatix.student.R

@Route(path = "/student/HomeAlbumFragment")
class HomeAlbumFragment : BaseFragment<HomeAlbumVm, FragHomeAlbumBinding>(), View.OnClickListener {
    private lateinit var launcherResult: ActivityResultLauncher<Intent>//启动器
    private var childId: String? = null//孩子ID
    /**
     * Set from the theme-album response to the first album that is not deleted and is named
     * "班级活动". The add buttons open it, and it keeps its last match if a later response has none.
     */
    private var classAlbumData: ClassAlbumVo? = null

    private val styleVm: HomeStyleVm by viewModels()

    private lateinit var scrollVertical: NestedScrollView//垂直相册
    private lateinit var rvVertical: RecyclerView//垂直相册
    private lateinit var tvStyle: DrawableTextView//切换相册
    private lateinit var ivNew: AppCompatImageView

    /**
     * Pager adapter where each item is one page of photos. Item 0 is always the header page built
     * in the photos observer.
     */
    private val homeAdapter: StudentHomeAlbumAdapter by lazy { StudentHomeAlbumAdapter() }


    /** albumTimeAdapter 时间相册adapter */
    private val albumTimeAdapter: StudentAlbumTimeAdapter by lazy { StudentAlbumTimeAdapter() }

    /** photoClassAdapter 主题相册adapter */
    private val photoClassAdapter: PhotoClassAdapter by lazy {
        PhotoClassAdapter()
    }

    /**
     * Resetting the view model's paging first makes the next request count as the first page, so
     * loadData shows the loading layout again.
     */
    override fun refreshData() {
        mViewModel.reset()
        loadData()
    }

    override fun layoutId(): Int = R.layout.frag_home_album

    override fun initView(savedInstanceState: Bundle?) {
        // Runs only on recreation: it restores the pager position and the two stored bounds from
        // the bundle. The inner branch acts only when the vertical views are already bound.
        if (null != savedInstanceState) {
            mDatabind.pageRecyclerView.scrollToPosition(styleVm.currentPositionValue)
            styleVm.maxValue = savedInstanceState.getInt("leavePosition")
            styleVm.minValue = savedInstanceState.getInt("offset")
            if (this::rvVertical.isInitialized) {
                if (styleVm.selectedPositionValue == 0) {//横向相册
                    if (mDatabind.verticalStub.isInflated) scrollVertical.visibility = View.GONE
                } else {//垂直相册
                    loadsir.showLoading()
                    mDatabind.horizontalGroup.visibility = View.GONE
                }
            }
        }

        // The fragment argument takes priority over the stored child item. loadData dereferences
        // childId with !!, so it must be set here before any load.
        childId = arguments?.getString("childId") ?: AppKvStore.getChildItemOrLogin().childId
        // registerForActivityResult has to be called before the fragment is started, which is why
        // the launcher is created during view setup rather than on click.
        launcherResult = createLauncher()   //创建设置页启动器
        mDatabind.setClickListener(this)
        // The retry action of the load-state layout reruns refreshData.
        loadsir = registerLoadService(mDatabind.constraintLayout) { refreshData() }
        initAdapterListeners()
    }

    override fun lazyLoadData() {
        // LiveData also delivers a value it already holds when observing starts, so the current
        // style is applied through updateStyleView as soon as loading begins.
        styleVm.selectedPosition.observe(viewLifecycleOwner) {
            updateStyleView()
        }
    }

    override fun initData() {
        StudentUtils.refreshMonth(styleVm)
        mDatabind.pageRecyclerView.apply {
            disableItemAnimations(this)
            isNestedScrollingEnabled = false
            adapter = homeAdapter
        }
    }

    override fun createObserver() {
        styleVm.titleText.observe(viewLifecycleOwner) {
            mDatabind.layoutSetLeft.dateText.text = it
        }
        // Each page change moves both the seek bar and the pager. It animates only when the view
        // model reports the target is near and expanded; otherwise it jumps straight to the page.
        styleVm.currentPosition.observe(viewLifecycleOwner) {
            mDatabind.seekBar.progress = styleVm.currentPositionValue
            if (styleVm.isNearAnchor && styleVm.isExpanded) {
                mDatabind.pageRecyclerView.smoothScrollToPosition(styleVm.currentPositionValue)
            } else {
                mDatabind.pageRecyclerView.scrollToPosition(styleVm.currentPositionValue)
            }
        }
        //班级动态
        mViewModel.albumPhotosState.observe(viewLifecycleOwner) { state ->
            loadsir.showSuccess()
            // On success the photo pages get a header page at index 0. On failure the pager shows
            // the error layout instead.
            parseState(state, {
            //分割集合
            val albumData = ListPartitioner.partition(it, 9)
                if (albumData.isNotEmpty()) {
                    val oneItem = it[0].createTime + " 更新"
                    albumData.add(0, listOf(AlbumPhotoInfo(oneItem)))
                } else {
                    // An empty result still yields two entries, a "暂无更新" header and a second entry
                    // flagged true, so the pager is never empty and the seek bar max becomes 1.
                    albumData.add(0, listOf(AlbumPhotoInfo("暂无更新")))
                    albumData.add(1, listOf(AlbumPhotoInfo("暂无更新", true)))
                }

                // The seek bar range matches pager positions: for example, 4 entries give a max of
                // 3, and progress 0 to 3 maps to pages 0 to 3.
                mDatabind.seekBar.max = albumData.size - 1
                homeAdapter.setList(albumData)
            }, {
                homeAdapter.setEmptyView(R.layout.base_layout_error3)
            })
        }
        //时间相册
        mViewModel.classYearsState.observe(viewLifecycleOwner) { state ->
            loadsir.showSuccess()
            parseState(state, {
                // Both branches set the list, and the empty branch adds the empty view first. It
                // reads rvVertical, so it relies on the stub having been inflated before year data
                // arrives.
                if (it.isEmpty()) {
                    // The empty view is set on each empty response, replacing any error view.
                    albumTimeAdapter.setEmptyView(ArchiveViewHelper.createEmptyView(this@HomeAlbumFragment,rvVertical, 2))
                    albumTimeAdapter.setList(it)
                } else {
                    albumTimeAdapter.setList(it)
                }
            }, {
                ToastUtils2.showResult(it.errorMsg, false)
                albumTimeAdapter.setEmptyView(R.layout.base_layout_error_small)
            })
        }

        //主题相册
        mViewModel.classAlbumState.observe(viewLifecycleOwner) { state ->
            loadsir.showSuccess()
            parseState(state, {
                if (it.classAlbumVoList.isNotEmpty()) {
                    for (classAlbum in it.classAlbumVoList) {
                        // The loop stops at the first match, so an earlier "班级活动" album wins over
                        // later ones with the same name.
                        if (classAlbum.isDelete == 0 && classAlbum.albumName == "班级活动") {
                            classAlbumData = classAlbum
                            break
                        }
                    }
                    photoClassAdapter.setList(it.classAlbumVoList)
                } else {
                    // The empty view is built only when none is set yet.
                    photoClassAdapter.setList(it.classAlbumVoList)
                    // The isInitialized check is needed because theme data is also requested in
                    // the horizontal style, possibly before the stub is inflated.
                    if (this::rvVertical.isInitialized && photoClassAdapter.emptyLayout == null) {
                        photoClassAdapter.setEmptyView(ArchiveViewHelper.createEmptyView(this@HomeAlbumFragment, rvVertical, 2))
                    }
                }
            }, {
                ToastUtils2.showResult(it.errorMsg, false)
                photoClassAdapter.setEmptyView(R.layout.base_layout_error_small)
            })
        }
    }

    /**
     * 设置页 - 启动器
     */
    private fun createLauncher() =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The settings result is handed to StudentUtils.handleStyleResult, with refreshData
            // passed as the callback.
            StudentUtils.handleStyleResult(styleVm, it) { refreshData() }
        }

    /**
     * Horizontal style requests photos for the class and the subtitle date, then falls through to
     * getImageClass. The time album requests years and themes and returns, while the theme album
     * requests only themes. Every branch fetches themes, which keeps classAlbumData current for
     * the add buttons.
     */
    private fun loadData() {
        if (mViewModel.isFirstPage()) loadsir.showLoading()
        if (styleVm.selectedPositionValue == 0) {
            val classId = AppKvStore.getChildItemOrLogin().classId
            val date = styleVm.subtitleText.value
            mViewModel.getList(classId, childId!!, date)
        } else if (rvVertical.adapter !is PhotoClassAdapter) {
            mViewModel.getImgYear(childId!!)
            mViewModel.getImageClass(childId!!)
            return
        }
        mViewModel.getImageClass(childId!!)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the vertical list's scroll is saved, and only once the stub has bound rvVertical.
        if (this::rvVertical.isInitialized) StudentUtils.saveScrollPosition(rvVertical, outState)
    }

    override fun onClick(v: View?) {
        // Repeated clicks inside ClickGuard's window, keyed by the activity class name, are
        // dropped.
        if(ClickGuard.isDoubleClick(requireActivity().localClassName)){
            return
        }
        when (v?.id) {
            R.id.tv_style -> {
                // Toggles between the two vertical adapters. The label names the album now shown,
                // and iv_new is visible only with the theme album.
                if (rvVertical.adapter is PhotoClassAdapter) {
                    rvVertical.adapter = albumTimeAdapter
                    tvStyle.text = "时间相册"
                    ivNew.visibility = View.GONE
                } else {
                    rvVertical.adapter = photoClassAdapter
                    tvStyle.text = "主题相册"
                    ivNew.visibility = View.VISIBLE
                }
                // After a switch, an empty theme list triggers a full reload.
                if (photoClassAdapter.data.size == 0) {
                    refreshData()
                }
            }

            R.id.iv_date -> showMonthDialog()//选择年月份
            R.id.iv_v_add, R.id.iv_add -> openCurrentClassAlbum() //打开班级活动相册
            R.id.iv_set, R.id.iv_v_set -> {
                // The current style goes out as the "style" extra, and the result returns through
                // the launcher.
                val intent = Intent(requireContext(), ArchivesSettingsActivity::class.java)
                intent.putExtra("style", styleVm.selectedPositionValue)
                launcherResult.launch(intent)
            }
            R.id.left_cl -> {
                // Moves to the previous page, never below page 0.
                if (styleVm.currentPositionValue > 0)//前一页
                    styleVm.currentPosition.value = styleVm.currentPositionValue - 1
            }
            R.id.iv_new -> ToastUtils2.showResult("功能暂未开放", false)
            else -> {}
        }
    }

    /**
     * 修改风格
     */
    private fun updateStyleView() {
        if (styleVm.selectedPositionValue == 0) {//横向相册
            mDatabind.horizontalGroup.visibility = View.VISIBLE
            if (mDatabind.verticalStub.isInflated) scrollVertical.visibility = View.GONE
        } else {//垂直相册
            mDatabind.horizontalGroup.visibility = View.GONE
            if (!mDatabind.verticalStub.isInflated) {
                // The listener must be set before inflate() because it assigns the lateinit fields
                // that setupRecyclerView uses right after.
                mDatabind.verticalStub.setOnInflateListener { _, inflated ->
                    scrollVertical = inflated.findViewById(R.id.scroll_vertical)
                    rvVertical = inflated.findViewById(R.id.rv_vertical)
                    tvStyle = inflated.findViewById(R.id.tv_style)
                    ivNew = inflated.findViewById(R.id.iv_new)

                }
                mDatabind.verticalStub.viewStub?.inflate()
                // The vertical list starts on the time-album adapter, with white spacing of 16dp
                // between items.
                rvVertical.setupRecyclerView(LinearLayoutManager(requireContext()), albumTimeAdapter).apply {
                    addItemDecoration(requireContext(), ContextCompat.getColor(
                            requireContext(), R.color.white),
                        resources.getDimension(R.dimen.dp_16).toInt())
                }
                // Item click listeners are bound in the callback, after the scroll position has
                // been restored.
                StudentUtils.restoreScrollPosition(styleVm, rvVertical) {
                    initVerticalListeners()
                }
                loadsir.showSuccess()
            } else {
                scrollVertical.visibility = View.VISIBLE
            }
        }
        // This runs for both styles. initSeekBar takes its max from homeAdapter's page count, for
        // example 4 pages give a max of 3.
        StudentUtils.initStyleData(
            mStyleVm = styleVm,
            refreshData = { refreshData() },
            initSeekBar = { mDatabind.seekBar.max = homeAdapter.data.size - 1 }
        )
    }

    private fun openCurrentClassAlbum() {
        // Until theme data has supplied a match, a "等待数据加载..." toast is shown instead of
        // navigating.
        classAlbumData?.let {
            navigateToClassAlbum(it.albumId, it.albumName, it.albumDescription, it.isDelete, it.isSchoolAlbum)
        } ?: ToastUtils2.showResult("等待数据加载...", false)
    }

    //跳转班级相册
    private fun navigateToClassAlbum(albumId: String, albumName: String, albumDescription: String?, isDelete: Int, isSchoolAlbum: Int) {
        // buildPostcard may return null, and the safe calls then skip navigation entirely.
        RouterNavigator.buildPostcard("/album/ClassPhotoAlbumActivity")
            ?.withString("childId", childId)
            ?.withString("albumId", albumId)
            ?.withString("albumName", albumName)
            ?.withString("albumDescription", albumDescription)
            ?.withInt("albumIsDelete", isDelete)
            ?.withInt("isSchoolAlbum", isSchoolAlbum)
            ?.navigation()
    }

    private fun initAdapterListeners() {
        homeAdapter.addChildClickViewIds(R.id.v_page)
        homeAdapter.setThrottledChildClickListener { _, view, _ ->
            if (view.id == R.id.v_page) {
                // Moves to the next page, never past the last pager item.
                if (styleVm.currentPositionValue + 1 < homeAdapter.data.size)//后一页
                    styleVm.currentPosition.value = styleVm.currentPositionValue + 1
            }
        }
        StudentUtils.bindSeekBar(styleVm, mDatabind.seekBar)
    }

    private fun initVerticalListeners() {
        // A time-album item opens TimeAlbumActivity with its year. A theme item opens the class
        // album with the fields of the clicked entry.
        albumTimeAdapter.setThrottledItemClickListener { _, _, i ->
            RouterNavigator.buildPostcard("/album/TimeAlbumActivity")
                ?.withString("childId", childId)
                ?.withString("year", albumTimeAdapter.getItem(i).year)
                ?.navigation()
        }
        photoClassAdapter.setThrottledItemClickListener { _, _, i ->
            navigateToClassAlbum(photoClassAdapter.getItem(i).albumId,
                photoClassAdapter.getItem(i).albumName, photoClassAdapter.getItem(i).albumDescription,
                photoClassAdapter.getItem(i).isDelete, photoClassAdapter.getItem(i).isSchoolAlbum)
        }
    }

    private fun showMonthDialog() {
        // After a month is picked, the pager goes back to its first page and data reloads for the
        // new month.
        StudentUtils.showMonthDialog(requireContext(), styleVm) {
            mDatabind.pageRecyclerView.scrollToPosition(0)
            refreshData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The launcher registered in initView is released when the fragment is destroyed.
        launcherResult.unregister()
    }
}

/*
 * Shows one family's timeline as a paged list with pull-to-refresh, and handles taps, likes,
 * sharing, reporting and deleting for each entry. Pages come from TimelinePresenter into mItems,
 * which is the list the MultiTypeAdapter draws, with TimelineProvider as its only item binder. A
 * refresh replaces the list and a load-more appends to it. Like and delete results do not edit the
 * list in place: they are posted on EventBus as EventModel codes 102 and 103 and applied in
 * event(), which also handles code 101 by closing the add page and reloading. All view wiring and
 * the first load happen in onContentChanged.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.MultiTypeAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.yancy.yykit.dialog.MessageDialog
import com.yancy.yykit.widget.ActionSheet
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.adapter.TimelineProvider
import com.drarovan.hhome.dialog.LabelFilterDialog
import com.drarovan.hhome.dialog.ShareDialog
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.fragment.AddFragment
import com.drarovan.hhome.listener.ActionListener
import com.drarovan.hhome.listener.ActionListener2
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.LabelModel
import com.drarovan.hhome.model.TimelineLikeStatus
import com.drarovan.hhome.model.TimelineModel
import com.drarovan.hhome.presenter.TimelinePresenter
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.Urls

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FamilyTimelineActivity : BaseActivity(), ActionListener {

    /*条目点击事件*/
    override fun onAction(action: String, position: Int, any: Any?) {
        // Actions are matched by exact string and unknown actions are ignored; for both handled
        // keys `any` must be a TimelineModel, or the cast throws.
        when (action) {
            "TimelineProvider.CLICK" -> {
                val timeline = any as TimelineModel

                TimelineDetailActivity.start(this, timeline.id!!)
            }

            "TimelineImageIndexProvider.CLICK" -> {
                val timeline = any as TimelineModel
                // Only the first file's type decides how the entry opens, so an entry whose first
                // file is an image opens the image viewer even if later files are videos.
                val fileModel = timeline.files!![0]
                //1：图片、2：视频、其他：附件
                when (fileModel.fileType) {
                    // For images the whole file list is passed, and `position` picks the file
                    // shown first, so here position indexes the entry's files, not mItems;
                    // position 2 opens the third image.
                    1 -> {
                        val files =
                            any.files!!.map { file -> file.fileUrl!! }
                        PictureFileActivity.start(this, ArrayList(any.files!!), any.files!![position], isMore = false)
                    }
                    2 -> PlayVideoActivity.start(this, fileModel.fileUrl!!)
                    else -> {
                        FileDownloadActivity.start(this, fileModel)
                    }
                }
            }
        }
    }

    /**
     * Falls back to "0" when the activity is opened without a familyId extra; start() always puts
     * one.
     */
    private val mFamilyId: String by lazy {
        intent?.getStringExtra("familyId") ?: "0"
    }

    /**
     * The adapter holds this same list instance, so every change to it must be followed by a
     * notify call or the view shows stale rows.
     */
    private val mItems: ArrayList<TimelineModel> by lazy {
        ArrayList<TimelineModel>()
    }

    private val mMultiTypeAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter(mItems)
    }

    private val mTimelineProvider: TimelineProvider by lazy {
        TimelineProvider(this)
    }

    private val mTimelinePresenter: TimelinePresenter by lazy {
        TimelinePresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The check stops a second register on the same instance, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching an activity that is
        // being torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * MAIN thread mode lets this handler touch views and the adapter whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: EventModel) {
        when {
            // Code 101 closes the add page and reloads from the first page so the new entry
            // appears.
            event.code == 101 -> {
                missAddFragment()
                getTimelineList()
            }
            event.code == 102 -> {
                // like() and cancelLike() post the same object that is already in mItems, so the
                // swap keeps the list's contents and mostly forces a redraw of the updated like
                // state.
                val item = event.any as TimelineModel
                mItems.forEachIndexed { index, any ->
                    if (any.id == item.id) {
                        mItems[index] = item
                        mMultiTypeAdapter.notifyDataSetChanged()
                    }
                }
            }
            event.code == 103 -> {
                val item = event.any as String
                // The iterator's remove is used because removing from the list while iterating it
                // another way would throw ConcurrentModificationException.
                val iterator = mItems.iterator()
                while (iterator.hasNext()) {
                    val any = iterator.next()
                    if (any.id == item) {
                        iterator.remove()
                        mMultiTypeAdapter.notifyDataSetChanged()
                    }
                }

                // The same empty-view rule as after a load: the list hides and the empty text
                // shows when nothing is left.
                if (mItems.isEmpty()) {
                    findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                    findViewById<TextView>(R.id.layout_empty).visibility =
                        View.VISIBLE
                } else {
                    findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.layout_empty).visibility =
                        View.GONE
                }

            }
            else -> {
            }
        }
    }

    /*条目切换喜欢*/
    private fun onLikeMethod(position: Int) {
        val timelineModel = mItems[position];
        // The request is chosen from the current flag, and the flag changes only when that request
        // succeeds.
        if (timelineModel.likeFlag == TimelineLikeStatus.Check.code) {
            cancelLike(timelineModel)
        } else {
            like(timelineModel)
        }
    }


    /*条目更多事件*/
    private fun onMoreMethod(position: Int) {
        val timelineModel = mItems[position];
        val id = UserStore(this).getUser()?.id
        val list = arrayListOf("举报")
        if (timelineModel.user?.id == id) {
            // Inserted at index 0 so delete sits above report; it is added only when the entry's
            // author id equals the stored user's id.
            list.add(0, "删除时光轴")
        }
        ActionSheet.show(supportFragmentManager, list) {
            // The chosen index is mapped back through this same list, and the label text picks the
            // branch, because the list length depends on authorship.
            when (list[it]) {
                "举报" -> {
                    ReportActivity.start(this, 1, 1, timelineModel.id!!)
                }
                "删除时光轴" -> {
                    val dialog = MessageDialog(this)
                    dialog.setMessage("是否删除该时光轴？")
                    dialog.setNegativeButton("取消")
                    dialog.setPositiveButton("确定") {
                        deleteTimeline(timelineModel.id!!)
                        true
                    }
                    dialog.show()
                }
            }
        }

    }

    /*条目分享事件*/
    private fun onShareMethod(position: Int) {
        val timelineModel = mItems[position];
        // Shares the text (empty if null), a share URL built from the id, and the first file's
        // thumbnail, or null when there are no files.
        ShareDialog.show(
            supportFragmentManager,
            this, "家家",
            timelineModel.content ?: "", Urls.timelineShareUrl(timelineModel.id!!),
            timelineModel.files?.getOrNull(0)?.thumbUrl
        )
    }

    //显示新增页
    private fun showAddFragment() {
        // The instance is kept in mAddFragment so missAddFragment and the back button can remove
        // it later.
        mAddFragment =
            AddFragment.newInstance(mFamilyId)

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        fragmentTransaction.add(R.id.layout_family_timeline, mAddFragment!!)
        fragmentTransaction.commit()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_family_timeline
    }

    /**
     * Null means no add page is on screen; onBackPressed relies on this.
     */
    private var mAddFragment: AddFragment? = null

    /**
     * Empty means no label filter; LabelFilterDialog sets it and every list request sends it.
     */
    private var mLabelId = ""

    /*变量绑定*/
    override fun onContentChanged() {
        // Runs once the content view is set, so the views looked up below exist.
        super.onContentChanged()

        /*条目喜欢点击*/
        mTimelineProvider.setOnLikeListener(::onLikeMethod)

        /*条目更多事件*/
        mTimelineProvider.setOnMoreListener(::onMoreMethod)

        /*条目分享事件*/
        mTimelineProvider.setOnShareListener(::onShareMethod)

        // The binder is registered before the adapter is attached, so the first bind finds a
        // binder for TimelineModel.
        mMultiTypeAdapter.register(TimelineModel::class.java, mTimelineProvider)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mMultiTypeAdapter


        //下拉刷新
        findViewById<SmartRefreshLayout>(R.id.layout_refresh).setOnRefreshListener {
            getTimelineList()
        }

        //上拉加载更多
        findViewById<SmartRefreshLayout>(R.id.layout_refresh).setOnLoadMoreListener {
            getTimelineList(false)
        }

        // The first load is a refresh, so it clears the list and scrolls to the top.
        getTimelineList()

        /*新增点击事件*/
        ClickKit.onClick(findViewById<ImageView>(R.id.iv_menu_add)) {
            showAddFragment()
        }

        /*筛选事件*/
        ClickKit.onClick(findViewById<ImageView>(R.id.iv_menu_sort)) {
            LabelFilterDialog.show(
                supportFragmentManager,
                object : ActionListener2 {
                    override fun onAction(action: String, any: Any?) {
                        // Picking a label reloads from the first page with that filter; a null
                        // label id throws here.
                        mLabelId = (any as LabelModel).id!!
                        getTimelineList()
                    }
                },
                mFamilyId, mLabelId
            )
        }
    }

    //获取时光轴列表
    private fun getTimelineList(isRefresh: Boolean = true) {
        mTimelinePresenter
            .getTimelineList(isRefresh, mFamilyId, mLabelId)
            .doFinally {
                hideLoad()
                if (mItems.isEmpty()) {
                    findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
                    findViewById<TextView>(R.id.layout_empty).visibility =
                        View.VISIBLE
                } else {
                    findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.layout_empty).visibility =
                        View.GONE
                }
            }
            .subscribe({
                val timelineModels: List<TimelineModel> = it.records ?: ArrayList()

                if (isRefresh) {
                    // A refresh with 3 records scrolls to the top, clears the list, adds the 3
                    // records and redraws everything.
                    findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
                    mItems.clear()
                    mItems.addAll(timelineModels)
                    mMultiTypeAdapter.notifyDataSetChanged()
                } else {
                    // A load-more with 10 rows shown and 5 new records inserts at position 10 with
                    // count 5, so only rows 10 to 14 are redrawn.
                    val position = mItems.size
                    mItems.addAll(timelineModels)
                    mMultiTypeAdapter.notifyItemRangeInserted(position, timelineModels.size)
                }

                findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishRefresh()

                // isNext true clears any earlier no-more-data state, which a refresh needs after
                // the end was reached; false stops further pull-up loading.
                if (it.isNext) {
                    findViewById<SmartRefreshLayout>(R.id.layout_refresh).setNoMoreData(false)
                    findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishLoadMore()
                } else {
                    findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishLoadMoreWithNoMoreData()
                }

            }, {
                /*错误处理*/
                findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishRefresh(false)
                // Both are finished as failed, because the failing request may have been either a
                // refresh or a load-more.
                findViewById<SmartRefreshLayout>(R.id.layout_refresh).finishLoadMore(false)
                ErrorHandler.handle(it, this)
            }).apply {
                addSubscribe(this)
            }
    }


    /*删除*/
    private fun deleteTimeline(id: String) {
        // The loader shown here is hidden in doFinally whether the delete succeeds or fails.
        showLoad()
        mTimelinePresenter.deleteTimeline(id).doFinally(::hideLoad).subscribe({
            ToastKit.show("删除成功")
            // Code 103 takes the entry out of the list (the empty view shows after the last).
            EventBus.getDefault().post(EventModel(103, id))
        }, {
            ErrorHandler.handle(it, this)
        }).also {
            addSubscribe(it)
        }
    }


    /*添加喜欢*/
    private fun like(timelineModel: TimelineModel) {
        mTimelinePresenter.like(timelineModel.id!!).subscribe({
            timelineModel.likeFlag = TimelineLikeStatus.Check.code
            // A null count becomes 1; otherwise it goes up by one, so 4 becomes 5.
            timelineModel.likeCount = timelineModel.likeCount?.plus(1) ?: 1
            EventBus.getDefault().post(EventModel(102, timelineModel))
        }, {
            ErrorHandler.handle(it, this)
        }).apply {
            addSubscribe(this)
        }
    }

    /*取消喜欢*/
    private fun cancelLike(timelineModel: TimelineModel) {
        mTimelinePresenter
            .cancelLike(timelineModel.id!!)
            .subscribe({
                timelineModel.likeFlag = TimelineLikeStatus.UnCheck.code
                // A null count is treated as 1, so it ends at 0; 5 becomes 4.
                timelineModel.likeCount = (timelineModel.likeCount ?: 1) - 1
                EventBus.getDefault().post(EventModel(102, timelineModel))
            }, {
                ErrorHandler.handle(it, this)
            }).apply {
                addSubscribe(this)
            }
    }


    private fun missAddFragment(): Boolean {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        if (null != mAddFragment) {
            fragmentTransaction.remove(mAddFragment!!)
            fragmentTransaction.commit()
            // Clearing the reference makes the next back press fall through to super.
            mAddFragment = null
            // True tells onBackPressed the press was used to close the add page.
            return true
        }
        return false
    }

    override fun onBackPressed() {
        if (missAddFragment()) {
            return
        }
        super.onBackPressed()
    }

    /*入口*/
    companion object {
        fun start(context: Context, familyId: String) {
            val intent = Intent(context, FamilyTimelineActivity::class.java)
            // The extra key matches the one mFamilyId reads.
            intent.putExtra("familyId", familyId)
            context.startActivity(intent)
        }
    }
}

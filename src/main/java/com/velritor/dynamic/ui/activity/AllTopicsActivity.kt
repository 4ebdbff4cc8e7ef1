/*
 * Shows a paged, pull-to-refresh list of topic tags for the stored child's class and school,
 * filtered by a type read from the intent. DynamicAddTagVm loads each page and publishes paging
 * state and a title count. The activity observes both and binds them to the list, load-status view
 * and count text. One result launcher opens TopicsDetailsActivity when an item is tapped and
 * CreateTopicsActivity when the add button is pressed. RESULT_OK reloads from page one. Result
 * code 100 replaces the tapped row. Each outcome is passed back to this screen's own caller.
 */
package com.velritor.dynamic.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.adapter.ImageUtils.setThrottledItemClickListener
import app.common.ClickGuard
import app.res.LayoutIds
import app.res.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.model.entity.dynamic.TagItem
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.vm.DynamicAddTagVm
import com.velritor.dynamic.adapter.AllTopicsAdapter
import com.velritor.dynamic.databinding.ActivityAllTopicsBinding
import com.ixtatix.baselibrary.app.extension.bindLoadResultDefaults
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupSwipeRefresh
import com.ixtatix.baselibrary.base.BaseActivity

/**
 * 所有话题
 */
@Route(path = "/dynamic/AllTopicsActivity")
class AllTopicsActivity : BaseActivity<DynamicAddTagVm, ActivityAllTopicsBinding>(),
    View.OnClickListener {

    /**
     * Defaults to 1 when the intent has no "type". It is sent to loadTags as a string and
     * forwarded to both child screens.
     */
    private var type = 1
    private val allTopicsAdapter by lazy { AllTopicsAdapter() }
    /**
     * Set on each row tap, so a result with code 100 knows which row to replace. It stays -1 until
     * a row is tapped.
     */
    private var clickedPosition = -1

    /**
     * Assigned at the start of initView, before any listener that can launch it is attached.
     */
    private lateinit var launcherResult: ActivityResultLauncher<Intent>

    override fun layoutId(): Int = LayoutIds.activity_all_topics


    override fun initView(savedInstanceState: Bundle?) {
        launcherResult = registerLauncher()
        type = intent.getIntExtra("type", 1)
        mDatabind.setClickListener(this)
        // Retry from the load-status view: shows the spinner, resets paging through reset(), then
        // loads again.
        loadsir = registerLoadService(mDatabind.rvTopics) {
            mDatabind.swipeTopics.isRefreshing = true
            mViewModel.reset()
            initData()
        }
        mDatabind.swipeTopics.setupSwipeRefresh {
            mViewModel.reset()
            initData()
        }
        // The spinner shows right away, since the first page is still pending.
        mDatabind.swipeTopics.isRefreshing = true
        mDatabind.rvTopics.adapter = allTopicsAdapter
        initListeners()
    }

    private fun registerLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                RESULT_OK -> {
                    mDatabind.swipeTopics.isRefreshing = true
                    mViewModel.reset()
                    initData()
                    // Tells this screen's caller that data changed, so it can refresh as well.
                    setResult(RESULT_OK)

                }

                // Custom code 100 carries an edited TagItem. It updates the row in place without
                // reloading.
                100 -> {
                    val tagItem = it.data?.getParcelableExtra<TagItem>("tagItem")
                    tagItem?.let {
                        allTopicsAdapter.setData(clickedPosition, tagItem)
                        // Reuses this activity's own intent as the result data, so the caller
                        // receives the same "tagItem" extra.
                        intent.putExtra("tagItem", tagItem)
                        setResult(100, intent)
                    }

                }
            }
        }
    }

    private fun initListeners() {
        // Load-more calls initData without reset(), so mPage stays above 1 and loadTags gets false
        // as its first argument.
        allTopicsAdapter.loadMoreModule.setOnLoadMoreListener {
            initData()
        }
        allTopicsAdapter.setThrottledItemClickListener { adapter, view, position ->
            clickedPosition = position
            val intent = Intent(this, TopicsDetailsActivity::class.java)
            intent.putExtra("tagItem", allTopicsAdapter.getItem(position))
            // Passes along the count text currently shown in tvNum.
            intent.putExtra("allNum", mViewModel.titleState.value)
            intent.putExtra("type", type)
            launcherResult.launch(intent)
        }
    }

    override fun onClick(v: View?) {
        // Repeated clicks are ignored by a guard keyed on this activity's class name.
        if (ClickGuard.isDoubleClick(localClassName)) {
            return
        }
        when (v?.id) {
            ViewIds.iv_back -> {
                finish()
            }

            ViewIds.iv_add -> {
                val intent = Intent(this, CreateTopicsActivity::class.java)
                intent.putExtra("type", type)
                launcherResult.launch(intent)
            }
        }
    }

    override fun createObserver() {
        mViewModel.pageState.observe(this) {
            // Applies each paging result to the adapter, load-status view and refresh spinner,
            // with load-more enabled.
            bindLoadResultDefaults(
                it,
                allTopicsAdapter,
                loadsir,
                mDatabind.swipeTopics,
                enableLoadMore = true
            )
        }
        mViewModel.titleState.observe(this) {
            mDatabind.tvNum.text = it
        }

    }

    override fun initData() {
        // The first argument is true only on page 1, which marks a fresh load after reset() as
        // opposed to an appended page.
        mViewModel.loadTags(
            mViewModel.mPage == 1, AppKvStore.getChildItemOrLogin().classId,
            AppKvStore.getChildItemOrLogin().schoolId, type.toString(), true
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the launcher, so it does not outlive the activity.
        launcherResult.unregister()
    }
}

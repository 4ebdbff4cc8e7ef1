/*
 * Shows who has and has not finished a team clock-in, taking every student from the "teamData"
 * parcelable in the launching intent. initContent copies the finished and unfinished children into
 * Dk lists and gives each to its own ClockListFragment page, with the count in the tab title. A
 * TextWatcher runs a 500 ms debounced name filter against whichever page is current, and an editor
 * action can filter at once. The watcher is attached in onResume and detached in onPause, and
 * without team data the screen shows an empty state and none of this is set up.
 */
package com.ixtatix.task.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.model.entity.task.CooperationListItem
import com.velritor.commonlibrary.model.entity.task.Dk
import com.ixtatix.baselibrary.app.extension.bindViewPager2
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupActivityPager
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.task.R
import com.ixtatix.task.databinding.ActivityClockListBinding
import com.ixtatix.task.ui.fragment.ClockListFragment
import app.common.ClickGuard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

@Route(path = "/task/TeamClockListActivity")
class TeamClockListActivity : BaseActivity<BaseViewModel, ActivityClockListBinding>(),
    View.OnClickListener {
    /**
     * Null when the intent carries no "teamData"; everything after initView depends on it being
     * present.
     */
    private var teamData: CooperationListItem? = null
    private lateinit var fragments: ArrayList<Fragment>
    private lateinit var titles: ArrayList<String>
    /**
     * Built once from teamData and handed to the fragments; these lists are never refiltered here,
     * the fragments do the filtering.
     */
    private val finishedStudents = ArrayList<Dk>()
    private val unfinishedStudents = ArrayList<Dk>()
    private lateinit var textListener: TextWatcher
    private var isAdmin = false
    private var searchJob: Job? = null
    /**
     * The "admin" extra defaults to false and is passed to both pages unchanged.
     */
    override fun initView(savedInstanceState: Bundle?) {
        teamData = intent.getParcelableExtra("teamData")
        isAdmin = intent.getBooleanExtra("admin", false)
        loadsir = registerLoadService(mDatabind.clockPager) {}
        mDatabind.includedToolbar.apply {
            setSupportActionBar(toolbar)
            setClickListener(this@TeamClockListActivity)
            setTitle("完成名单")
        }
        // Pull-to-refresh is off because the list data comes only from the intent.
        mDatabind.refreshLayout.apply {
            isEnabled = false
        }
        // When teamData is missing, initContent and initListener never run, so fragments, titles
        // and textListener stay uninitialized.
        if (teamData != null) {
            initContent()
            initListener()
        } else postShowEmpty()
    }

    /**
     * Each child keeps only its name, profile URL, gender and student number in the Dk copy.
     */
    private fun initContent() {
        teamData!!.finishedChildren.forEach {
            finishedStudents.add(
                Dk(
                    it.childName,
                    it.profileUrl,
                    it.gender,
                    it.studentNo
                )
            )
        }
        teamData!!.unfinishedChildren.forEach {
            unfinishedStudents.add(
                Dk(
                    it.childName,
                    it.profileUrl,
                    it.gender,
                    it.studentNo
                )
            )
        }
        // Page 0 holds the unfinished students and page 1 the finished ones; the tab titles below
        // must keep the same order.
        fragments = ArrayList()
        fragments.add(
            ClockListFragment().newInstance(unfinishedStudents, isAdmin)
        )
        fragments.add(
            ClockListFragment().newInstance(finishedStudents, isAdmin)
        )
        mDatabind.clockPager.setupActivityPager(this, fragments)
        titles = ArrayList()
        // The counts are the sizes of the source lists, for example 3 unfinished and 5 finished
        // give titles ending in 3 and 5.
        titles.add("未完成 ${teamData?.unfinishedChildren?.size}")
        titles.add("已完成 ${teamData?.finishedChildren?.size}")
        // Switching tabs clears the search box, so the new page does not start under the old
        // filter.
        mDatabind.tabIndicator.bindViewPager2(
            mDatabind.clockPager,
            titles,
            textSize = resources.getDimension(R.dimen.font_14),
            adjustMode = true,
            action = { _ ->
                mDatabind.searchEdit.setText("")
            }
        )
    }

    override fun layoutId() = R.layout.activity_clock_list

    override fun initData() {
    }


    override fun onClick(v: View?) {
        if (ClickGuard.isDoubleClick(this@TeamClockListActivity.localClassName)) return
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }

    /**
     * Builds the watcher but does not attach it; onResume does that.
     */
    private fun initListener() {
        mDatabind.searchEdit.setOnEditorActionListener { _, i, _ ->
            submitSearch(i)
        }
        // lastSearchText lives inside the watcher, so it survives the pause and resume detach and
        // reattach cycles.
        textListener = object : TextWatcher {
            private var lastSearchText = ""
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Comparisons use the trimmed text, so typing only spaces counts as an empty
                // search.
                val searchText = s.toString().trim()
                // Any pending filter is cancelled first, so only the newest text can reach a page.
                searchJob?.cancel()
                // An empty box restores the current page's full list at once, without waiting for
                // the debounce.
                if (searchText.isEmpty()) {
                    (fragments[mDatabind.clockPager.currentItem] as ClockListFragment).refreshList()
                }
                if (searchText != lastSearchText) {
                    lastSearchText = searchText
                    // 创建新的防抖任务
                    searchJob = this@TeamClockListActivity.lifecycleScope.launch(Dispatchers.Main) {
                        delay(500)

                        // A job launched for empty text does nothing after its delay, because the
                        // empty case was already handled above.
                        if (searchText == lastSearchText && searchText.isNotEmpty()) {
                            (fragments[mDatabind.clockPager.currentItem] as ClockListFragment).filterByName(
                                searchText
                            )
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
    }

    /**
     * Only action id 3 filters at once, cancelling any pending debounced filter and using the
     * trimmed box text, even when that text is empty.
     */
    private fun submitSearch(i: Int): Boolean {
        if (i == 3) {
            searchJob?.cancel()
            (fragments[mDatabind.clockPager.currentItem] as ClockListFragment).apply {
                filterByName(this@TeamClockListActivity.mDatabind.searchEdit.text.toString().trim())
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false
    }

    /**
     * Detaching while paused means text changes made in the background start no filter jobs; the
     * guard covers the empty-data case.
     */
    override fun onPause() {
        // the listener only exists when team data was passed in
        if (::textListener.isInitialized) {
            mDatabind.searchEdit.removeTextChangedListener(textListener)
        }
        super.onPause()
    }

    /**
     * Reattaches after super.onResume, so each resume registers the watcher exactly once, matching
     * the removal in onPause.
     */
    override fun onResume() {
        super.onResume()
        if (::textListener.isInitialized) {
            mDatabind.searchEdit.addTextChangedListener(textListener)
        }
    }

    /**
     * Cancels a debounced filter that is still waiting, so it cannot act after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        searchJob?.cancel()
    }
}

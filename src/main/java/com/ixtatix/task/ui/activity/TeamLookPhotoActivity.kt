/*
 * Shows a team's photo albums in two tabs, unpublished and published, each backed by its own
 * TeamLookPhotoFragment. On start it reads the team data from the intent, sorts the child entries
 * into two lists, builds the tab titles with their counts and binds the pager. A search field
 * filters the page now in view by name, either as the user types or at once when the keyboard's
 * search key is pressed. The typing watcher is attached only while the activity is resumed, and
 * any pending filter job is cancelled when newer input arrives or the activity is destroyed.
 */
package com.ixtatix.task.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.common.ClickGuard
import app.res4.DimenIds
import app.res4.LayoutIds
import app.res4.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.model.entity.task.CooperationListItem
import com.velritor.commonlibrary.model.entity.task.FinishedChildren
import com.ixtatix.baselibrary.app.extension.bindViewPager2
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupActivityPager
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.task.databinding.ActivityClockListBinding
import com.ixtatix.task.ui.fragment.TeamLookPhotoFragment
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers.Default
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

@Route(path = "/task/TeamLookPhotoActivity")
class TeamLookPhotoActivity : BaseActivity<BaseViewModel, ActivityClockListBinding>(), View.OnClickListener {
    private var job: Job? = null
    private lateinit var textListener: TextWatcher
    private var teamData: CooperationListItem? = null
    private lateinit var title: ArrayList<String>
    private lateinit var fragmentList: ArrayList<Fragment>
    private val unpublished = ArrayList<FinishedChildren>()
    private val published = ArrayList<FinishedChildren>()

    private fun setupPages() {
        title = ArrayList()
        fragmentList = ArrayList()
        // Completed finished children go to published and the rest to unpublished, and then every
        // unfinished child is appended. For example, 3 finished (2 complete) and 4 unfinished give
        // unpublished 5 and published 2.
        teamData!!.finishedChildren.forEach { if (it.isComplete) published.add(it) else unpublished.add(it) }
        unpublished.addAll(teamData!!.unfinishedChildren)
        title.add("未发布 " + unpublished.size)
        title.add("已发布 " + published.size)
        // Changing tabs clears the search text. While the watcher is attached, this resets the
        // list of the page now shown.
        mDatabind.tabIndicator.bindViewPager2(mDatabind.clockPager, title, textSize = resources.getDimension(DimenIds.font_14), action = {
            mDatabind.searchEdit.setText("")
        })
        // Both pages receive the same "id" extra, and list order matches tab order: index 0 is
        // unpublished and index 1 is published.
        fragmentList.add(TeamLookPhotoFragment().newInstance(unpublished, intent.getStringExtra("id")))
        fragmentList.add(TeamLookPhotoFragment().newInstance(published, intent.getStringExtra("id")))
        mDatabind.clockPager.setupActivityPager(this, fragmentList)
    }

    private fun setupListeners() {
        mDatabind.searchEdit.setOnEditorActionListener { textView, i, keyEvent ->  onSearchAction(textView, i, keyEvent) }
        textListener = object: TextWatcher {
            // Remembers the last trimmed query, so edits that trim to the same text launch no new
            // job.
            private var searchText = ""
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            @SuppressLint("NotifyDataSetChanged")
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val text = p0.toString().trim()
                job?.cancel()
                // Empty input restores the current page's full list right away. The check below
                // still records the empty text, but the job it launches does nothing.
                if (text.isEmpty()) (fragmentList[mDatabind.clockPager.currentItem] as TeamLookPhotoFragment).resetList()
                if (text != searchText) {
                    searchText = text
                    job?.cancel()
                    // The coroutine re-checks that its text is still the latest query before
                    // filtering, so stale input is skipped.
                    job = lifecycleScope.launch(Default) {
                        // Filter only if this text is still the latest search input
                        if (text == searchText && text.isNotEmpty()) {
                            (fragmentList[mDatabind.clockPager.currentItem] as TeamLookPhotoFragment).filterByName(text)
                        }
                    }
                }
            }
            override fun afterTextChanged(p0: Editable?) {
            }
        }
    }

    /**
     * Filters at once on the calling thread, even with an empty query. Returning false leaves the
     * editor's default action handling in place.
     */
    private fun onSearchAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            job?.cancel()
            (fragmentList[mDatabind.clockPager.currentItem] as TeamLookPhotoFragment).filterByName(mDatabind.searchEdit.text.toString().trim())
        }
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        teamData = intent.getParcelableExtra("teamData")
        // The load service wraps the pager with an empty retry callback.
        loadsir = registerLoadService(mDatabind.clockPager) {}
        setSupportActionBar(mDatabind.includedToolbar.toolbar)
        mDatabind.includedToolbar.setClickListener(this)
        mDatabind.includedToolbar.setTitle("查看图册")
        mDatabind.refreshLayout.isEnabled = false
        // Without team data no pages or listeners are set up and the empty page is shown.
        if (teamData == null) postShowEmpty()
        else {
            setupPages()
            setupListeners()
        }
    }

    override fun layoutId() = LayoutIds.activity_clock_list

    override fun onClick(v: View?) {
        // A double-click guard keyed by this activity's class name drops rapid repeat clicks.
        if (ClickGuard.isDoubleClick(localClassName)) return
        val id = v?.id
        when  {
            id == ViewIds.iv_back -> finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any filter still pending so it does not run after the activity is gone.
        job?.cancel()
    }
    override fun onResume() {
        super.onResume()
        // The isInitialized check covers the case where team data was missing and setupListeners
        // never ran. Attaching here and detaching in onPause keeps the watcher active only while
        // resumed.
        if (::textListener.isInitialized) mDatabind.searchEdit.addTextChangedListener(textListener)
    }

    override fun onPause() {
        if (::textListener.isInitialized) mDatabind.searchEdit.removeTextChangedListener(textListener)
        super.onPause()
    }
}

/*
 * Shows a tabbed pager of task templates and picks one of two data sources from the "taskType"
 * intent extra. initView reads the extras, pads the root below the status bar, registers the
 * load-state service whose retry calls initData, and sets up the toolbar. initData shows loading
 * and asks the view model for the team tree when taskType is 2, otherwise for the template list.
 * Each observer in createObserver rebuilds the tab titles and fragments from its result and
 * attaches them to the ViewPager2 and indicator. On failure it shows a toast and the error page.
 */
package com.velritor.publish.ui.activity.template

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.velritor.commonlibrary.model.entity.template.TemplateChildren
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.publish.databinding.ActivityStartTaskBinding
import com.velritor.publish.ui.activity.template.vm.StartTaskActivityVm
import com.velritor.publish.ui.fragment.template.StartTaskFragment
import com.ixtatix.baselibrary.app.extension.bindViewPager2
import com.ixtatix.baselibrary.app.extension.registerLoadService
import com.ixtatix.baselibrary.app.extension.setupActivityPager
import com.ixtatix.baselibrary.base.BaseActivity
import app.common.ClickGuard
import app.common.ToastUtils2
import app.res2.ColorRes
import app.res2.IdRes
import res.LayoutRes
import me.hgj.jetpackmvvm.ext.parseState

@Route(path = "/publish/StartTaskActivity")
class StartTaskActivity : BaseActivity<StartTaskActivityVm, ActivityStartTaskBinding>(),
    View.OnClickListener {
    /**
     * Default 2 selects the team-tree request and the "去协作" title; any other value selects the
     * template list and "做练习".
     */
    private var taskType = 2
    /**
     * Replaced with a fresh list on every successful result from either observer; the title and
     * fragment at the same index describe the same page.
     */
    private lateinit var title: ArrayList<String>
    private lateinit var fragmentList: ArrayList<Fragment>

    override fun isFitsSystemWindowsEnabled(): Boolean = false

    override fun createObserver() {
        mViewModel.templateList.observe(this) {
            parseState(it, { templateList ->
                postShowSuccess()
                // An empty result switches to the empty page, and the pager is still set up
                // with zero pages.
                if (templateList.size == 0) {
                    postShowEmpty()
                }
                title = arrayListOf()
                fragmentList = arrayListOf()
                // One tab per template type, in list order, each fragment built from that type's
                // list and the current taskType.
                templateList.forEach { type ->
                    title.add(type.name)
                    fragmentList.add(
                        StartTaskFragment().newTreeInstance(
                            type.list,
                            taskType
                        )
                    )
                }
                mDatabind.viewPage.setupActivityPager(this, fragmentList)
                // Starts at 0 for each result, so reporting page 0 does not expand the app bar;
                // moving to any other page expands it with animation and records the new position.
                var lastPosition = 0
                mDatabind.magicIndicator.bindViewPager2(mDatabind.viewPage, title, action = { position ->
                    if (lastPosition != position) {
                        mDatabind.appBar.setExpanded(true, true)
                        lastPosition = position
                    }
                })
            }, {
                ToastUtils2.showResult(it.errorMsg, false)
                showLoadError()
            })
        }

        mViewModel.teamTree.observe(this) {
            parseState(it, { teamTree ->
                postShowSuccess()
                // Even with no items the recommended tab below is still added, so the pager gets
                // one page behind the empty page.
                if (teamTree.items.size == 0) {
                    postShowEmpty()
                }
                title = arrayListOf()
                fragmentList = arrayListOf()
                // The fixed recommended tab always comes first, so team tree items fill pages 1 to
                // n; with 3 items the pager has 4 pages.
                title.add("推荐")
                // Codes NEW, HOT and COLLECT are paired with the labels for latest, hottest and my
                // favourites.
                val childList = arrayListOf<TemplateChildren>()
                childList.add(TemplateChildren("NEW", "最新"))
                childList.add(TemplateChildren("HOT", "最热"))
                childList.add(TemplateChildren("COLLECT", "我收藏的"))

                //推荐
                fragmentList.add(StartTaskFragment().newChildrenInstance(childList, taskType))

                teamTree.items.forEach { typeItem ->
                    title.add(typeItem.name)
                    fragmentList.add(
                        StartTaskFragment().newChildrenInstance(
                            typeItem.children,
                            taskType
                        )
                    )
                }
                mDatabind.viewPage.setupActivityPager(this, fragmentList)
                var lastPosition = 0
                mDatabind.magicIndicator.bindViewPager2(mDatabind.viewPage, title, action = { position ->
                    if (lastPosition != position) {
                        mDatabind.appBar.setExpanded(true, true)
                        lastPosition = position
                    }
                })
            }, {
                ToastUtils2.showResult(it.errorMsg, false)
                showLoadError()
            })
        }
    }

    override fun initData() {
        postShowLoading()
        if (taskType == 2) {
            mViewModel.requestTeamTree(AppKvStore.getChildItemOrLogin().schoolId)
        } else {
            mViewModel.requestTemplateList(AppKvStore.getChildItemOrLogin().schoolId)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        taskType = intent.getIntExtra("taskType", 2)
        isSelect = intent.getBooleanExtra("isSelect", false)
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        mDatabind.rootLayout.setPadding(0, statusBarHeight, 0, 0)
        // Retry from the load service re-runs initData, which repeats the request for the current
        // taskType.
        loadsir = (registerLoadService(mDatabind.cl) {
            initData()
        })
        setSupportActionBar(mDatabind.toolbar.toolbar)
        mDatabind.toolbar.setClickListener(this)
        mDatabind.toolbar.setTitle(if (taskType == 2) "去协作" else "做练习")
        mDatabind.toolbar.toolbar.setBackgroundColor(
            ContextCompat.getColor(this, ColorRes.color_E5F1FF)
        )
        mDatabind.clickHandler = this
    }

    override fun layoutId(): Int = LayoutRes.activity_start_task

    override fun onClick(v: View?) {
        // Returns early when ClickGuard reports a repeated click for this activity's class name.
        if (ClickGuard.isDoubleClick(localClassName)) return
        when (v?.id) {
            IdRes.iv_back -> finish()
        }
    }

    companion object {
        /**
         * Lives in the companion object, so every instance shares one value, and each run of
         * initView overwrites it.
         */
        private var isSelect: Boolean = false

        fun isSelected(): Boolean = isSelect
    }
}

/*
 * Shows the class task screen as a toolbar, a tab indicator and a ViewPager2 of ClassTaskFragment
 * pages, each told which set of tasks to show through a "type" argument. initView wires the
 * toolbar and the layout's click listener, then initTabs builds the parallel titles and fragments
 * lists that the pager and indicator share by index. The list-style button flips a shared adapter
 * view type and broadcasts the new type over EventBus, so task lists can redraw in the chosen
 * style.
 */
package com.ixtatix.task.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.event.EventType
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.baselibrary.app.extension.bindViewPager2
import com.ixtatix.baselibrary.app.extension.scrollToTop
import com.ixtatix.baselibrary.app.extension.setupActivityPager
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.task.R
import com.ixtatix.task.adapter.TaskListAdapter
import com.ixtatix.task.databinding.ActivityClassTaskBinding
import com.ixtatix.task.ui.fragment.ClassTaskFragment
import app.common.ClickGuard
import app.event.EventMessage
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus

//班级任务
@Route(path = "/task/ClassTaskActivity")
class ClassTaskActivity : BaseActivity<BaseViewModel, ActivityClassTaskBinding>(),
    View.OnClickListener {
    /**
     * Filled in initTabs alongside fragments, one title per page at the same index; read only
     * after initView has run.
     */
    lateinit var titles: ArrayList<String>
    lateinit var fragments: ArrayList<Fragment>

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.includedToolbar.apply {
            setSupportActionBar(toolbar)
            setClickListener(this@ClassTaskActivity)
            setTitle("班级任务")
        }
        mDatabind.setClickListener(this)
        initTabs()
    }

    /**
     * Type 1 is always added; type 2 is added only when the stored admin flag equals 1, so the
     * pager holds one or two pages.
     */
    private fun initTabs() {
        titles = ArrayList()
        fragments = ArrayList()
        titles.add("普通用户")
        fragments.add(ClassTaskFragment().apply {
            arguments = Bundle().apply {
                putInt("type", 1)
            }
        })
        if (AppKvStore.getAdmin() == 1) {
            titles.add("管理员")
            fragments.add(ClassTaskFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", 2)
                }
            })
        }

        // The pager is built before the indicator so the indicator can bind to pages that already
        // exist.
        mDatabind.taskPager.setupActivityPager(this, fragments)

        // Tapping a tab scrolls that page's list to the top; the cast holds because every entry is
        // a ClassTaskFragment, and it needs the fragment's binding to exist already.
        mDatabind.magicIndicator.bindViewPager2(
            mDatabind.taskPager, titles, 0.87f,
            textSize = resources.getDimension(R.dimen.font_16),
            click = { position ->
                (fragments[position] as ClassTaskFragment)
                    .mDatabind.recyclerView.scrollToTop()
            }
        )

    }

    override fun layoutId() = R.layout.activity_class_task

    override fun onClick(v: View?) {
        // Taps that ClickGuard judges too close together, keyed on this activity's class name, are
        // dropped.
        if (ClickGuard.isDoubleClick(this@ClassTaskActivity.localClassName)) return
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }

            // The button's selected state is the only record of the current style: selected means
            // view type 2, unselected means type 1. The type is set on TaskListAdapter itself, not
            // on one instance, and the same number is posted so open lists can follow.
            R.id.iv_list_style -> {
                if (!mDatabind.actionImage.isSelected) {
                    mDatabind.actionImage.isSelected = true
                    TaskListAdapter.setViewType(2)
                    EventBus.getDefault().post(
                        EventMessage(EventType.TASK_ITEM_STYLE.value, 2)
                    )
                } else {
                    mDatabind.actionImage.isSelected = false
                    TaskListAdapter.setViewType(1)
                    EventBus.getDefault().post(
                        EventMessage(EventType.TASK_ITEM_STYLE.value, 1)
                    )
                }
            }
        }
    }

}

/*
 * Shows the user's published items as a pager of MyReleasedFragment pages with a tab strip bound
 * to it. initView sets up the toolbar and then calls setupTabs. setupTabs fills the parallel
 * titles and fragments lists, and the tab strip uses them. Tapping a tab scrolls that page's list
 * back to the top.
 */
package com.velritor.publish.ui.activity.released

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.common.ClickGuard
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.publish.R
import com.velritor.publish.databinding.ActivityDraftsClassBinding
import com.velritor.publish.ui.fragment.released.MyReleasedFragment
import com.ixtatix.baselibrary.app.extension.bindViewPager2
import com.ixtatix.baselibrary.app.extension.scrollToTop
import com.ixtatix.baselibrary.app.extension.setupActivityPager
import com.ixtatix.baselibrary.base.BaseActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

@Route(path = "/publish/MyReleasedActivity")
class MyReleasedActivity :  BaseActivity<BaseViewModel, ActivityDraftsClassBinding>(), View.OnClickListener {
    /**
     * Index i of titles labels fragments[i]; both lists are created and filled only in setupTabs.
     */
    private lateinit var titles: ArrayList<String>
    private lateinit var fragments: ArrayList<Fragment>
    override fun initView(savedInstanceState: Bundle?) {

        setSupportActionBar(mDatabind.toolbarBinding.toolbar)
        // Toolbar clicks come back to this activity, so onClick can handle the back icon.
        mDatabind.toolbarBinding.clickListener = this
        mDatabind.toolbarBinding.title = "我发布的"

        setupTabs()
    }

    private fun setupTabs() {
        titles = arrayListOf()
        fragments = arrayListOf()

        titles.add("家庭")
        val familyFragment = MyReleasedFragment()
        // The first page is always added, with type 1; the optional second page gets type 0.
        familyFragment.arguments = bundleOf("type" to 1)
        fragments.add(familyFragment)

        // The class tab is only shown when a child item is present
        if (AppKvStore.getChildItem() != null) {
            // Visibility is set only here, so with a single tab the indicator keeps the visibility
            // its layout gives it.
            mDatabind.magicIndicator.visibility = View.VISIBLE
            titles.add("班级")
            val classFragment = MyReleasedFragment()
            classFragment.arguments = bundleOf("type" to 0)
            fragments.add(classFragment)
        }

        mDatabind.viewPage.setupActivityPager(this, fragments)
        // The click callback receives the tapped tab's index and looks it up in fragments, so the
        // two lists must stay aligned; the cast holds because every page added is a
        // MyReleasedFragment.
        mDatabind.magicIndicator.bindViewPager2(
            viewPager = mDatabind.viewPage,
            mStringList = titles,
            adjustMode = false,
            textSize = resources.getDimension(R.dimen.font_16),
            click = {
                val f = fragments[it] as MyReleasedFragment
                f.mDatabind.rvDrafts.scrollToTop()
            }
        )
    }

    override fun layoutId(): Int =  R.layout.activity_drafts_class

    override fun onClick(v: View?) {
        // Repeated taps within ClickGuard's window, keyed by this activity's class name, are
        // ignored.
        if (ClickGuard.isDoubleClick(localClassName)) {
            return
        }
        when(v?.id){
            R.id.iv_back->finish()
        }
    }
}

/*
 * Shows a drafts screen with a toolbar and a single "全部" tab, backed by one DraftsClassFragment in
 * a ViewPager2. initView reads the family flag from the intent before calling initTabs, because
 * the fragment is created with that flag. Tapping the tab indicator scrolls that tab's drafts list
 * back to the top.
 */
package com.velritor.publish.ui.activity.drafts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.publish.R
import com.velritor.publish.databinding.ActivityDraftsClassBinding
import com.velritor.publish.ui.fragment.drafts.DraftsClassFragment
import com.ixtatix.baselibrary.app.extension.bindViewPager2
import com.ixtatix.baselibrary.app.extension.scrollToTop
import com.ixtatix.baselibrary.app.extension.setupActivityPager
import com.ixtatix.baselibrary.base.BaseActivity
import app.common.ClickGuard
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

@Route(path = "/publish/DraftsClassActivity")
class DraftsClassActivity : BaseActivity<BaseViewModel, ActivityDraftsClassBinding>(),View.OnClickListener {
    lateinit var fragmentList: ArrayList<Fragment>
    lateinit var title: ArrayList<String>
    /**
     * Set from the "family" extra in initView, with a default of false, and passed to the fragment
     * built in initTabs.
     */
    var familyMode: Boolean = false

    fun initTabs() {
        val size = resources.getDimension(R.dimen.font_16) //单位为像素

        //初始化Fragment
        title = ArrayList()
        fragmentList = ArrayList()

        title.add("全部")
        val fragment: DraftsClassFragment =
            DraftsClassFragment().newInstance(0,familyMode)
        fragmentList.add(fragment)
        mDatabind.viewPage.setupActivityPager(this, fragmentList)
        // The action receives the tapped tab index. The cast to DraftsClassFragment holds because
        // each entry added to fragmentList is one.
        mDatabind.magicIndicator.bindViewPager2(mDatabind.viewPage, title, adjustMode = false, textSize = size, action = {

            val recyclerView: RecyclerView =
                (fragmentList.get(it) as DraftsClassFragment).mDatabind.rvDrafts
            recyclerView.scrollToTop()
        })
    }
    override fun initView(savedInstanceState: Bundle?) {
        familyMode=intent.getBooleanExtra("family",false)
        setSupportActionBar(mDatabind.toolbarBinding.toolbar)
        mDatabind.toolbarBinding.setClickListener(this@DraftsClassActivity)
        // The title is set on the toolbar binding after the listener, and both happen before the
        // tabs are built.
        mDatabind.toolbarBinding.title="草稿箱"
        initTabs()
    }

    override fun onClick(v: View?) {
        if (ClickGuard.isDoubleClick(this.localClassName)) {
            return
        }
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }

    override fun layoutId() = R.layout.activity_drafts_class

}

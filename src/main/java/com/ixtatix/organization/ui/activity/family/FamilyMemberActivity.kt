/*
 * Splits a family's member list from the intent into a parent group and a child group and shows
 * each group in its own fragment on a two-tab pager. setupTabs builds the titles and fragments in
 * matching order, so index i of title and fragmentList describe the same tab. It relies on
 * memberList having been read in initView first. The indicator callback receives a tab index and
 * scrolls that fragment's list back to the top.
 */
package com.ixtatix.organization.ui.activity.family

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.velritor.commonlibrary.model.entity.organization.FamilyMemberItem
import com.ixtatix.baselibrary.app.extension.bindViewPager2
import com.ixtatix.baselibrary.app.extension.scrollToTop
import com.ixtatix.baselibrary.app.extension.setupActivityPager
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.R
import com.ixtatix.organization.databinding.ActivityFamilyMemberBinding
import com.ixtatix.organization.ui.fragment.FamilyMemberFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import app.common.ClickGuard

/**
 *查看群成员
 */
class FamilyMemberActivity :
    BaseActivity<BaseViewModel, ActivityFamilyMemberBinding>(), View.OnClickListener {
    private lateinit var title: ArrayList<String>
    private lateinit var fragmentList: ArrayList<Fragment>
    private var memberList: ArrayList<FamilyMemberItem>? = null

    override fun initView(savedInstanceState: Bundle?) {
        memberList = intent.getParcelableArrayListExtra<FamilyMemberItem>("memberList")
        mDatabind.toolbar.apply {
            setSupportActionBar(this)
        }
        mDatabind.setClickListener(this)
        setupTabs()
    }

    override fun layoutId(): Int {
        return R.layout.activity_family_member
    }

    override fun onClick(v: View?) {
        if (ClickGuard.isDoubleClick(localClassName))
            return
        when (v?.id) {
            R.id.iv_back -> finish()
            // Opens AddFamilyActivity without extras and without waiting for a result, so this
            // screen's tabs are not rebuilt from here.
            R.id.iv_add -> startActivity(Intent(this, AddFamilyActivity::class.java))
        }
    }

    fun setupTabs() {
        title = arrayListOf()
        fragmentList = arrayListOf()
        val parents: ArrayList<FamilyMemberItem> = arrayListOf()
        val children: ArrayList<FamilyMemberItem> = arrayListOf()
        // Members with type 2 go to parents and every other type goes to children; a null or empty
        // list leaves both tabs with empty lists.
        if (memberList?.isNotEmpty() == true) {
            memberList?.forEach {
                if (it.type == 2) {
                    parents.add(it)
                } else
                    children.add(it)
            }
        }
        title.add("家长")
        // The parents tab passes type 1 to its fragment and the children tab passes type 2,
        // independent of the member type values used for splitting above.
        fragmentList.add(FamilyMemberFragment().apply {
            this.arguments = Bundle()
                .apply {
                    putInt("type", 1)
                    putParcelableArrayList("memberList", parents)
                }

        })
        title.add("孩子")
        fragmentList.add(FamilyMemberFragment().apply {
            this.arguments = Bundle()
                .apply {
                    putInt("type", 2)
                    putParcelableArrayList("memberList", children)
                }

        })
        mDatabind.familyPager.run {
            setupActivityPager(this@FamilyMemberActivity, fragmentList)
            mDatabind.magicIndicator.bindViewPager2(
                this,
                title,
                0.87f,
                textSize = this@FamilyMemberActivity.resources.getDimension(R.dimen.font_16),
                bold = true
            ) {
                (fragmentList[it] as FamilyMemberFragment).mDatabind.recyclerView.scrollToTop()
            }
        }
    }
}

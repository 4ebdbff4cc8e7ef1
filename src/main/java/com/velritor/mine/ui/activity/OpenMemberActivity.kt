/*
 * Membership sign-up screen, reachable through the router path "/mine/OpenMemberActivity". It
 * hosts two tabbed pages, student edition and family edition, in a ViewPager2 linked to a
 * MagicIndicator tab strip. When the indicator reports a page, the root layout's background is
 * swapped to match that edition. initView sets up the toolbar and binding first, then builds the
 * pager.
 */
package com.velritor.mine.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.mine.R
import com.velritor.mine.databinding.ActivityOpenMemberBinding
import com.velritor.mine.ui.fragment.FamilyOpenMemberFragment
import com.velritor.mine.ui.fragment.StudentOpenMemberFragment
import com.ixtatix.baselibrary.app.extension.bindViewPager2
import com.ixtatix.baselibrary.app.extension.setupActivityPager
import com.ixtatix.baselibrary.base.BaseActivity
import app.common.ClickGuard.isDoubleClick
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 会员开通
 */
@Route(path = "/mine/OpenMemberActivity")
class OpenMemberActivity : BaseActivity<BaseViewModel, ActivityOpenMemberBinding>(), View.OnClickListener {

    /**
     * Tab labels, in step with fragmentList: label i names page i.
     */
    private lateinit var title: ArrayList<String>
    /**
     * Pages in tab order. Index 0 is the student page and index 1 the family page.
     */
    private lateinit var fragmentList: ArrayList<Fragment>

    /**
     * Creates both lists fresh, adding each label together with its page so their indices stay
     * matched. It then attaches the pages to the pager and binds the indicator with those labels.
     */
    private fun initViewPager() {
        title = arrayListOf()
        fragmentList = arrayListOf()
        title.add("学生版")
        fragmentList.add(StudentOpenMemberFragment())
        title.add("家庭版")
        fragmentList.add(FamilyOpenMemberFragment())
        mDatabind.taskPager.setupActivityPager(this, fragmentList)
        mDatabind.magicIndicator.bindViewPager2(
            viewPager = mDatabind.taskPager,
            mStringList = title,
            scale = 0.87f,
            textSize = resources.getDimension(R.dimen.font_16),
            adjustMode = true,
            itemSpace = 5,
            action = {
                when (it) {
                    // The indices match the add order above: 0 is the student tab and 1 the family
                    // tab. Any other index leaves the background unchanged.
                    0 -> mDatabind.rootLayout.background = ContextCompat.getDrawable(this@OpenMemberActivity, R.drawable.bg_student_open_member)
                    1 -> mDatabind.rootLayout.background = ContextCompat.getDrawable(this@OpenMemberActivity, R.drawable.bg_family_open_member)
                }
            })
    }

    /**
     * Switches off the base activity's fits-system-windows setting for this screen.
     */
    override fun isFitsSystemWindowsEnabled() = false

    override fun initView(savedInstanceState: Bundle?) {
        setSupportActionBar(mDatabind.toolbar)
        mDatabind.clickListener = this
        // Sets the bound toolbar title to a fixed string.
        mDatabind.title = "家家"
        // The pager is built after the binding's click listener and title are set.
        initViewPager()
    }

    override fun layoutId(): Int = R.layout.activity_open_member

    override fun onClick(v: View?) {
        // Repeat clicks, as reported by ClickGuard for this class name, are ignored. The back icon
        // closes the screen.
        if (isDoubleClick(this.localClassName)) return
        when (v?.id) {
            R.id.iv_back -> finish()
        }
    }

}

/*
 * An explanation page shown before account deletion. The toolbar back button closes the whole host
 * activity, while the layout reaches the next step through the LogoutNavigator callback set on the
 * binding. It has no view model logic of its own, so it takes the plain BaseViewModel.
 */
package com.velritor.mine.ui.fragment

import android.os.Bundle
import android.view.View
import app.resources.LayoutIds
import app.resources.ViewIds
import com.velritor.mine.databinding.FragmentLogoutExplainBinding
import com.ixtatix.baselibrary.base.BaseFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction

class LogoutExplainFragment :
        BaseFragment<BaseViewModel, FragmentLogoutExplainBinding>(),
        View.OnClickListener {

    override fun layoutId(): Int = LayoutIds.fragment_logout_explain

    override fun initView(bundle: Bundle?) {
        mDatabind.setCallback(LogoutNavigator())
        mDatabind.baseToolbar.apply {
            setClickListener(this@LogoutExplainFragment)
            setTitle("如何注销/删除账号？")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // This finishes the activity rather than popping the navigation stack, so back leaves
            // the whole flow from this first page.
            ViewIds.iv_back -> requireActivity().finish()
        }
    }

    /**
     * Inner so it can reach the enclosing fragment's nav(). It is handed to the binding as the
     * callback that moves forward to the logout step.
     */
    inner class LogoutNavigator {
        fun navigateToLogout() {
            this@LogoutExplainFragment.nav().navigateAction(
                ViewIds.action_logoutExplain_to_logout
            )
        }
    }
}

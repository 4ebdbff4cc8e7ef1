/*
 * Shows the phone number read from AppKvStore on an account screen. The fragment registers itself
 * as the toolbar's click listener, so its onClick receives the back control and finishes the whole
 * host activity. The button moves on to the change-binding screen through a navigation action.
 */
package com.velritor.mine.ui.fragment

import android.os.Bundle
import android.view.View
import app.resources.LayoutIds
import app.resources.ViewIds
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.mine.databinding.FragmentAccountBinding
import com.ixtatix.baselibrary.base.BaseFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class AccountFragment : BaseFragment<BaseViewModel, FragmentAccountBinding>(),
    View.OnClickListener {
    override fun layoutId(): Int {
        return LayoutIds.fragment_account
    }

    override fun initView(bundle: Bundle?) {
        val toolbar = mDatabind.toolbar
        toolbar.setClickListener(this)
        toolbar.setTitle("账号安全")
        mDatabind.phoneText.text = AppKvStore.getPhone()

        setOnclickNoRepeat(mDatabind.exitButton) {
            nav().navigateAction(ViewIds.action_account_to_change)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.iv_back -> {
                requireActivity().finish()
            }
        }

    }
}

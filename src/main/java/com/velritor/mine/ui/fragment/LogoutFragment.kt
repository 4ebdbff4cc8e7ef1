/*
 * The first step of account deletion. It shows the stored phone number masked, and a tap on the
 * code button asks LogoutVm to send an SMS code to that number. It then observes smsResult and
 * moves to the next step only when the returned JSON reports code 200. Any other code, or a failed
 * request, ends in a toast. Requests go through a fragment-scoped LogoutVm rather than the base
 * mViewModel, which is typed as a plain BaseViewModel.
 */
package com.velritor.mine.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.common.ToastUtils2
import app.resources.LayoutIds
import app.resources.ViewIds
import com.google.gson.JsonObject
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.TextConverter
import com.velritor.mine.databinding.FragmentLogoutBinding
import com.velritor.mine.ui.fragment.vm.LogoutVm
import com.ixtatix.baselibrary.base.BaseFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.parseState

class LogoutFragment : BaseFragment<BaseViewModel, FragmentLogoutBinding>(),
    View.OnClickListener {
    /**
     * Scoped to this fragment, so it is recreated when the fragment leaves the back stack. It is
     * the only view model here that sends requests.
     */
    val logoutVm by viewModels<LogoutVm>()
    override fun layoutId(): Int = LayoutIds.fragment_logout

    override fun createObserver() {
        logoutVm.smsResult.observe(viewLifecycleOwner) { resultState ->
            parseState(
                resultState,
                onSuccess = { result: JsonObject ->
                    if (result.get("code").asInt == 200) {
                        nav().navigateAction(ViewIds.action_logout_to_logout_next)
                    } else {
                        ToastUtils2.showResult("获取验证码失败:${result["message"]}", false)
                    }
                },
                onError = { vo ->
                    ToastUtils2.showResult(vo.errorMsg, false)
                },
            )
        }

    }


    override fun initView(bundle: Bundle?) {
        mDatabind.setClickListener(this)
        mDatabind.baseToolbar.apply {
            setClickListener(this@LogoutFragment)
            setTitle("注销账号")
        }
        // Loading UI must be bound explicitly to logoutVm, because it is not the base class's
        // mViewModel.
        addLoadingObserve(logoutVm)
        mDatabind.tvPhone.text =
            TextConverter.maskPhone(AppKvStore.getPhone().trim())
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Unlike the explanation page, back here pops one destination and returns to the
            // previous step.
            ViewIds.iv_back -> nav().navigateUp()
            ViewIds.bt_code -> {
                logoutVm.doSendSMS(AppKvStore.getPhone(), "LOGIN")
            }

        }
    }
}

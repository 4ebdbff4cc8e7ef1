/*
 * First step of changing the bound phone. The screen shows the stored number masked, and the
 * button asks ChangeBindingVm to send an SMS code. The reply arrives through smsResult, which is
 * observed in createObserver. A response whose code field is 200 moves on to the code-entry
 * screen, while any other code or a failed request shows a toast. The back control navigates up
 * within the nav graph instead of finishing the activity.
 */
package com.velritor.mine.ui.fragment

import android.os.Bundle
import android.view.View
import app.common.ToastUtils2
import app.resources.LayoutIds
import app.resources.ViewIds
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.commonlibrary.utils.TextConverter
import com.velritor.mine.databinding.FragmentChangeBindingBinding
import com.velritor.mine.ui.fragment.vm.ChangeBindingVm
import com.ixtatix.baselibrary.base.BaseFragment
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

class ChangeBindingFragment : BaseFragment<ChangeBindingVm, FragmentChangeBindingBinding>(),
    View.OnClickListener {
    override fun layoutId(): Int {
        return LayoutIds.fragment_change_binding
    }

    override fun initView(bundle: Bundle?) {
        val toolbar = mDatabind.toolbar
        toolbar.setClickListener(this)
        toolbar.setTitle("更换绑定")

        // The stored number is trimmed before masking, so stray whitespace from storage is not
        // passed to TextConverter.
        mDatabind.setPhone(TextConverter.maskPhone(AppKvStore.getPhone().trim()))

        setOnclickNoRepeat(mDatabind.exitButton) {
            mViewModel.doSendSMS()
        }
    }

    override fun createObserver() {
        mViewModel.smsResult.observe(viewLifecycleOwner) {
            parseState(it, {
                // The response is read as a JSON object, and its message field is put into the
                // failure toast as it is.
                if (it.get("code").asInt == 200) {
                    nav().navigateAction(ViewIds.action_change_to_code)
                } else {
                    ToastUtils2.showResult("获取验证码失败:${it.get("message")}", false)
                }
            }, {
                ToastUtils2.showResult(it.errorMsg, false)
            })

        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.iv_back -> nav().navigateUp()
        }
    }
}

/*
 * A paid membership screen: initView wires clicks and draws a styled monthly price, a tap on the
 * button asks OpenMemberVm to start a payment, and createObserver waits on payResult for the
 * outcome. On success the result's string form is opened as the url of the common WebView route.
 * On error a toast shows the message. Data therefore flows from click to view model to LiveData to
 * observer, and the fragment keeps no state of its own.
 */
package com.velritor.mine.ui.fragment

import android.os.Bundle
import android.view.View
import app.common.ClickGuard
import app.common.SpanBuilder
import app.common.ToastUtils2
import app.resources.LayoutIds
import app.resources.ViewIds
import app.route.RouterNavigator
import com.velritor.mine.databinding.FragmentFamilyOpenMemberBinding
import com.velritor.mine.ui.activity.vm.OpenMemberVm
import com.ixtatix.baselibrary.base.BaseFragment
import me.hgj.jetpackmvvm.ext.parseState

class FamilyOpenMemberFragment :
    BaseFragment<OpenMemberVm, FragmentFamilyOpenMemberBinding>(),
    View.OnClickListener {

    override fun createObserver() {
        mViewModel.payResult.observe(viewLifecycleOwner) { resultState ->
            parseState(
                resultState,
                onSuccess = { result ->
                    RouterNavigator.buildPostcard("/common/WebView")!!
                        .withInt("webType", 10)
                        .withString("url", result.toString())
                        .withString("title", "支付")
                        .navigation()
                },
                onError = { vo -> ToastUtils2.showResult("支付失败：${vo.message}", false) },
            )
        }
    }

    override fun layoutId(): Int = LayoutIds.fragment_family_open_member

    override fun initView(bundle: Bundle?) {
        mDatabind.setClickListener(this)
        // The shown amount "30" is a literal separate from the "30.0" sent in onClick, so a price
        // change must update both.
        mDatabind.thirdText.text =
            SpanBuilder.of("￥")
                .textSize(22f)
                .setText("30")
                .textSize(32f)
                .setText("元/月")
                .textSize(22f)
                .build()
    }

    override fun onClick(v: View?) {
        // A fixed guard key makes rapid repeat taps return early, so one burst of taps starts at
        // most one payment request.
        if (ClickGuard.isDoubleClick("FamilyOpenMemberFragment")) return
        when (v?.id) {
            ViewIds.bt ->{
                mViewModel.pagePay("30.0")
            }

        }
    }

}

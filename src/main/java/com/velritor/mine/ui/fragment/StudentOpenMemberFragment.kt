/*
 * Offers a paid membership at a fixed 25 per month. initView renders the price line and routes
 * clicks to this fragment. A button tap calls pagePay with the matching amount, guarded against
 * double taps. When payResult succeeds, the observer opens the shared web-view route at the
 * returned payment URL with webType 10 and a payment title. A failure shows a toast with the error
 * message.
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
import com.velritor.mine.databinding.FragmentStudentOpenMemberBinding
import com.velritor.mine.ui.activity.vm.OpenMemberVm
import com.ixtatix.baselibrary.base.BaseFragment
import me.hgj.jetpackmvvm.ext.parseState

class StudentOpenMemberFragment : BaseFragment<OpenMemberVm, FragmentStudentOpenMemberBinding>(), View.OnClickListener {

    override fun createObserver() {
        mViewModel.payResult.observe(viewLifecycleOwner) {
            // The success value is passed on through toString, so whatever payResult carries
            // becomes the web view's url string.
            parseState(
                it,
                onSuccess = { payUrl ->
                    RouterNavigator.buildPostcard("/common/WebView")!!
                        .withInt("webType",10)
                        .withString("url", payUrl.toString())
                        .withString("title","支付")
                        .navigation()
                },
                onError = {
                    ToastUtils2.showResult("支付失败："+it.message,false)
                }
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClickListener(this)
        // Assembles the price from three segments, "￥", "25" and "元/月", each followed by a size
        // call of 22, 32 and 22.
        mDatabind.subtitleText.text = SpanBuilder.of("￥")
            .textSize(22f).setText("25")
            .textSize(32f).setText("元/月")
            .textSize(22f).build()

    }

    override fun layoutId(): Int {
        return LayoutIds.fragment_student_open_member
    }

    override fun onClick(v: View?) {
        // Uses a fixed key for this screen; a second tap caught by the guard returns early so one
        // tap cannot start two payment requests.
        if (ClickGuard.isDoubleClick("StudentOpenMemberFragment")){
            return
        }
        when (v?.id) {
            ViewIds.bt -> {
                // The amount string must stay in step with the "25" shown in the price line.
                mViewModel.pagePay("25.0")
            }
        }
    }


}

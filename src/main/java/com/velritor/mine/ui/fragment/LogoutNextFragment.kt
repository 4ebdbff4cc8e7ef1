/*
 * Drives the SMS-code step shared by account deletion and changing the bound phone, with the
 * "type" argument 1 selecting the phone change and any other value, including missing arguments,
 * selecting deletion. initView fills the prompt with the stored phone, enables the confirm button
 * only while the code view reports a complete entry, and starts a 60-second resend countdown.
 * Clicks send the entered code or a new SMS through LogoutVm, and createObserver reacts to its
 * results. A successful SMS restarts the countdown, and a successful logout navigates onward.
 */
package com.velritor.mine.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import app.common.ToastUtils2
import app.resources.ColorIds
import app.resources.LayoutIds
import app.resources.ViewIds
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.mine.databinding.FragmentLogoutNextBinding
import com.velritor.mine.ui.fragment.vm.LogoutVm
import com.velritor.widget.VerifyCodeView
import com.ixtatix.baselibrary.app.extension.hideKeyboard
import com.ixtatix.baselibrary.base.BaseFragment
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.parseState

class LogoutNextFragment : BaseFragment<LogoutVm, FragmentLogoutNextBinding>() ,View.OnClickListener{

    /**
     * One timer reused for the whole view: started in initView and restarted after each successful
     * resend.
     */
    private lateinit var countDownTimer: CountDownTimer
    /**
     * Null when the fragment has no arguments, which compares unequal to 1 and so follows the
     * deletion path.
     */
    private var type: Int? =0

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        type = arguments?.getInt("type",0)
        mDatabind.setClickListener(this)
        mDatabind.baseToolbar.setClickListener(this)
        mDatabind.baseToolbar.setTitle(if (type!=1) "注销账号" else "更换绑定")
        mDatabind.tv2.text = "我们已向+86${AppKvStore.getPhone()} 发送了一个6位验证码"
        //验证码输入监听
        mDatabind.verifyCodeView.setInputCompleteListener(object : VerifyCodeView.InputCompleteListener {
            override fun onInputComplete() {
                hideKeyboard(requireActivity())
                mDatabind.button.isEnabled = true
                // Only the deletion flow relabels the button; the phone-change flow keeps its
                // layout text.
                if (type!=1) mDatabind.button.text ="确认"
            }
            override fun onInputIncomplete() {
                mDatabind.button.isEnabled =false
            }
        })

        //启动倒计时，在获取验证码的地方显示倒计时60S
        if (::countDownTimer.isInitialized) countDownTimer.cancel()
        // Runs 60000 ms with a tick every 1000 ms, so the resend text counts down roughly 59s, 58s
        // and so on. It stays disabled until onFinish re-enables it. Cancelling any previous
        // instance first keeps two timers from writing to the same view when initView runs again.
        countDownTimer = object : CountDownTimer(1000*60, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mDatabind.tvPhone.text = "重新获取(${millisUntilFinished/ 1000}s)"
                mDatabind.tvPhone.setTextColor(ContextCompat.getColor(requireContext(),ColorIds.color_66191F25))
                mDatabind.tvPhone.isEnabled =false
            }
            override fun onFinish() {
                mDatabind.tvPhone.text = "重新获取"
                mDatabind.tvPhone.setTextColor(ContextCompat.getColor(requireContext(),ColorIds.colorBlue))
                mDatabind.tvPhone.isEnabled =true

            }
        }
        countDownTimer.start()
    }

    override fun createObserver() {
        mViewModel.smsResult.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { json ->
                if (json.get("code").asInt == 200) {
                    // start() on a CountDownTimer begins again from the full 60 seconds, so the
                    // resend text is locked for another minute.
                    countDownTimer.start()
                }else{
                    ToastUtils2.showResult("获取验证码失败:" + json.get("message"),false)
                }
            }, {
                ToastUtils2.showResult(it.errorMsg,false)
            })
        }

        // Moves to a different destination for each flow, using the same type test as the rest of
        // the screen.
        mViewModel.logoutResult.observe(viewLifecycleOwner) { resultState ->
            parseState(
                resultState,
                { data ->
                    nav().navigateAction(if (type!=1) ViewIds.action_next_to_succeed else ViewIds.change_binding_to_next)
                },
                { error ->
                    ToastUtils2.showResult(error.errorMsg,false)
                }
            )
        }
    }



    override fun layoutId(): Int {
        return LayoutIds.fragment_logout_next
    }

    override fun onClick(v :View?){
        when(v?.id){
            ViewIds.iv_back->{
                nav().navigateUp()
            }
            ViewIds.bt_affirm ->{
                // Blocks the request until the code view holds six characters, matching the
                // six-digit code promised in the prompt.
                if (mDatabind.verifyCodeView.getEditContent().length < 6){
                    ToastUtils2.showResult("请先输入6位验证码",false)
                }else{
                    if (type!=1){
                        mViewModel.logout(mDatabind.verifyCodeView.getEditContent())//注销账号
                    }else if(type==1){
                        mViewModel.verifyOldMobile(mDatabind.verifyCodeView.getEditContent())
                    }
                }
            }
            // Deletion requests a code for the stored phone with the "LOGIN" scene, while the
            // phone-change flow calls sendOldSMS.
            ViewIds.tv_send ->{
                if (type!=1){
                    mViewModel.doSendSMS(AppKvStore.getPhone(),"LOGIN")
                }else if(type==1){
                    mViewModel.sendOldSMS()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks, which touch the binding and requireContext, once the fragment is
        // gone.
        countDownTimer.cancel()
    }
}

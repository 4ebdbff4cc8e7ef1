/*
 * Second step of changing the bound phone. The user types a new number, requests an SMS code for
 * it, enters the code and submits both. onClick sends the requests through the view model, and
 * createObserver handles the two replies. A 200 SMS reply starts a 60-second countdown, and a
 * successful change stores the new number and opens the success screen. isCountingDown is set by
 * the SMS observer, cleared by the timer, and read by the phone field's listener.
 */
package com.velritor.mine.ui.fragment

import android.os.CountDownTimer
import android.view.View
import androidx.core.content.ContextCompat
import app.common.ToastUtils2
import app.resources.ColorIds
import app.resources.LayoutIds
import app.resources.ViewIds
import com.velritor.commonlibrary.utils.AppKvStore
import com.velritor.mine.databinding.FragChangeBindingNextBinding
import com.velritor.mine.ui.fragment.vm.ChangeBindingNextVm
import com.ixtatix.baselibrary.app.extension.hideKeyboard
import com.ixtatix.baselibrary.base.BaseFragment
import me.hgj.jetpackmvvm.ext.view.afterTextChange
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.parseState
import android.os.Bundle

class ChangeBindingNextFrag : BaseFragment<ChangeBindingNextVm, FragChangeBindingNextBinding>(),
	View.OnClickListener {

	/**
	 * Created in initListener from initView. onDestroy cancels it without checking, so the
	 * lateinit access throws if initView never ran.
	 */
	lateinit var countDownTimer: CountDownTimer

	/**
	 * Holds the number sent with the last change request, so later edits to the field while the
	 * request is pending do not change what gets saved.
	 */
	private var submittedPhone = ""
	private var isCountingDown = false

	override fun createObserver() {
		mViewModel.smsResult.observe(viewLifecycleOwner) {
			parseState(it, {
				if (it.get("code").asInt == 200) {
					isCountingDown = true
					countDownTimer.start()
				} else {
					ToastUtils2.showResult("获取验证码失败:${it.get("message")}", false)
				}
			}, {
				ToastUtils2.showResult(it.errorMsg, false)
			})
		}
		mViewModel.mobileResult.observe(viewLifecycleOwner) {
			parseState(it, {
				// The new number is saved locally only after the server accepts the change. It is
				// the number that was submitted with the request.
				AppKvStore.setPhone(submittedPhone.ifEmpty { mDatabind.phoneEditText.text.toString().trim() })

				nav().navigateAction(ViewIds.binding_next_to_succeed)
			}, {
				ToastUtils2.showResult(it.errorMsg, false)
			})
		}
	}

	override fun initView(bundle: Bundle?) {
		mDatabind.setClickListener(this)
		mDatabind.toolbar.setClickListener(this)
		mDatabind.toolbar.setTitle("更换绑定")
		initListener()
	}

	override fun layoutId(): Int {
		return LayoutIds.frag_change_binding_next
	}


	override fun onClick(v: View?) {
		when (v?.id) {
			ViewIds.iv_back -> nav().navigateUp()
			ViewIds.tv_send -> {
				mViewModel.sendNewSMS(
					mDatabind.phoneEditText.text.toString().trim(),
					"CHANGE_MOBILE"
				)
			}

			ViewIds.bt_next -> {
				submittedPhone = mDatabind.phoneEditText.text.toString().trim()
				mViewModel.chageMobil(
					submittedPhone,
					mDatabind.codeEditText.text.toString().trim()
				)
			}
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		countDownTimer.cancel()
	}


	fun initListener() {
		mDatabind.phoneEditText.afterTextChange {
			// Sending is allowed only once exactly 11 characters are entered, and not while the
			// countdown runs.
			if (it.length == 11 && !isCountingDown) {
				mDatabind.sendCodeText.isEnabled = true
				mDatabind.sendCodeText.setTextColor(
					ContextCompat.getColor(
						requireContext(),
						ColorIds.colorBlue
					)
				)
			} else {
				mDatabind.sendCodeText.isEnabled = false
				mDatabind.sendCodeText.setTextColor(
					ContextCompat.getColor(
						requireContext(),
						ColorIds.color_4d191f25
					)
				)
			}
		}
		mDatabind.codeEditText.afterTextChange {
			// Exactly six characters enable the submit button. Any other length disables it and
			// restores its first label.
			if (it.length == 6) {
				mDatabind.button.isEnabled = true
				mDatabind.button.text = "完成绑定"

				hideKeyboard(requireActivity())
			} else {
				mDatabind.button.isEnabled = false
				mDatabind.button.text = "下一步"
			}
		}

		// Cancels a timer left from an earlier initView call, such as when the view is recreated,
		// so an old countdown stops updating the label.
		if (::countDownTimer.isInitialized) countDownTimer.cancel()
		// Runs for 60000 ms in 1000 ms ticks. Integer division shows whole seconds, so 59500 ms
		// left prints 59s.
		countDownTimer = object : CountDownTimer(60000, 1000) {
			override fun onTick(millisUntilFinished: Long) {
				mDatabind.sendCodeText.text = "重新获取(${millisUntilFinished / 1000}s)"
				mDatabind.sendCodeText.setTextColor(
					ContextCompat.getColor(
						requireContext(),
						ColorIds.color_4d191f25
					)
				)
				// This is re-applied on every tick.
				mDatabind.sendCodeText.isEnabled = false
			}

			override fun onFinish() {
				isCountingDown = false
				mDatabind.sendCodeText.text = "重新获取"
				mDatabind.sendCodeText.setTextColor(
					ContextCompat.getColor(
						requireContext(),
						ColorIds.colorBlue
					)
				)
				mDatabind.sendCodeText.isEnabled = true
			}
		}
	}
}

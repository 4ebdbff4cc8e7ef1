/*
 * Builds the screen where a short message of up to 200 characters is written and sent, for one of
 * three purposes chosen by the "type" extra: inviting a student and parents to the class, applying
 * to join a family, or sending invite information. initView sets the title and a prefilled message
 * for that type, and the text listener enables the "发送" action only when the text is not blank. A
 * tap on it calls the view model method that matches the type, and inviteResult reports the
 * outcome, after which the screen closes on success.
 */
package com.ixtatix.organization.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.velritor.commonlibrary.utils.AppKvStore
import com.ixtatix.baselibrary.base.BaseActivity
import com.ixtatix.organization.databinding.ActInviteParentsMessageBinding
import com.ixtatix.organization.ui.activity.family.WaitingReviewActivity
import com.ixtatix.organization.ui.activity.vm.InviteParentsMessageVm
import me.hgj.jetpackmvvm.ext.view.afterTextChange
import app.common.ClickGuard
import app.common.ToastUtils2
import res.ColorRes
import app.res3.LayoutIds
import app.res3.ViewIds

class InviteParentsMessageActivity :
    BaseActivity<InviteParentsMessageVm, ActInviteParentsMessageBinding>(), View.OnClickListener {
    /**
     * 1 means apply to join a family, 2 means invite information, and 0 or any other value means
     * class invitation; the value picks the title, prefill, request and success path.
     */
    private var messageType: Int = 0

    override fun layoutId(): Int = LayoutIds.act_invite_parents_message

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        messageType = intent.getIntExtra("type", 0)
        val toolbarBinding = mDatabind.toolbar
        setSupportActionBar(toolbarBinding.toolbar)
        toolbarBinding.clickListener = this
        // Send starts disabled in the faded colour; the text listener is what enables it.
        toolbarBinding.subtitleView.isEnabled = false
        toolbarBinding.subtitle = "发送"
        toolbarBinding.title = when (messageType) {
            1 -> "申请加入"
            2 -> "邀请信息"
            else -> "邀请学生与家长"
        }
        toolbarBinding.subtitleView.setTextColor(
            ContextCompat.getColor(
                this,
                ColorRes.color_6b1972f1
            )
        )
        // The listener is added before the prefill so that it sees the initial text and can update
        // the counter and the send state from it.
        initTextListener()
        mDatabind.editText.setText(
            when (messageType) {
                0 -> {
                    intent.getStringExtra("name") + "您好，欢迎加入" + AppKvStore.getChildItemOrLogin().className + "，这里会发布学校、班级重要通知，您可及时了解孩子最新情况"
                }
                1 -> {
                    "我是" + AppKvStore.getUserDataOrLogin()?.realName + "，申请加入你的家庭"
                }
                else -> {
                    "我是" + AppKvStore.getChildItemOrLogin().childName + "的老师，邀请你加入班级"
                }
            }
        )
    }

    private fun initTextListener() {
        val editText = mDatabind.editText
        editText.afterTextChange {
            // The counter counts raw characters, spaces included; for example, "ab " shows
            // "3/200", while the enable check below trims first.
            mDatabind.numText.text = """${it.length}/200"""
            val subtitleView = mDatabind.toolbar.subtitleView
            if (mDatabind.editText.text.toString().trim().isNotEmpty()) {
                // The colour is only changed on the move from disabled to enabled, not on every
                // keystroke.
                if (!subtitleView.isEnabled) {
                    subtitleView.isEnabled = true
                    subtitleView.setTextColor(
                        ContextCompat.getColor(
                            this,
                            ColorRes.colorBlue
                        )
                    )
                }
            } else {
                subtitleView.isEnabled = false
                subtitleView.setTextColor(ContextCompat.getColor(this, ColorRes.color_6b1972f1))
            }
        }
    }

    override fun createObserver() {
        mViewModel.inviteResult.observe(this) {
            dismissLoading()
            if (it == null) {
                ToastUtils2.showResult("发送失败", false)
            } else {
                // Success is detected only by the message containing "成功"; a null message counts
                // as a failure.
                if (it.message?.contains("成功") == true) {
                    // A family application goes on to the waiting-review screen instead of showing
                    // a toast; both paths then close this screen.
                    if (messageType == 1) {
                        startActivity(Intent(this, WaitingReviewActivity::class.java))
                    } else {
                        ToastUtils2.showResult("发送成功", true)
                    }
                    finish()
                } else {
                    ToastUtils2.showResult(it.message, false)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (ClickGuard.isDoubleClick(localClassName)) {
            return
        }
        when (v?.id) {
            ViewIds.iv_back -> finish()
            ViewIds.tv_issue -> {
                // Emptiness is checked on the untrimmed text, while the requests below send the
                // trimmed text.
                if (mDatabind.editText.text.toString().isEmpty()){
                    ToastUtils2.showResult("内容不能为空", false)
                    return
                }
                showLoading("正在发送")
                when (messageType) {
                    1 -> {
                        // For type 1 the intent must carry "familyId", because `!!` throws when it
                        // is missing.
                        mViewModel.joinFamily(
                            intent.getStringExtra("familyId")!!,
                            mDatabind.editText.text.toString().trim()
                        )
                    }
                    2 -> {
                        mViewModel.inviteJoinData(
                            intent.getStringExtra("userId")!!,
                            mDatabind.editText.text.toString().trim()
                        )
                    }
                    else -> {
                        // Type 0, or any type other than 1 or 2, sends the class name from
                        // AppKvStore with the message, and the intent must carry "userId".
                        mViewModel.sendJoinClassMessage(
                            intent.getStringExtra("userId")!!,
                            AppKvStore.getChildItemOrLogin().className,
                            mDatabind.editText.text.toString().trim()
                        )
                    }
                }
            }
        }
    }
}

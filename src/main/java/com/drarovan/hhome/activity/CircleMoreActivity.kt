/*
 * Shows a circle's detail screen. It paints the CircleModel passed in the launching intent at
 * once, then fetches fresh detail through CirclePresenter and paints again. updateData is the one
 * place that turns the model's homeFlag and adminFlag into labels, visibility and button handlers,
 * so every later change goes through it: home toggles, event bus updates and the fetched detail.
 * Quit, dissolve and home-flag calls go through the presenter, show a loader while pending and
 * post EventModel code 301 or 302 on EventBus. The screen itself listens for 301.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.yancy.yykit.dialog.MessageDialog
import com.yancy.yykit.utils.ClickKit.click
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.widget.ApplyReasonDialog
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.CircleModel
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.GroupType
import com.drarovan.hhome.model.HomeFlag
import com.drarovan.hhome.model.JoinStatus
import com.drarovan.hhome.presenter.CirclePresenter
import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.activity_circle_more.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

class CircleMoreActivity : BaseActivity() {

    /**
     * Current model. updateData replaces it, and the home toggles change its homeFlag in place.
     */
    private lateinit var mCircleModel: CircleModel
    private val mCirclePresenter: CirclePresenter by lazy { CirclePresenter(this) }

    companion object {
        /**
         * The extra key "circleModel" must match the one onCreate reads back with !!.
         */
        fun start(context: Context, circleModel: CircleModel) {
            context.startActivity(Intent(context, CircleMoreActivity::class.java).apply {
                putExtra("circleModel", circleModel)
            })
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_circle_more

    /**
     * Binds the click handlers that do not depend on the user's role, then paints from the intent
     * model and fetches detail. updateData rebinds btn_action for visitors and managers. For
     * applicants and members it disables the button, and an adminFlag matching no role keeps this
     * default handler.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        btn_action.click {
            EditCircleActivity.start(this, CircleModel())
        }
        rl_member_apply.click {
            // The !! throws if the model has no id, as in every presenter call below.
            CircleMemberApplyActivity.start(this, mCircleModel.id!!)
        }
        ll_recommend.click {
            CircleSquareRecommendActivity.start(this, mCircleModel.id!!)
        }
        tv_add_home.click {
            // Any homeFlag other than IS_HOME counts as not on the home page, so a click sets it;
            // only IS_HOME cancels.
            if (mCircleModel.homeFlag != HomeFlag.IS_HOME.code) {
                setHomeCircle()
            } else {
                cancelHomeCircle()
            }
        }
        tv_member_count.click {
            CircleMemberActivity.start(this, mCircleModel.id!!)
        }
        tv_report.click {
            ReportActivity.start(this, 3, 0, mCircleModel.id!!)
        }
        updateData()
        getCircleDetail()
    }

    /**
     * Defaults to the current model, so callers that just changed it in place can repaint without
     * an argument.
     */
    private fun updateData(circle: CircleModel = mCircleModel) {
        mCircleModel = circle
        // Role-specific rows are reset here first so a repaint after a role change does not keep
        // the manager-only rows; the MANAGER branch turns them back on.
        rl_member_apply.visibility = View.GONE
        ll_recommend.visibility = View.GONE
        tv_report.visibility = View.VISIBLE

        val addString: String = if (circle.homeFlag != HomeFlag.IS_HOME.code) {
            "添加到首页"
        } else {
            "取消添加到首页"
        }
        tv_add_home.text = addString

        // Every role except MANAGER, visitors included, gets the "joined on" wording; managers get
        // "created on".
        val joinTimeText = if (circle.adminFlag != JoinStatus.MANAGER.code) {
            "${DateTime(circle.joinCircleTime).toString("yyyy年MM月dd日")}加入该圈子"
        } else {
            "${DateTime(circle.joinCircleTime).toString("yyyy年MM月dd日")}创建该圈子"
        }
        tv_join_circle_time.text = joinTimeText

        Glide.with(this)
                .load(circle.img)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_default_circle)
                .into(iv_circle_avatar)
        // Without a background the mask is hidden and the banner is not loaded, so
        // iv_circle_banner keeps whatever it already showed.
        if (circle.background.isNullOrEmpty()) {
            iv_banner_mask.visibility = View.GONE
        } else {
            iv_banner_mask.visibility = View.VISIBLE
            Glide.with(this)
                    .load(circle.background)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.ic_default_circle_banner)
                    .into(iv_circle_banner)
        }
        tv_circle_name.text = circle.circleName

        // The span covers characters 0 to 2, the label only. For memberCount 12 the text is
        // "成员：12人" and only "成员" is coloured; the colon and count keep the default colour.
        val memberCountText = SpannableStringBuilder("成员：${circle.memberCount}人").apply {
            setSpan(ForegroundColorSpan(Color.parseColor("#73A1CE")), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        tv_member_count.text = memberCountText

        val descText = "简介：${circle.description}"
        tv_circle_desc.text = descText
        // The handler captures this paint's circle, so the dialog shows the description from the
        // latest updateData call.
        tv_circle_desc_more.click {
            MessageDialog(this).run {
                title = "简介"
                setMessage(circle.description)
                setPositiveButton("确定")
                show()
            }
        }
        btn_chat_record.click {
            // Reads mCircleModel when clicked. The last argument is the group-type code followed
            // directly by the circle name, with no separator.
            SearchChatRecordActivity.start(this, true, mCircleModel.chatGroupId, GroupType.Circle.code.toString() + mCircleModel.circleName)
        }

        // If no branch matches, btn_action and btn_leave_circle keep their earlier text and
        // handlers.
        when (circle.adminFlag) {
            JoinStatus.VISITOR.code -> {
                btn_action.text = "+加入"
                btn_action.isEnabled = true
                btn_action.setTextColor(Color.parseColor("#FFFFFF"))
                btn_action.setColor(Color.parseColor("#3878B8"))
                // A visitor asks to join with a reason, as on the circle's main screen.
                btn_action.click {
                    ApplyReasonDialog(this).run {
                        setOnConfirmListener { reason ->
                            addSubscribe(mCirclePresenter.applyCircle(circle.id!!, reason).subscribe({
                                ToastKit.show("已申请")
                            }) {
                                ErrorHandler.handle(it, this@CircleMoreActivity)
                            })
                        }
                        show()
                    }
                }
            }
            JoinStatus.APPLYING.code -> {
                btn_action.text = "申请中"
                btn_action.isEnabled = false
                btn_action.setTextColor(Color.parseColor("#73A1CE"))
                btn_action.setColor(Color.parseColor("#E9E9E9"))
            }
            JoinStatus.MEMBER.code -> {
                btn_action.text = "已加入"
                btn_action.isEnabled = false
                btn_action.setTextColor(Color.parseColor("#73A1CE"))
                btn_action.setColor(Color.parseColor("#E9E9E9"))
                // btn_leave_circle gets text and a handler only in the member and manager
                // branches.
                btn_leave_circle.text = "退出圈子"
                btn_leave_circle.click {
                    MessageDialog(this).run {
                        setMessage("退出圈子？")
                        setPositiveButton("确定") {
                            // The positive-button lambda runs quitCircle for its effect and
                            // returns true.
                            true.apply {
                                quitCircle()
                            }
                        }
                        setNegativeButton("取消")
                        show()
                    }
                }
            }
            JoinStatus.MANAGER.code -> {
                btn_action.text = "编辑"
                btn_action.isEnabled = true
                btn_action.setTextColor(Color.parseColor("#FFFFFF"))
                btn_action.setColor(Color.parseColor("#3878B8"))
                btn_action.click {
                    EditCircleActivity.start(this, circle)
                }
                // Managers get the member-apply and recommend rows but no report entry.
                rl_member_apply.visibility = View.VISIBLE
                ll_recommend.visibility = View.VISIBLE
                tv_report.visibility = View.GONE
                btn_leave_circle.text = "解散圈子"
                btn_leave_circle.click {
                    MessageDialog(this).run {
                        title = "是否解散该圈子？"
                        setMessage("解散后群聊随之解散，不能恢复")
                        setPositiveButton("确定") {
                            true.apply {
                                deleteCircle()
                            }
                        }
                        setNegativeButton("取消")
                        show()
                    }
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Must be set before super.onCreate so it is initialised before onContentChanged, which
        // reads it, can run. The !! crashes if the screen was started without the extra.
        mCircleModel = intent.getParcelableExtra("circleModel")!!
        super.onCreate(bundle)
        setBlackStatusBar(false)
        // EventBus rejects registering the same subscriber twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * 获取圈子详情
     */
    private fun getCircleDetail() {
        showLoad()
        // doFinally hides the loader on both paths. On error the screen closes, because it has no
        // confirmed detail to show.
        addSubscribe(mCirclePresenter.getCircleDetail(mCircleModel.id!!)
                .doFinally {
                    hideLoad()
                }.subscribe({
                    updateData(it)
                }, {
                    ErrorHandler.handle(it, this)
                    finish()
                }))
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so the badge updates after returning from the apply list.
        getApplyUnreadCount()
    }

    private fun getApplyUnreadCount() {
        // Only managers see the badge. Before the detail fetch returns, this checks the adminFlag
        // from the intent's model.
        if (mCircleModel.adminFlag != JoinStatus.MANAGER.code) {
            return
        }
        // Errors are ignored, so the badge keeps its last state.
        addSubscribe(mCirclePresenter.getApplyUnreadCount(mCircleModel.id!!)
                .subscribe({
                    if (it != 0) {
                        tv_join_circle_apply_unread.visibility = View.VISIBLE
                        tv_join_circle_apply_unread.text = it.toString()
                    } else {
                        tv_join_circle_apply_unread.visibility = View.GONE
                    }
                }, {})
        )
    }

    /**
     * 退出圈子
     */
    private fun quitCircle() {
        showLoad()
        addSubscribe(mCirclePresenter.quitCircle(mCircleModel.id!!)
                .doFinally {
                    hideLoad()
                }
                .subscribe({
                    ToastKit.show("已退出")
                    // Code 302 carries only the circle id. This screen does not handle 302, and it
                    // finishes right after posting.
                    EventBus.getDefault().post(EventModel(302, mCircleModel.id))
                    finish()
                }, { ErrorHandler.handle(it, this) })
        )
    }

    /**
     * 删除圈子
     */
    private fun deleteCircle() {
        showLoad()
        addSubscribe(mCirclePresenter.deleteCircle(mCircleModel.id!!)
                .doFinally {
                    hideLoad()
                }
                .subscribe({
                    ToastKit.show("圈子已解散")
                    EventBus.getDefault().post(EventModel(302, mCircleModel.id))
                    finish()
                }, { ErrorHandler.handle(it, this) })
        )
    }

    /**
     * 设置为首页圈子
     */
    private fun setHomeCircle() {
        showLoad()
        addSubscribe(mCirclePresenter.setHomeCircle(mCircleModel.id!!)
                .doFinally {
                    hideLoad()
                }
                .subscribe({
                    ToastKit.show("设置成功")
                    // The flag is changed in place before posting. Because this screen is
                    // subscribed, its own 301 event makes it paint a second time with the same
                    // model.
                    mCircleModel.homeFlag = HomeFlag.IS_HOME.code
                    EventBus.getDefault().post(EventModel(301, mCircleModel))
                    updateData()
                }, { ErrorHandler.handle(it, this) })
        )
    }

    /**
     * 取消首页圈子
     */
    private fun cancelHomeCircle() {
        showLoad()
        addSubscribe(mCirclePresenter.cancelHomeCircle(mCircleModel.id!!)
                .doFinally {
                    hideLoad()
                }
                .subscribe({
                    ToastKit.show("取消成功")
                    mCircleModel.homeFlag = HomeFlag.NOT_HOME.code
                    EventBus.getDefault().post(EventModel(301, mCircleModel))
                    updateData()
                }, { ErrorHandler.handle(it, this) })
        )
    }

    /**
     * Handles only code 301 and casts its payload to CircleModel, replacing the shown model with
     * whatever the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(event: EventModel) {
        when (event.code) {
            301 -> {
                updateData(event.any as CircleModel)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this)
    }
}

/*
 * Shows another user's profile and offers the one action that fits the viewer's relation to them:
 * accept a pending request, send a message, or send a friend request. The launch extras written by
 * start are read lazily, and onContentChanged binds the shared-circle row and starts
 * getFriendDetail. That call caches its result in mFriendModel and renders it through handlerInfo.
 * handlerInfo runs again after a request is accepted and whenever an EventBus event asks for a
 * reload, so on each pass it resets the circle thumbnails, the button handler and the source
 * label. mFriendStatus is set during rendering and, through invalidateOptionsMenu, decides whether
 * the more-actions menu item is visible.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.makeramen.roundedimageview.RoundedImageView
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.DensityUtils
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.dialog.InputDialog2
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.ApplyUserModel
import com.drarovan.hhome.model.ApplyUserModelStatus
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.FriendDetailModel
import com.drarovan.hhome.model.FriendSource
import com.drarovan.hhome.model.FriendStatus
import com.drarovan.hhome.model.UserInfoModel
import com.drarovan.hhome.presenter.ChatPresenter
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.store.dao.UserInfoDAO
import com.drarovan.hhome.utils.GenderIconSpan
import com.drarovan.hhome.utils.ImageLoader
import kotlinx.android.synthetic.main.activity_friend_info.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime

class FriendInfoActivity : BaseChatActivity() {


    /**
     * The content views exist at this point, so click handlers can be bound and the first detail
     * load can start.
     */
    override fun onContentChanged() {
        super.onContentChanged()
        ClickKit.onClick(rl_common_circle) {
            // The row is shown only in the friend branch of handlerInfo, so this tap is only
            // reachable for friends.
            UserDynamicActivity.start(this, 1, this.mUserId)
        }
        getFriendDetail()

    }

    /**
     * start returns early on a null or empty id, so when launched through it this value is never
     * empty.
     */
    private val mUserId by lazy {
        intent.getStringExtra("userId")
    }

    /**
     * A null or empty value means the profile was not opened from a group, and handlerInfo then
     * hides the group section.
     */
    private val mGroupId by lazy {
        intent.getStringExtra("groupId")
    }

    /**
     * Present only when the screen is opened from a friend request; passFriend mutates its
     * applyResult so the accept branch stops matching.
     */
    private val mApplyUserModel by lazy {
        intent.getParcelableExtra<ApplyUserModel>("applyUser")
    }

    /**
     * Defaults to Mobile; it is sent with a friend request and shown as the source label for
     * anyone who is not a friend.
     */
    private val mFriendSource by lazy {
        intent.getIntExtra("friendSource", FriendSource.Mobile.code)
    }

    /**
     * Last loaded detail, kept so passFriend can re-render without fetching again.
     */
    private var mFriendModel: FriendDetailModel? = null

    /**
     * Starts as NotFriend so the options menu item stays hidden until the detail arrives.
     */
    private var mFriendStatus = FriendStatus.NotFriend.code

    private val mChatPresenter by lazy {
        ChatPresenter(this)
    }

    private val mUserInfoDAO by lazy {
        UserInfoDAO(this)
    }

    /**
     * applyReason is never empty here, because onApplyMethod refuses empty input before calling
     * this.
     */
    private fun applyFriend(beApplyUserId: String, applyReason: String) {
        showLoad()
        // doFinally hides the loader after both success and error; the result value is discarded
        // and only a toast is shown.
        val disposable = mChatPresenter.applyFriend(beApplyUserId, applyReason, mFriendSource)
                .doFinally { hideLoad() }
                .subscribe(ApplySuccessConsumer, {
                    ErrorHandler.handle(it, this)
                })
        addSubscribe(disposable)
    }


    private fun getFriendDetail() {
        // Called on first display and on each reload event; every call shows the loader again and
        // registers a new subscription.
        showLoad()
        val disposable = mChatPresenter.getFriendDetail(mUserId, mGroupId)
                .doFinally {
                    hideLoad()
                }.subscribe({
                    mFriendModel = it
                    handlerInfo(it)
                }, {
                    ErrorHandler.handle(it, this)
                })
        addSubscribe(disposable)
    }

    /**
     * A null model is ignored, which covers passFriend finishing before any detail has been
     * loaded.
     */
    private fun handlerInfo(model: FriendDetailModel?) {
        if (model == null) return
        val b = model.userVO
        if (mGroupId.isNullOrEmpty()) {
            ll_group_info.visibility = View.GONE
        } else {
            ll_group_info.visibility = View.VISIBLE
            val joinGroupTime = "${DateTime(model.joinGroupTime).toString("yyyy年MM月dd日")}加入该群"
            tv_join_group_time.text = joinGroupTime
            // A zero last-send time means the member never posted, so a fixed message is shown
            // instead of a formatted epoch date.
            val topics = if (model.lastGroupSendMsgTime == 0L) {
                "该成员还未在群内发言"
            } else {
                "最近发言于${DateTime(model.lastGroupSendMsgTime).toString("MM-dd HH:mm")}"
            }
            tv_topics.text = topics
        }
        // Stores id, nickname and avatar through UserInfoDAO on every render.
        mUserInfoDAO.saveUserInfo(UserInfoModel(b.id, b.nickName, b.img))
        ImageLoader.with(this)
                .load(b.img)
                .centerCrop()
                .placeholder(R.drawable.ic_default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_user_avatar)
        // The three trailing spaces leave room for the gender icon, and the span covers only the
        // last one: for the nickname Ann the text has length 6 and the icon replaces index 5.
        // Gender values other than 1 or 2 leave the spaces blank.
        val span = SpannableStringBuilder("${b.nickName}   ")
        when {
            model.gender == 1 -> {
                span.setSpan(GenderIconSpan(this, R.drawable.ic_friend_man), span.length - 1, span.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
            model.gender == 2 -> {
                span.setSpan(GenderIconSpan(this, R.drawable.ic_friend_woman), span.length - 1, span.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        tv_user_name.text = span
        val account = "账号：${b.mobile}"
        tv_user_account.text = account
        val circleCount = "共${model.circleCount}个"
        tv_common_circle.text = circleCount

        // The arrow appears only when the count is above zero.
        if (model.circleCount > 0) {
            tv_common_circle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right_gray, 0)
        } else {
            tv_common_circle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
        // Cleared first because handlerInfo can run again, which would otherwise append duplicate
        // thumbnails.
        ll_common_circle.removeAllViews()
        model.circleList?.forEach { c ->
            val view = RoundedImageView(this)
            // Each thumbnail is a 36dp square with a 6dp start margin and 2dp corners.
            DensityUtils.dp2px(this, 36f).let {
                val lp = LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT)
                lp.width = it.toInt()
                lp.height = it.toInt()
                lp.marginStart = DensityUtils.dp2px(this, 6f).toInt()
                view.layoutParams = lp

            }
            view.cornerRadius = DensityUtils.dp2px(this, 2f)
            ImageLoader.with(view)
                    .load(c.img)
                    .placeholder(R.drawable.ic_default_circle)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(view)
            ll_common_circle.addView(view)
        }
        // Hidden by default and shown again only in the friend branch, so a re-render after the
        // relation changes updates it.
        rl_common_circle.visibility = View.GONE
        // onCreateOptionsMenu reads this value after the invalidateOptionsMenu call at the end.
        mFriendStatus = model.code
        // Friends show the source recorded for the friendship instead of the launch source
        var friendSource = mFriendSource
        // A pending request takes precedence over the friend status. Once passFriend marks it as
        // passed, the re-render moves on to the status branches, using the cached model.
        if (mApplyUserModel != null && mApplyUserModel!!.applyResult == ApplyUserModelStatus.Untreated.code) {
            btn_action.text = "添加"
            ClickKit.onClick(btn_action) {
                passFriend()
            }
        } else if (model.code == FriendStatus.IsFriend.code) {
            rl_common_circle.visibility = View.VISIBLE
            btn_action.text = "发消息"
            ClickKit.onClick(btn_action) {
                // If the nickname or id is missing, the tap does nothing.
                val chatName = b.nickName ?: return@onClick
                val chatId = b.id ?: return@onClick
                ChatActivity.start(this, chatName, chatId)
            }
            friendSource = model.friendType
        } else if (model.code == FriendStatus.NotFriend.code) {
            btn_action.text = "添加到通讯录"
            ClickKit.onClick(btn_action) {
                onApplyMethod()
            }
        }
        // Codes not listed here, Mobile among them, fall back to the phone-search label.
        when (friendSource) {
            FriendSource.ChatGroup.code -> {
                tv_source.text = "来自群聊"
            }
            FriendSource.Circle.code -> {
                tv_source.text = "来自圈子"
            }
            FriendSource.Family.code -> {
                tv_source.text = "来自家庭"
            }
            FriendSource.Contact.code -> {
                tv_source.text = "来自手机通讯录"
            }
            else -> {
                tv_source.text = "来自手机号搜索"
            }
        }
        // Rebuilds the menu so the more-actions item follows the new mFriendStatus.
        invalidateOptionsMenu()
    }

    private fun onApplyMethod() {
        val dialog = InputDialog2(this)
        dialog.setTitle("添加好友")
        dialog.setHint("请输入申请理由，20字以内")
        dialog.setMaxLength(20)
        dialog.setNegativeButton("取消")
        // The lambda's Boolean result reports whether the input was accepted; only non-empty text
        // sends a request for mUserId.
        dialog.setPositiveButton("确定") {
            if (it.isEmpty()) {
                ToastKit.show("请输入内容")
                false
            } else {
                applyFriend(mUserId, it)
                true
            }
        }
        dialog.show()
    }

    private fun passFriend() {
        showLoad()
        val disposable = mChatPresenter.passApply(mApplyUserModel?.applyId ?: return)
                .doFinally {
                    hideLoad()
                }.subscribe({
                    ToastKit.show("申请通过")
                    // Marking the cached request as passed and rendering again removes the accept
                    // branch without fetching the detail.
                    mApplyUserModel?.applyResult = ApplyUserModelStatus.Pass.code
                    handlerInfo(mFriendModel)
                }, {
                    ErrorHandler.handle(it, this)
                })
        addSubscribe(disposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_friend_info
    }

    /**
     * Delivered on the main thread because the handler reloads data and updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun eventBus(event: EventModel) {
        // Events with any other code are ignored.
        when (event.code) {
            620 -> {
                // Reload only when the event concerns the displayed user
                if (event.any as String == mUserId) {
                    getFriendDetail()
                }
            }
            621 -> getFriendDetail()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_action, menu)
        val action = menu.findItem(R.id.action)
        action.setIcon(R.drawable.ic_menu_more)
        // Only friends get the more-actions entry; it stays false until a loaded detail reports
        // IsFriend.
        action.isVisible = (mFriendStatus == FriendStatus.IsFriend.code)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action -> {
                FriendMoreActivity.start(this, mUserId)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        fun start(context: Context, userId: String?, friendSource: Int = FriendSource.Mobile.code, model: ApplyUserModel? = null, groupId: String? = null) {
            // A null or empty id is dropped without any message, and the current user's own id
            // opens the personal center instead of this screen.
            if (userId.isNullOrEmpty()) return
            if (userId == UserStore(context).getUser()?.id) {
                PersonalCenterActivity.start(context, false)
            } else {
                val intent = Intent(context, FriendInfoActivity::class.java)
                        .apply {
                            putExtra("userId", userId)
                            putExtra("groupId", groupId)
                            putExtra("friendSource", friendSource)
                            // Extras passed as null here read back as null through the lazy
                            // fields.
                            putExtra("applyUser", model)
                        }
                context.startActivity(intent)
            }
        }
    }
}

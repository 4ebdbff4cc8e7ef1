/*
 * Shows the signed-in user's profile (nickname with a gender icon, avatar and account mobile) and
 * links to UserInfoActivity, UserDynamicActivity and MyInteractiveActivity. The screen fills
 * itself from UserStore once its content is set. It redraws whenever a UserModel is posted on
 * EventBus, so registration in onCreate and removal in onDestroy bracket those live updates.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.yancy.yykit.utils.ClickKit
import com.drarovan.hhome.R
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.GenderIconSpan
import com.drarovan.hhome.utils.ImageLoader
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_personal_center.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalCenterActivity : BaseActivity() {

    companion object {
        /**
         * isEdit defaults to true, so callers that omit it get the edit link; the flag travels as
         * the "isEdit" extra that the isEdit property reads back.
         */
        fun start(context: Context, isEdit: Boolean = true) {
            val intent = Intent(context, PersonalCenterActivity::class.java)
            intent.putExtra("isEdit", isEdit)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_personal_center

    /**
     * A missing extra also yields true, matching the default in start.
     */
    private val isEdit by lazy { intent.getBooleanExtra("isEdit", true) }

    override fun onContentChanged() {
        super.onContentChanged()

        ClickKit.onClick(tv_edit_info) {
            UserInfoActivity.start(this)
        }

        ClickKit.onClick(btn_my_dynamic) {
            UserDynamicActivity.start(this, 0)
        }

        ClickKit.onClick(btn_my_interactive) {
            MyInteractiveActivity.start(this)
        }

        // Only the edit link is toggled; the dynamic and interactive buttons stay active either
        // way.
        if (isEdit) {
            tv_edit_info.visibility = View.VISIBLE
        } else {
            tv_edit_info.visibility = View.GONE
        }
        // Called with no argument, so the default reads the user from mUserStore, which must
        // already be injected by this point.
        updateUser()
    }

    @Inject
    lateinit var mUserStore: UserStore

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so mUserStore is set before the content callback,
        // which calls updateUser, can run.
        component().inject(this)
        super.onCreate(savedInstanceState)
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Serves as the EventBus handler for posted UserModel events, delivered on the main thread
     * because it touches views, and as a direct refresh that uses the stored user by default.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUser(user: UserModel? = mUserStore.getUser()) {
        // the trailing spaces leave room for the gender icon span
        val name = SpannableStringBuilder("${user?.nickName}   ")
        // Gender 1 gets the male icon and 2 the female icon, while any other value or a null user
        // leaves the spaces blank; for nickname "Ann" the text is 6 long, so the span covers index
        // 5 to 6, the last space.
        when (user?.gender) {
            1 -> name.setSpan(
                GenderIconSpan(this, R.drawable.ic_friend_man),
                name.length - 1,
                name.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            2 -> name.setSpan(
                GenderIconSpan(this, R.drawable.ic_friend_woman),
                name.length - 1,
                name.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        tv_user_name.text = name
        // The avatar is center-cropped and disk-cached in full, and the placeholder shows while
        // loading or when img is null.
        ImageLoader.with(this).load(user?.img).placeholder(R.drawable.ic_default_avatar).centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_user_avatar)
        tv_mobile.text = "账号：${user?.mobile}"
    }
}

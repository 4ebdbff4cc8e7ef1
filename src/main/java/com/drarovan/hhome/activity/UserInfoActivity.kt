/*
 * Shows the signed-in user's profile and lets them edit the nickname, avatar, birthday and gender.
 * Each edit ends in saveUserInfo, which sends one changed field through
 * UserPresenter.updateUserInfo. A new avatar is first uploaded by FilePresenter, and the returned
 * string is then saved as img. The views are filled from UserStore when the layout is set. They
 * are also refreshed whenever a UserModel is posted on EventBus, which delivers it to updateUser
 * on the main thread.
 */
package com.drarovan.hhome.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bumptech.glide.Glide
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.luck.picture.lib.PictureSelector
import com.makeramen.roundedimageview.RoundedImageView
import com.drarovan.hhome.R
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.presenter.FilePresenter
import com.drarovan.hhome.presenter.UserPresenter
import com.drarovan.hhome.store.UserStore
import com.drarovan.hhome.utils.PictureHelper
import io.reactivex.functions.Consumer
import java.io.File
import java.util.Calendar
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserInfoActivity : BaseActivity() {

    companion object {

        /**
         * Request codes that onActivityResult uses to tell the image-picker result apart from the
         * nickname-editor result.
         */
        private const val REQUEST_CODE_IMAGE = 1

        private const val REQUEST_CODE_NICKNAME = 2

        fun start(context: Context) {
            val intent = Intent(context, UserInfoActivity::class.java)
            context.startActivity(intent)
        }

    }

    @Inject
    lateinit var mUserStore: UserStore

    private val mFilePresenter by lazy {
        FilePresenter(this)
    }

    private val mUserPresenter by lazy {
        UserPresenter(this)
    }

    /**
     * Each caller names exactly one argument, so the other fields are passed as null. doFinally
     * hides the loader on success, on error and on disposal alike. A successful result is
     * discarded through NoOpConsumer.
     */
    private fun saveUserInfo(nickname: String? = null, img: String? = null,
                             birthday: Long? = null, gender: Int? = null) {
        showLoad()
        val disposable = mUserPresenter.updateUserInfo(nickname, img, birthday, gender)
                .doFinally {
                    hideLoad()
                }
                .subscribe(NoOpConsumer, Consumer<Throwable> {
                    ErrorHandler.handle(it, this)
                })
        // Registered with the base activity so the request can be disposed together with the
        // screen.
        addSubscribe(disposable)
    }

    /**
     * The string emitted by the upload is passed straight on as the img value for saveUserInfo.
     */
    private fun uploadImage(path: String) {
        showLoad()
        val disposable = mFilePresenter.uploadFile(File(path))
                .doFinally {
                    hideLoad()
                }
                .subscribe(Consumer<String> {
                    saveUserInfo(img = it)
                }, Consumer<Throwable> {
                    ErrorHandler.handle(it, this)
                })
        addSubscribe(disposable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            // Only the first selected item is used. Its compressPath is the file that gets
            // uploaded.
            val path = PictureSelector.obtainMultipleResult(data)[0].compressPath
            uploadImage(path)
        } else if (requestCode == REQUEST_CODE_NICKNAME && resultCode == Activity.RESULT_OK && data != null) {
            // EditNicknameActivity hands back the edited text in the "content" extra.
            val nickname = data.getStringExtra("content")
            saveUserInfo(nickname = nickname)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_info
    }

    override fun onContentChanged() {
        super.onContentChanged()

        findViewById<TextView>(R.id.tv_toolbar_title).setText(R.string.user_info)

        findViewById<LinearLayout>(R.id.ll_nickname).setOnClickListener {
            val text = findViewById<TextView>(R.id.tv_nickname)
            // Opens the editor with a 10-character limit and the current nickname as its starting
            // text.
            EditNicknameActivity.startForResult(this, REQUEST_CODE_NICKNAME, "昵称",
                    "昵称长度限制在10个字符内", "请输入用户名", 10, text.text.toString())
        }

        findViewById<LinearLayout>(R.id.ll_avatar).setOnClickListener {
            // Crops the picked image to a 1:1 square before it comes back under
            // REQUEST_CODE_IMAGE.
            PictureHelper.pickImage(this).enableCrop(true)
                    .withAspectRatio(1, 1).forResult(REQUEST_CODE_IMAGE)
        }

        findViewById<LinearLayout>(R.id.ll_birthday).setOnClickListener {
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            // Calendar months count from zero, so this is 1 January 1920 at midnight.
            startDate.set(1920, 0, 1, 0, 0, 0)
            // Sets the upper bound to 23:59:59 today, so any time on the current day is still
            // within range.
            endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH),
                    endDate.get(Calendar.DAY_OF_MONTH), 23, 59, 59)

            // The selected Date is saved as epoch milliseconds through date.time.
            val pvTime = TimePickerBuilder(this@UserInfoActivity, OnTimeSelectListener { date, _ ->

                saveUserInfo(birthday = date.time)

            }).setDecorView(findViewById<RelativeLayout>(R.id.layout_container))
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .F(androidx.core.content.ContextCompat.getColor(this,
                            R.color.background_white))
                    .I(getString(R.string.birthday))
                    .G(androidx.core.content.ContextCompat.getColor(this,
                            R.color.text_black))
                    .i(androidx.core.content.ContextCompat.getColor(this,
                            R.color.text_gray))
                    .z(androidx.core.content.ContextCompat.getColor(this,
                            R.color.text_primary))
                    .setRangDate(startDate, endDate)
                    .setDate(Calendar.getInstance())
                    .build()
            pvTime.x()
        }

        findViewById<LinearLayout>(R.id.ll_gender).setOnClickListener {
            // The index of each label is the gender value that gets saved: 0, 1 or 2.
            val options1Items = listOf("保密", "男", "女")
            val pvOptions = OptionsPickerBuilder(this@UserInfoActivity, OnOptionsSelectListener { options1, options2, options3, _ ->

                saveUserInfo(gender = options1)

            }).setDecorView(findViewById<RelativeLayout>(R.id.layout_container))
                    .F(androidx.core.content.ContextCompat.getColor(this, R.color.background_white))
                    .I(getString(R.string.gender))
                    .G(androidx.core.content.ContextCompat.getColor(this, R.color.text_black))
                    .i(androidx.core.content.ContextCompat.getColor(this, R.color.text_gray))
                    .A(androidx.core.content.ContextCompat.getColor(this, R.color.text_primary))
                    .build<String>()
            pvOptions.setPicker(options1Items)// 一级选择器
            pvOptions.x()
        }

        // Fills the views from the stored user right after the layout is set.
        updateUser(mUserStore.getUser())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate. onContentChanged reads the lateinit mUserStore
        // and would throw if it ran before injection.
        component().inject(this)
        // The isRegistered check avoids registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Unregisters from EventBus so no further UserModel events are delivered to the destroyed
        // activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUser(model: UserModel?) {
        // A null model returns early and leaves the views as they are.
        val user = model ?: return

        val tvNickname = findViewById<TextView>(R.id.tv_nickname)
        tvNickname.text = user.nickName
        Glide.with(this).load(user.img).placeholder(R.drawable.ic_default_avatar).centerCrop()
                .into(findViewById<RoundedImageView>(R.id.iv_avatar))

        if (user.birthday != null) {
            // Formats the epoch-millisecond birthday as yyyy-MM-dd in the default time zone, using
            // Joda-Time. When birthday is null, tv_birthday is left unchanged.
            val time = org.joda.time.DateTime(user.birthday!!)
            val tvBirthday = findViewById<TextView>(R.id.tv_birthday)
            tvBirthday.text = time.toString("yyyy-MM-dd")
        }

        val options1Items = listOf("保密", "男", "女")
        val tvGender = findViewById<TextView>(R.id.tv_gender)
        // The gender value indexes the same three labels as the picker, and a null gender falls
        // back to index 0.
        tvGender.text = options1Items[user.gender ?: 0]
    }

    /**
     * 无操作回调
     */
    private object NoOpConsumer : Consumer<Any> {
        override fun accept(t: Any) {}
    }

}

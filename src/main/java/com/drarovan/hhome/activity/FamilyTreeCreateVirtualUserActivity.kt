/*
 * A form for a virtual family-tree member: with no "user" extra it creates one, otherwise it shows
 * that user and updates them. Setup runs in onContentChanged and reads the lazily parsed extras;
 * non-owners see the fields and the save button disabled. Saving goes through FamilyPresenter,
 * with the loading state shown until the request ends. On success it posts event 700 with the
 * family id, then closes.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.drarovan.hhome.R
import com.drarovan.hhome.exception.ErrorHandler
import com.drarovan.hhome.model.EventModel
import com.drarovan.hhome.model.UserModel
import com.drarovan.hhome.presenter.FamilyPresenter
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit
import org.greenrobot.eventbus.EventBus

/**
 * Adds a virtual member (one who does not use the app) to a family's tree, or edits the given one:
 * name and gender. The owner alone saves; the tree reloads (event 700).
 */
class FamilyTreeCreateVirtualUserActivity : BaseActivity() {
    /**
     * Lazy, so the intent is read only on first use; familyId stays null if the caller passed
     * none.
     */
    private val familyId by lazy { intent.getStringExtra("familyId") }
    private val isOwner by lazy { intent.getBooleanExtra("isOwner", false) }
    private val user by lazy { intent.getParcelableExtra<UserModel>("user") }
    private val familyPresenter by lazy { FamilyPresenter(this) }

    override fun getLayoutId() = R.layout.activity_family_tree_virtual_user

    override fun onContentChanged() {
        super.onContentChanged()
        findViewById<TextView>(R.id.tv_toolbar_title).text = if (user == null) "添加成员" else "成员资料"
        val name = findViewById<EditText>(R.id.edit_name)
        val gender = findViewById<RadioGroup>(R.id.rg_gender)
        user?.let {
            name.setText(it.nickName)
            // Gender code 2 selects female; any other value falls to male.
            gender.check(if (it.gender == 2) R.id.rb_female else R.id.rb_male)
        }
        // Only the owner may edit; for others the inputs stay read-only and the save button is
        // disabled.
        name.isEnabled = isOwner
        findViewById<View>(R.id.rb_female).isEnabled = isOwner
        findViewById<View>(R.id.rb_male).isEnabled = isOwner
        findViewById<View>(R.id.btn_save).isEnabled = isOwner
        ClickKit.onClick(findViewById(R.id.btn_save)) {
            val nickName = name.text.toString().trim()
            if (nickName.isEmpty()) {
                ToastKit.show("请输入姓名")
                return@onClick
            }
            // Maps the radio choice back to the codes read above: female 2, anything else 1.
            val code = if (gender.checkedRadioButtonId == R.id.rb_female) 2 else 1
            // A null id means a new member, so create is called; otherwise that existing member is
            // updated.
            val userId = user?.id
            showLoad()
            val request = if (userId == null) familyPresenter.createVirtualUser(familyId, nickName, code)
            else familyPresenter.updateVirtualUser(familyId, userId, nickName, code)
            // doFinally hides the loading state after success and error alike.
            addSubscribe(request.doFinally { hideLoad() }.subscribe({
                ToastKit.show("保存成功")
                EventBus.getDefault().post(EventModel(700, familyId))
                finish()
            }, { ErrorHandler.handle(it, this) }))
        }
    }

    companion object {
        fun start(context: Context, familyId: String?, isOwner: Boolean, user: UserModel? = null) {
            val intent = Intent(context, FamilyTreeCreateVirtualUserActivity::class.java)
            intent.putExtra("familyId", familyId)
            intent.putExtra("isOwner", isOwner)
            intent.putExtra("user", user)
            context.startActivity(intent)
        }
    }
}

/*
 * Lets the user rename an instant-messaging group. The group id and kind code arrive as intent
 * extras set by start. The text field toggles the delete icon and the confirm button, and confirm
 * sends the new name through the Tencent IM group manager. A loading state shows while the request
 * runs, and the screen closes on success.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.yancy.yykit.utils.ToastKit
import com.drarovan.hhome.R
import com.drarovan.hhome.model.GroupType
import com.drarovan.hhome.utils.KeyboardUtils
import app.common.Logger
import kotlinx.android.synthetic.main.activity_chat_group_name.*

class ChatGroupNameActivity : BaseChatActivity() {
    // Read lazily from the launching intent, so it is null if the activity was started without the
    // "groupId" extra that start puts in.
    private val mGroupId by lazy {
        intent.getStringExtra("groupId")
    }
    private val mGroupType by lazy {
        // Falls back to GroupType.Common's code when the extra is absent, and this value becomes
        // the prefix of the name that is sent.
        intent.getIntExtra("groupType", GroupType.Common.code)
    }

    override fun getLayoutId() = R.layout.activity_chat_group_name

    private fun setGroupInfo() {
        // The text is trimmed before the check, so whitespace-only input gets a toast and no
        // request. The button itself is enabled for any non-empty text.
        val groupName = edit_content.text.toString().trim()
        if (groupName.isEmpty()) {
            ToastKit.show("请输入内容")
            return
        }

        val groupInfo = V2TIMGroupInfo()
        groupInfo.groupID = mGroupId
        // The name is sent led by the group's kind code, e.g. a circle's "Family" as "2Family".
        groupInfo.groupName = "$mGroupType$groupName"
        showLoad()
        V2TIMManager.getGroupManager().setGroupInfo(groupInfo, object : V2TIMCallback {
            override fun onSuccess() {
                ToastKit.show("修改成功")
                // On success the screen closes without calling hideLoad. On error the loading
                // state is cleared and the screen stays open, so the user can try again.
                finish()
            }

            override fun onError(code: Int, desc: String?) {
                ToastKit.show("修改失败，请稍后再试")
                hideLoad()
                Logger.e("ChatGroupNameActivity", "修改失败 $code   $desc")
            }
        })
    }

    override fun onContentChanged() {
        super.onContentChanged()
        tv_toolbar_title.text = "修改群聊名称"
        edit_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Confirm stays disabled, with the lighter color, while the field is empty, and
                // the delete icon shows only when there is text.
                if (s == null || s.isEmpty()) {
                    iv_delete.visibility = View.GONE
                    btn_confirm.isEnabled = false
                    btn_confirm.setColor(Color.parseColor("#73A1CE"))
                } else {
                    iv_delete.visibility = View.VISIBLE
                    btn_confirm.isEnabled = true
                    btn_confirm.setColor(Color.parseColor("#3878B8"))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        iv_delete.setOnClickListener { edit_content.setText(null) }
        btn_confirm.setOnClickListener { setGroupInfo() }

        // Posted so the keyboard request runs after the field has been attached and laid out.
        edit_content.post { KeyboardUtils.showKeyboard(edit_content) }
    }

    companion object {
        fun start(context: Context, groupId: String, groupType: Int) {
            val intent = Intent(context, ChatGroupNameActivity::class.java)
            intent.putExtra("groupId", groupId)
            intent.putExtra("groupType", groupType)
            context.startActivity(intent)
        }
    }
}

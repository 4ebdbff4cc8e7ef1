/*
 * Copies the phone field into LoginActivity.phone on every edit. It then recomputes the send-code
 * enablement and the login button background with the same rule the code field listener uses, so
 * both inputs stay consistent.
 */
package com.velritor.main.ui.activity

import android.text.TextUtils
import com.velritor.main.DrawableIds
import com.velritor.widget.ClearEditText
import l3.EditTextWatcher

class PhoneTextWatcher(private val activity: LoginActivity, text: ClearEditText) : EditTextWatcher(text) {
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)
        activity.phone = s.toString()
        activity.mDatabind.sendCodeText.isEnabled = !TextUtils.isEmpty(activity.phone) && !activity.isCountingDown
        activity.mDatabind.loadButton.setBackgroundResource(if (!TextUtils.isEmpty(activity.phone) && !TextUtils.isEmpty(activity.code)) DrawableIds.radius_22_solid_blue else DrawableIds.radius_22_solid_33191f25)
    }
}

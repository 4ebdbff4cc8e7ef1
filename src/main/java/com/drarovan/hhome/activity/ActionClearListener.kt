/*
 * Clears the activity's actionListener on any action, ignoring the action name and data.
 */
package com.drarovan.hhome.activity

import com.drarovan.hhome.listener.ActionListener2

class ActionClearListener(private val activity: HomeActivity) : ActionListener2 {
    override fun onAction(action: String, data: Any?) {
        activity.actionListener = null
    }
}

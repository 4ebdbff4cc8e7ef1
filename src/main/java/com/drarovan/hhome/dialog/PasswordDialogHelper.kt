package com.drarovan.hhome.dialog

import androidx.fragment.app.FragmentManager
import com.drarovan.hhome.listener.ActionListener2

object PasswordDialogHelper {
    /** Asks for the app lock's number password; the listener gets it as SettingPwdSheetDialogFragment.SET_PWD. */
    fun show(fragmentManager: FragmentManager, listener: ActionListener2) {
        SettingPwdSheetDialogFragment().also { it.listener = listener }.show(fragmentManager, "SettingPwdSheetDialogFragment")
    }
}

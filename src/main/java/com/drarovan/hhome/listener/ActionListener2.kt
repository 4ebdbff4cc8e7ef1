package com.drarovan.hhome.listener

/** What a dialog or view reports to its screen: the action and its data. */
interface ActionListener2 {
    fun onAction(action: String, any: Any?)
}

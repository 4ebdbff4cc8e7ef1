package com.drarovan.hhome.listener

/** What a list item reports to its screen: the action, the item's position and its data. */
interface ActionListener {
    fun onAction(action: String, position: Int, any: Any?)
}

package com.ixtatix.organization.listener

/**
 * A parent row checked or unchecked in the add-admin list: the parent's user id and whether it is
 * now checked.
 */
fun interface OnItemClickListener {
    fun onItemClick(userId: String, isShow: Boolean)
}

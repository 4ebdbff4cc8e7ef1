/*
 * Forwards each keyboard visibility change, with its height, to the given ChatActivity's
 * onSoftKeyboardStateChanged.
 */
package com.drarovan.hhome.activity

private class SoftKeyboardStateReference(
    private val activity: ChatActivity,
) : Function2<Boolean, Int, Unit> {
    override fun invoke(isShown: Boolean, keyboardHeight: Int) {
        activity.onSoftKeyboardStateChanged(isShown, keyboardHeight)
    }
}

package app.listener

/**
 * What a menu dialog reports: the chosen item's code, or that it was dismissed without a choice.
 */
interface OnMenuActionListener {
    fun onItemClick(position: Int)

    fun onDismiss()
}

package app.weburl

/**
 * Whether the H5 editor was opened from the home tab (WebUrlBuilder.currentTab 1).
 */
object HomeTabState {
    fun isActive(): Boolean = WebUrlBuilder.currentTab == 1
}

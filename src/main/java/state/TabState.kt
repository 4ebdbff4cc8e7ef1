package state

import app.weburl.WebUrlBuilder

/**
 * Which page of the home tab shows: the family page is WebUrlBuilder's tab 1, the class page 0.
 */
object TabState {
    fun setFamilyTabSelected(selected: Boolean) {
        WebUrlBuilder.currentTab = if (selected) 1 else 0
    }
}

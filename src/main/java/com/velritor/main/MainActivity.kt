package com.velritor.main

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.route.RouterNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.velritor.commonlibrary.vm.HomeRefreshVm

/**
 * The main screen: the home, dynamic, message and mine tabs, each the fragment its module routes
 * to. A tab whose module is not in the build stays hidden. Tapping the tab already shown asks its
 * fragment to refresh, through HomeRefreshVm, by the number the fragment knows its tab by.
 */
@Route(path = "/main/MainActivity")
class MainActivity : AppCompatActivity() {
    private val tabs = listOf(
        R.id.tab_home to "/home/HomeFragment",
        R.id.tab_dynamic to "/dynamic/DynamicFragment",
        R.id.tab_message to "/message/MessageFragment",
        R.id.tab_mine to "/mine/MineFragment"
    )
    private val fragments = arrayOfNulls<Fragment>(tabs.size)
    // The tab numbers the fragments observe: 2 is the publish button's place between dynamic and message.
    private val refreshIndexes = intArrayOf(0, 1, 3, 4)
    private var selected = -1
    private val homeRefreshVm: HomeRefreshVm by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabs.forEachIndexed { index, (tabId, path) ->
            val tab = findViewById<TextView>(tabId)
            val fragment = supportFragmentManager.findFragmentByTag(path) ?: RouterNavigator.getFragment(path)
            fragments[index] = fragment
            if (fragment == null) {
                tab.visibility = TextView.GONE
            } else {
                tab.setOnClickListener {
                    if (index == selected) homeRefreshVm.refreshTabIndex.value = refreshIndexes[index] else select(index)
                }
            }
        }
        val first = fragments.indexOfFirst { it != null }
        if (first >= 0) select(first)
    }

    private fun select(index: Int) {
        selected = index
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEachIndexed { i, fragment ->
            if (fragment == null) return@forEachIndexed
            if (i == index) {
                if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.main_container, fragment, tabs[i].second)
            } else if (fragment.isAdded) {
                transaction.hide(fragment)
            }
            val color = if (i == index) R.color.colorBlue else R.color.color_56191F25
            findViewById<TextView>(tabs[i].first).setTextColor(ContextCompat.getColor(this, color))
        }
        transaction.commitNow()
    }
}

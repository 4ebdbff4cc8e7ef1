package com.velritor.main

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.route.RouterNavigator
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The main screen: the home, dynamic, message and mine tabs, each the fragment its module routes
 * to. A tab whose module is not in the build stays hidden.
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
                tab.setOnClickListener { select(index) }
            }
        }
        val first = fragments.indexOfFirst { it != null }
        if (first >= 0) select(first)
    }

    private fun select(index: Int) {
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

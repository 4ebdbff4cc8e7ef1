package com.drarovan.hhome.activity

import android.widget.TextView
import com.drarovan.hhome.R

/** A screen of one layout under a toolbar with the given title. */
abstract class PageActivity(private val layoutId: Int, private val title: String) : BaseActivity() {

    override fun getLayoutId() = layoutId

    override fun onContentChanged() {
        super.onContentChanged()
        findViewById<TextView>(R.id.tv_toolbar_title).text = title
    }
}

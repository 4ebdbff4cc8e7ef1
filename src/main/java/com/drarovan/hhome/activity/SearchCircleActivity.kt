/*
 * A search box that hands its trimmed text, along with the optional circle id, to
 * SearchCircleResultActivity. The id picks the title and the scope; null means the whole square.
 */
package com.drarovan.hhome.activity

import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.drarovan.hhome.R
import com.yancy.yykit.utils.ClickKit
import com.yancy.yykit.utils.ToastKit

/** Searching circles and dynamics from the square, or the dynamics of one circle ([start] with its id). */
class SearchCircleActivity : BaseActivity() {

    companion object {
        /**
         * A null circleId is still put as an extra and reads back as null, which means searching
         * everywhere.
         */
        fun start(context: Context, circleId: String? = null) {
            context.startActivity(Intent(context, SearchCircleActivity::class.java).putExtra("circleId", circleId))
        }
    }

    private val mCircleId by lazy { intent.getStringExtra("circleId") }

    override fun getLayoutId(): Int = R.layout.activity_search_circle

    override fun onContentChanged() {
        super.onContentChanged()
        findViewById<TextView>(R.id.tv_toolbar_title).text = if (mCircleId == null) "搜索圈子" else "搜索圈内动态"
        ClickKit.onClick(findViewById(R.id.btn_search)) {
            val search = findViewById<EditText>(R.id.edit_search).text.toString().trim()
            // Whitespace-only input counts as empty and is not searched.
            if (search.isEmpty()) {
                ToastKit.show("请输入搜索内容")
            } else {
                SearchCircleResultActivity.start(this, search, mCircleId)
            }
        }
    }
}

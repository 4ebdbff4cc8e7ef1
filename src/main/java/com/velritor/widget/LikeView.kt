/*
 * A compound view that inflates view_like_layout into itself and exposes the like count as the
 * text of its TextView.
 */
package com.velritor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

class LikeView : LinearLayoutCompat {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private lateinit var ivLike: AppCompatImageView

    private lateinit var tv: TextView

    fun initView(context: Context) {
        // Passing this as the root attaches the layout to this view and returns this view, so
        // findViewById searches the inflated children.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_like_layout, this)
        ivLike = view.findViewById(R.id.iv_like)
        tv = view.findViewById(R.id.tv_like)
    }

    /**
     * Every constructor runs initView first, so tv is set before this can be called.
     */
    fun getCount() :String{
        return tv.text.toString()
    }
}

package com.drarovan.hhome.utils

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager

/** The soft keyboard: shown for or hidden from a view, and a listener to its showing and its height. */
object KeyboardUtils {

    fun showKeyboard(view: View) {
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
    }

    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** A touch outside [view] hides the keyboard. */
    fun handleTouch(ev: MotionEvent?, view: View) {
        if (ev?.action != MotionEvent.ACTION_DOWN || view.visibility != View.VISIBLE) return
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) hideKeyboard(view)
    }

    /** Tells [listener] whether the keyboard shows and its height, as the window's visible frame changes. */
    fun createKeyboardListener(window: Window, listener: (Boolean, Int) -> Unit): ViewTreeObserver.OnGlobalLayoutListener {
        var shown = false
        return ViewTreeObserver.OnGlobalLayoutListener {
            val root = window.decorView
            val rect = Rect()
            root.getWindowVisibleDisplayFrame(rect)
            val height = root.rootView.height - rect.bottom
            val show = height > root.rootView.height / 4
            if (show != shown) {
                shown = show
                listener(show, if (show) height else 0)
            }
        }
    }

    fun addKeyboardListener(window: Window, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    fun removeKeyboardListener(window: Window, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}

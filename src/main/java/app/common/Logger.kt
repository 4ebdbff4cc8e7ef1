package app.common

import android.util.Log

/**
 * The app's log: each level writes to android.util.Log under the given tag; arrays are printed
 * element by element.
 */
object Logger {
    private fun text(message: Any?): String = when (message) {
        is Array<*> -> message.contentToString()
        else -> message.toString()
    }

    @JvmStatic
    fun log(tag: String, message: Any?) {
        Log.d(tag, text(message))
    }

    @JvmStatic
    fun debug(tag: String, message: Any?) {
        Log.d(tag, text(message))
    }

    @JvmStatic
    fun info(tag: String, message: Any?) {
        Log.i(tag, text(message))
    }

    @JvmStatic
    fun warn(tag: String, message: Any?) {
        Log.w(tag, text(message))
    }

    @JvmStatic
    fun e(tag: String, message: Any?) {
        Log.e(tag, text(message))
    }

    @JvmStatic
    fun error(tag: String, message: Any?) {
        Log.e(tag, text(message))
    }
}

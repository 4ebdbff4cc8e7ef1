/*
 * Lazily builds one shared Gson, held only weakly, so a fresh one is built after collection.
 */
package app.common

import com.google.gson.Gson
import java.lang.ref.WeakReference

object GsonHolder {
    var gsonRef: WeakReference<Gson>? = null
    fun getGson() : Gson {
        var gson = gsonRef?.get()
        if (gson == null) {
            gson = Gson()
            gsonRef = WeakReference(gson)
        }
        return gson
    }
}

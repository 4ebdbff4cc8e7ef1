// Stand-in for JetpackMvvm's StringObservableField: an ObservableField of String that never reads as null.
package me.hgj.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField
import kotlin.jvm.internal.DefaultConstructorMarker

class StringObservableField(value: String) : ObservableField<String>(value) {

    /** Starts as "". */
    constructor() : this("")

    /**
     * The default-argument form that Java callers name directly, e.g.
     * `new StringObservableField(null, 1, null)`: bit 0 of [mask] set means the default "".
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(value: String?, mask: Int, marker: DefaultConstructorMarker?) :
        this(if (mask and 1 != 0) "" else value ?: "")

    /** The text, with no value read as "". */
    override fun get(): String = super.get() ?: ""
}

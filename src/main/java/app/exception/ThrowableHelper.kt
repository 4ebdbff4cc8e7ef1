/*
 * Routes exception suppression and Random creation through overridable methods; suppression calls
 * a reflectively found addSuppressed and does nothing when that lookup returned null.
 */
package app.exception

import app.random.DefaultRandom
import kotlin.random.Random

open class ThrowableHelper {
    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createRandom(): Random = DefaultRandom()

    // Throwable's suppression methods looked up reflectively
    object SuppressedMethods {
        // Resolved once, on first access to SuppressedMethods; null when no public addSuppressed
        // taking one Throwable exists.
        val addSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }
        val getSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }
}

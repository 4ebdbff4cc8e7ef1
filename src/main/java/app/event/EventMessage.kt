package app.event

/**
 * An event posted on the app's EventBus: its type (an EventType value) and what it carries.
 * Screens read the type as type, code or value, and the carried object as data or any.
 */
class EventMessage @JvmOverloads constructor(val type: Int, val data: Any? = null) {
    val code: Int get() = type
    val value: Int get() = type
    val any: Any? get() = data
}

package com.velritor.commonlibrary.event

/**
 * What the screens post to each other on the event bus: an [EventType] value and what goes with it.
 */
class EventMessage(val type: Int, val data: Any? = null)

package com.drarovan.hhome.model

/** What a screen posts to the others (EventBus): a code naming the event and its data. */
class EventModel(val code: Int, val any: Any? = null)

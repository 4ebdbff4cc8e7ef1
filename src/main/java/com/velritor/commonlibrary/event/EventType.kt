package com.velritor.commonlibrary.event

/**
 * The kinds of [EventMessage]; each has its own number, which the message carries.
 */
enum class EventType(val value: Int) {
    ALBUM_SUCCESS(1),
    ALBUM_MODIFICATION(2),
    ALBUM_MODIFICATION_ISSUE(3),
    SELECT_TEMPLATE(4),
    TASK_SUCCESS(5),
    TASK_END(6),
    TASK_DELETE(7),
    TASK_ITEM_STYLE(8),
    HOME_ALBUM_REFRESH(9),
    DELETE_PHOTO(10),
    DELETE_PHOTO_SUCCESS(11),
    DELETE_HONOR_CLASS(12),
    DELETE_HONOR_FAMILY(13),
    DELETE_TEACHER(14),
    DELETE_PATRIARCH(15),
    UPDATE_STUDENT(16),
    JOIN_FRAGMENT(17),
    DYNAMIC_SUCCESS(18),
}

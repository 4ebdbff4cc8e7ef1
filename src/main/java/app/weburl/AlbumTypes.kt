package app.weburl

/**
 * The element types the server gives album pictures and videos.
 */
object AlbumTypes {
    /** 1 is a picture ("Picture"), 2 a video ("Video"). */
    fun key(type: Int): String = if (type == 2) "Video" else "Picture"
}

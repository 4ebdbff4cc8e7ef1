package encoding

/**
 * Bytes as lower-case hex text (two digits a byte); none for no bytes.
 */
object TextEncoder {
    fun encode(bytes: ByteArray?): String? = bytes?.joinToString("") { "%02x".format(it.toInt() and 0xff) }
}

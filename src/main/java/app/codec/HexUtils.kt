package app.codec

/**
 * Bytes as lowercase hexadecimal text, two digits per byte.
 */
object HexUtils {
    fun bin2hex(bytes: ByteArray?): String {
        val out = StringBuilder()
        bytes?.forEach { out.append(String.format("%02x", it.toInt() and 0xff)) }
        return out.toString()
    }
}

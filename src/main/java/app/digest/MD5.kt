package app.digest

import java.security.MessageDigest

/**
 * The MD5 digest of some bytes, used as the checksum of an uploaded file.
 */
object MD5 {
    fun calculateMD5(bytes: ByteArray?): ByteArray = MessageDigest.getInstance("MD5").digest(bytes ?: ByteArray(0))
}

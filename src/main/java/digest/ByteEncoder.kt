package digest

import java.security.MessageDigest

/**
 * The MD5 digest of some bytes, the checksum the upload endpoints take in "hashes"; none for no
 * bytes.
 */
object ByteEncoder {
    fun encode(bytes: ByteArray?): ByteArray? = bytes?.let { MessageDigest.getInstance("MD5").digest(it) }
}

package o8

import java.security.MessageDigest

/**
 * The SHA-256 digest of some bytes (a file's fileSha256Hash before it is written as hex); none
 * for no bytes.
 */
object Sha256 {
    @JvmStatic
    fun digest(bytes: ByteArray?): ByteArray? = bytes?.let { MessageDigest.getInstance("SHA-256").digest(it) }
}

package app.codec

import android.util.Base64

/**
 * The bytes of a picture a web page hands over as a data URL ("data:image/png;base64,...") or as
 * bare Base64 text.
 */
object ImageDecoder {
    fun decode(image: String): ByteArray = Base64.decode(image.substringAfter("base64,"), Base64.DEFAULT)
}

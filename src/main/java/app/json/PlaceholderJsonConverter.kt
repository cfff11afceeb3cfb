package app.json

import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type

/**
 * Writes a placeholder instead of the object; reading is not supported
 */
class PlaceholderJsonConverter : com.bugsnag.android.repackaged.dslplatform.json.f.i_2<Map<*, *>> {

    /**
     * The quotes make the placeholder a JSON string value.
     */
    private val placeholderBytes: ByteArray = "\"[OBJECT]\"".toByteArray()

    /**
     * Ignores value, null included; every call writes the same bytes.
     */
    override fun a(value: Any?, stream: OutputStream) {
        stream.write(placeholderBytes)
    }

    override fun b(value: Map<*, *>?, type: Type?, stream: InputStream?): Any? {
        throw UnsupportedOperationException()
    }
}

/*
 * Streams a flow as one array onto a byte channel and reads a matching body back. encodeAndWrite
 * writes the charset's start bytes, lets a ChunkedBodyWriter serialize each element through this
 * object's converter, then writes the end bytes.
 */
package app.codec

import io.ktor.utils.io.n_2
import io.ktor.utils.io.u_2
import io.ktor.utils.io.w_2
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class EncodedBodyCache(val converter: fb.d_2) {
    /**
     * Holds one EncodedBytes per charset, built on first use and reused by later calls.
     */
    val buffers = LinkedHashMap<Charset, EncodedBytes>()

    /** Writes the flow's elements to the channel, enclosed in the array start and end bytes of the charset. */
    suspend fun encodeAndWrite(
        value: Flow<*>,
        typeInfo: ab.a_2,
        charset: Charset,
        channel: u_2
    ) {
        val buffer = buffers.getOrPut(charset) { EncodedBytes(charset) }
        w_2.l(channel, buffer.start)

        val chunkedWriter = ChunkedBodyWriter(channel, buffer, this, typeInfo, charset)
        value.collect(chunkedWriter)

        w_2.l(channel, buffer.end)
    }

    suspend fun decode(
        charset: Charset,
        typeInfo: i9.a_2,
        content: n_2
    ): Any? {
        // Only this one charset and type pair is decoded. Any other pair returns null without
        // reading the content.
        if (charset == ja.a_2.a && typeInfo.a == ia.h::class) {
            try {
                return withContext(Dispatchers.IO) {
                    readSequence(content, typeInfo, converter)
                }
            } catch (cause: Throwable) {
                // Any failure while reading is rethrown wrapped, with the cause's message
                // appended.
                throw a9.g_2("Illegal input: ${cause.message}", cause)
            }
        }
        return null
    }
}

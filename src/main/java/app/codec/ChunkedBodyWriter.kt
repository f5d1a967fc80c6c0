package app.codec

import io.ktor.utils.io.k_2
import io.ktor.utils.io.u_2
import io.ktor.utils.io.w_2
import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector

/** Writes each collected element as one array entry, with a separator before all but the first, and flushes after each. */
class ChunkedBodyWriter(
    val channel: u_2,
    val buffer: EncodedBytes,
    val converter: EncodedBodyCache,
    val typeInfo: ab.a_2,
    val charset: Charset
) : FlowCollector<Any?> {
    var count = 0

    override suspend fun emit(value: Any?) {
        // The post-increment wraps to a negative value after Int.MAX_VALUE elements, so the check
        // stops before a wrong separator decision.
        val counter = count++
        if (counter < 0) {
            throw ArithmeticException("Index overflow has happened")
        }

        if (counter > 0) {
            w_2.l(channel, buffer.separator)
        }
        val serialized = converter.converter.b(typeInfo, value)
        val encoded = j0.b_2.o0(serialized, charset)

        w_2.l(channel, encoded)
        (channel as k_2).g()
    }
}

package app.fetch

import app.body.BodyReader
import app.codec.EncodedBodyCache
import app.parse.Parser
import io.ktor.utils.io.n_2
import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector

/** Reads each incoming value with the given charset, parser and channel and forwards the result to [next]. */
class TextDecodeStep(
    val next: FlowCollector<Any?>,
    val charset: Charset,
    val parser: Parser,
    val channel: n_2,
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * A kind of 0 means every value must be a BodyReader. Any other kind means an
     * EncodedBodyCache, and a mismatch throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> next.emit((value as BodyReader).read(charset, parser, channel))
            else -> next.emit((value as EncodedBodyCache).decode(charset, parser, channel))
        }
    }
}

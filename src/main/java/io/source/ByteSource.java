/*
 * Closeable byte source whose read call fills a given Buffer sink.
 */
package io.source;

public interface ByteSource extends AutoCloseable {
    long read(Buffer sink, long byteCount);
}

// Stand-in for Fresco 0.9.0's NativeMemoryChunk, whose memory comes from an Android-only native
// library (memchunk) that no JVM loads: the same chunk of bytes, kept in an array. Fresco's image
// pipeline holds every fetched picture (a local file too) in these before decoding it.
package com.facebook.imagepipeline.memory;

import java.io.Closeable;

public class NativeMemoryChunk implements Closeable {
    private final byte[] bytes;
    private boolean closed;

    public NativeMemoryChunk(int size) {
        bytes = new byte[size];
    }

    @Override
    public synchronized void close() {
        closed = true;
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    public int getSize() {
        return bytes.length;
    }

    /** Copies up to count bytes of from (at fromOffset) to offset; returns how many fitted. */
    public synchronized int write(int offset, byte[] from, int fromOffset, int count) {
        count = fit(offset, count);
        System.arraycopy(from, fromOffset, bytes, offset, count);
        return count;
    }

    public synchronized int read(int offset, byte[] to, int toOffset, int count) {
        count = fit(offset, count);
        System.arraycopy(bytes, offset, to, toOffset, count);
        return count;
    }

    public synchronized byte read(int offset) {
        if (closed || offset < 0 || offset >= bytes.length) throw new IllegalStateException("offset " + offset);
        return bytes[offset];
    }

    public void copy(int offset, NativeMemoryChunk other, int otherOffset, int count) {
        other.write(otherOffset, bytes, offset, fit(offset, count));
    }

    /** Identifies the chunk (Fresco compares and hashes chunks by it). */
    public long getNativePtr() {
        return System.identityHashCode(this);
    }

    private int fit(int offset, int count) {
        if (closed || offset < 0 || count < 0) throw new IllegalStateException("closed or negative");
        return Math.min(Math.max(0, bytes.length - offset), count);
    }
}

// Stand-in for Fresco 0.9.0's NativeMemoryChunk, which keeps a picture's bytes in native memory
// through an Android-only library (memchunk) that no JVM loads: the same chunk of bytes, kept in a
// Java array. Compiled with the project, it takes the place of the served class.
package com.facebook.imagepipeline.memory;

import java.io.Closeable;

public class NativeMemoryChunk implements Closeable {
    private final byte[] bytes;
    private boolean closed;

    public NativeMemoryChunk(int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("size " + size);
        }
        bytes = new byte[size];
    }

    public NativeMemoryChunk() {
        bytes = new byte[0];
        closed = true;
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

    /** Copies up to count bytes from byteArray into this chunk at offset; returns how many. */
    public synchronized int write(int offset, byte[] byteArray, int byteArrayOffset, int count) {
        int n = checked(offset, byteArray.length, byteArrayOffset, count);
        System.arraycopy(byteArray, byteArrayOffset, bytes, offset, n);
        return n;
    }

    /** Copies up to count bytes of this chunk from offset into byteArray; returns how many. */
    public synchronized int read(int offset, byte[] byteArray, int byteArrayOffset, int count) {
        int n = checked(offset, byteArray.length, byteArrayOffset, count);
        System.arraycopy(bytes, offset, byteArray, byteArrayOffset, n);
        return n;
    }

    public synchronized byte read(int offset) {
        // A bad offset throws IllegalStateException here; Fresco's throws
        // IllegalArgumentException.
        if (closed || offset < 0 || offset >= bytes.length) {
            throw new IllegalStateException("offset " + offset);
        }
        return bytes[offset];
    }

    /** Copies up to count bytes from offset to other at otherOffset. */
    public void copy(int offset, NativeMemoryChunk other, int otherOffset, int count) {
        if (other == this) {
            throw new IllegalArgumentException("copy to itself");
        }
        byte[] part = new byte[Math.max(0, Math.min(count, getSize() - offset))];
        other.write(otherOffset, part, 0, read(offset, part, 0, part.length));
    }

    /** There is no native memory here. */
    public long getNativePtr() {
        return 0;
    }

    /** The count that fits from offset, after checking both ranges. */
    private int checked(int offset, int otherSize, int otherOffset, int count) {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        int n = Math.max(0, Math.min(count, bytes.length - offset));
        if (count < 0 || offset < 0 || otherOffset < 0 || offset > bytes.length || otherOffset + n > otherSize) {
            throw new ArrayIndexOutOfBoundsException("offset " + offset + ", count " + count);
        }
        return n;
    }
}

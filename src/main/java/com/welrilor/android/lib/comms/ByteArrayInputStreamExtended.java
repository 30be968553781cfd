/*
 * Adds reading and setting of the position to a byte-array stream. seek rewinds to the mark, which
 * starts at the constructor offset, then skips forward, stopping at the end.
 */
package com.welrilor.android.lib.comms;

import java.io.ByteArrayInputStream;

public class ByteArrayInputStreamExtended extends ByteArrayInputStream {
    public ByteArrayInputStreamExtended(byte[] buf) {
        super(buf);
    }

    public ByteArrayInputStreamExtended(byte[] buf, int offset, int length) {
        super(buf, offset, length);
    }

    public int getPos() {
        return new Integer(this.pos);
    }

    public void seek(long pos) {
        super.reset();
        super.skip(pos);

    }

}

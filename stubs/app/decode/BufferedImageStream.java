// Stand-in for an obfuscated copy of Glide's RecyclableBufferedInputStream: a buffered stream whose mark limit can grow to the buffer (markLimit, buffer).
package app.decode;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BufferedImageStream extends FilterInputStream {
    public volatile byte[] buffer;
    public int markLimit;
    private int count;
    private int markPos = -1;
    private int pos;

    /**
     * Allocates its own buffer of the given size, unlike Glide, which takes the buffer from a
     * byte-array pool and hands it back to that pool on release or close.
     */
    public BufferedImageStream(InputStream in, int size) {
        super(in);
        this.buffer = new byte[size];
    }

    @Override
    public synchronized int available() throws IOException {
        // This stub never checks for a closed stream, unlike Glide, which throws an IOException
        // once close has dropped the buffer and source stream.
        return count - pos + in.available();
    }

    @Override
    public synchronized void mark(int readLimit) {
        markLimit = Math.max(markLimit, readLimit);
        markPos = pos;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    private int fill() throws IOException {
        if (markPos == -1 || pos - markPos >= markLimit) {
            int result = in.read(buffer);
            if (result > 0) {
                markPos = -1;
                pos = 0;
                count = result;
            }
            return result;
        }
        if (markPos == 0 && markLimit > buffer.length && count == buffer.length) {
            int newLength = Math.min(buffer.length * 2, markLimit);
            byte[] grown = new byte[newLength];
            System.arraycopy(buffer, 0, grown, 0, buffer.length);
            buffer = grown;
        } else if (markPos > 0) {
            System.arraycopy(buffer, markPos, buffer, 0, buffer.length - markPos);
        }
        pos -= markPos;
        count = markPos = 0;
        int bytesRead = in.read(buffer, pos, buffer.length - pos);
        count = bytesRead <= 0 ? pos : pos + bytesRead;
        return bytesRead;
    }

    @Override
    public synchronized int read() throws IOException {
        if (pos >= count && fill() == -1) {
            return -1;
        }
        if (count - pos > 0) {
            return buffer[pos++] & 0xFF;
        }
        return -1;
    }

    @Override
    public synchronized int read(byte[] out, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        int copied = 0;
        while (copied < length) {
            if (pos >= count && fill() == -1) {
                return copied == 0 ? -1 : copied;
            }
            int chunk = Math.min(count - pos, length - copied);
            System.arraycopy(buffer, pos, out, offset + copied, chunk);
            pos += chunk;
            copied += chunk;
            if (in.available() == 0 && pos >= count) {
                break;
            }
        }
        return copied;
    }

    @Override
    public synchronized void reset() throws IOException {
        if (markPos == -1) {
            // Throws a plain IOException, where Glide throws its InvalidMarkException subclass of
            // IOException.
            throw new IOException("Mark has been invalidated, pos: " + pos + " markLimit: " + markLimit);
        }
        pos = markPos;
    }

    @Override
    public synchronized long skip(long byteCount) throws IOException {
        if (byteCount < 1) {
            return 0;
        }
        if (count - pos >= byteCount) {
            pos += (int) byteCount;
            return byteCount;
        }
        long read = count - pos;
        pos = count;
        if (markPos != -1 && byteCount <= markLimit) {
            if (fill() == -1) {
                return read;
            }
            if (count - pos >= byteCount - read) {
                pos += (int) (byteCount - read);
                return byteCount;
            }
            read = read + count - pos;
            pos = count;
            return read;
        }
        return read + in.skip(byteCount - read);
    }
}

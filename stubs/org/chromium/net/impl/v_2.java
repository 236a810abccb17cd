// Stand-in for an obfuscated copy of Cronet's InputStreamChannel (a ReadableByteChannel over a response InputStream).
package org.chromium.net.impl;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;

/**
 * Passes reads, isOpen and close to a channel over the stream.
 */
public class v_2 implements ReadableByteChannel {
    private final ReadableByteChannel channel;

    public v_2(InputStream inputStream) {
        this.channel = Channels.newChannel(inputStream);
    }

    @Override
    public int read(ByteBuffer dst) throws IOException {
        return channel.read(dst);
    }

    @Override
    public boolean isOpen() {
        return channel.isOpen();
    }

    @Override
    public void close() throws IOException {
        channel.close();
    }
}

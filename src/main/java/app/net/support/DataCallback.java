package app.net.support;

import java.nio.ByteBuffer;

/**
 * A request in flight. All four methods are abstract with no defaults, so every subclass must
 * implement each one.
 */
public abstract class DataCallback {
    public abstract void onDataChunk(ByteBuffer byteBuffer);

    public abstract void onFailure();

    public abstract void cancel();

    public abstract void onSuccess();
}

// Stand-in for a merged Firebase measurement runnable (host: Firebase Analytics); kind 5 is the upload of batches a receiver was told about, which the host stand-in has none of.
package app.measurement;

public final class CacheItem implements Runnable {
    public final int kind;
    public final Object target;

    public CacheItem(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // The measurement host keeps no batches, so there is nothing to upload.
    }
}

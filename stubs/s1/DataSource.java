// Stand-in for a readable-named copy of Media3's DataSource (open on s1.DataSpec, listeners as s1.TransferListener); a real DataSource too, and of adapts a real one.
package s1;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

public interface DataSource extends androidx.media3.datasource.DataSource {
    long open(DataSpec dataSpec)
            throws InterruptedIOException, UnsupportedEncodingException, m1.p0_2, j_2, t1.c_2;

    void addTransferListener(TransferListener listener);

    @Override
    int read(byte[] buffer, int offset, int length)
            throws EOFException, InterruptedIOException, UnsupportedEncodingException, m1.p0_2, j_2, t1.c_2;

    /**
     * Media3's DataSource declares IOException on open, read and close. This stub declares
     * narrower types on read and none on close, so the adapter below rethrows the wrapped source's
     * IOException without it being declared.
     */
    @Override
    void close();

    @Override
    default long open(androidx.media3.datasource.DataSpec dataSpec) throws IOException {
        return open(new DataSpec(dataSpec));
    }

    @Override
    default void addTransferListener(androidx.media3.datasource.TransferListener listener) {
        addTransferListener(TransferListener.of(listener));
    }

    static DataSource of(androidx.media3.datasource.DataSource source) {
        if (source instanceof DataSource) {
            return (DataSource) source;
        }
        return new DataSource() {
            @Override
            public long open(DataSpec dataSpec) {
                try {
                    return source.open(dataSpec.real);
                } catch (IOException e) {
                    throw DataSource.<RuntimeException>rethrow(e);
                }
            }

            @Override
            public void addTransferListener(TransferListener listener) {
                source.addTransferListener(listener);
            }

            @Override
            public Uri getUri() {
                return source.getUri();
            }

            @Override
            public Map<String, List<String>> getResponseHeaders() {
                return source.getResponseHeaders();
            }

            @Override
            public int read(byte[] buffer, int offset, int length) {
                try {
                    return source.read(buffer, offset, length);
                } catch (IOException e) {
                    throw DataSource.<RuntimeException>rethrow(e);
                }
            }

            @Override
            public void close() {
                try {
                    source.close();
                } catch (IOException e) {
                    throw DataSource.<RuntimeException>rethrow(e);
                }
            }
        };
    }

    /** Rethrows the real source's IOException unchanged, past the narrower declared types. */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> T rethrow(Throwable error) throws T {
        throw (T) error;
    }
}

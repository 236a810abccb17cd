// Stand-in for an obfuscated copy of Media3's DataSource (c getUri, e addTransferListener, f open); a real DataSource too, and of adapts a real one.
package v1;

import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;

public interface h_2 extends DataSource {
    Uri c();

    void e(g0 listener);

    long f(m_2 dataSpec) throws InterruptedIOException, UnsupportedEncodingException, p1.p0_2, j_2, w1.c_2;

    @Override
    int read(byte[] buffer, int offset, int length)
            throws EOFException, InterruptedIOException, UnsupportedEncodingException, p1.p0_2, j_2, w1.c_2;

    /**
     * Media3's DataSource.close declares IOException, but this stub's close declares none, so the
     * adapter below passes the real source's IOException through rethrow.
     */
    @Override
    void close();

    @Override
    default Uri getUri() {
        return c();
    }

    @Override
    default void addTransferListener(TransferListener listener) {
        e(g0.of(listener));
    }

    /**
     * Media3's DataSource.open may throw any IOException, while f declares narrower types; in the
     * adapter, an IOException from the real source still surfaces as is, not wrapped in one of
     * them.
     */
    @Override
    default long open(DataSpec dataSpec) throws IOException {
        return f(new m_2(dataSpec));
    }

    static h_2 of(DataSource source) {
        if (source instanceof h_2) {
            return (h_2) source;
        }
        return new h_2() {
            @Override
            public Uri c() {
                return source.getUri();
            }

            @Override
            public void e(g0 listener) {
                source.addTransferListener(listener);
            }

            @Override
            public long f(m_2 dataSpec) {
                try {
                    return source.open(dataSpec.real);
                } catch (IOException e) {
                    throw h_2.<RuntimeException>rethrow(e);
                }
            }

            @Override
            public java.util.Map<String, java.util.List<String>> getResponseHeaders() {
                return source.getResponseHeaders();
            }

            @Override
            public int read(byte[] buffer, int offset, int length) {
                try {
                    return source.read(buffer, offset, length);
                } catch (IOException e) {
                    throw h_2.<RuntimeException>rethrow(e);
                }
            }

            @Override
            public void close() {
                try {
                    source.close();
                } catch (IOException e) {
                    throw h_2.<RuntimeException>rethrow(e);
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

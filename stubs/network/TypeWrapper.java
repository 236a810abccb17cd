// Stand-in for Media3's OkHttpDataSource: built by the real OkHttpDataSource.Factory from the call factory and default request properties.
package network;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import app.ui.TypeDispatcher;
import datasource.DataSource;
import http.Call;

public class TypeWrapper implements DataSource {
    private final OkHttpDataSource real;

    @SuppressWarnings("unchecked")
    public TypeWrapper(Call callFactory, TypeDispatcher requestProperties) {
        OkHttpDataSource.Factory factory = new OkHttpDataSource.Factory(callFactory.factory);
        factory.setDefaultRequestProperties((Map<String, String>) requestProperties.getUnmodifiableMap());
        this.real = factory.createDataSource();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        real.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        return real.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return real.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        return real.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return real.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        real.close();
    }
}

// Stand-in for a Media3 forwarding DataSource around an upstream source (the dispatcher it was built with is kept).
package datasource;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import app.dispatch.ActionDispatcher;

public class SessionWrapper implements DataSource {
    public final DataSource upstream;
    public final ActionDispatcher dispatcher;

    public SessionWrapper(DataSource upstream, ActionDispatcher dispatcher) {
        this.upstream = upstream;
        this.dispatcher = dispatcher;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        return upstream.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return upstream.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public void close() throws IOException {
        upstream.close();
    }
}

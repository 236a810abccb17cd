// Stand-in for okio's Source as Cronet's OkHttp transport hands a response body over: wraps the real okio.Source.
package streams;

import okio.Source;

public final class DataSource {
    public final Source source;

    public DataSource(Source source) {
        this.source = source;
    }
}

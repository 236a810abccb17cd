// Stand-in for an obfuscated copy of Media3's BaseDataSource: a real BaseDataSource whose open/getUri/getResponseHeaders go to d/b/k.
package s1;

import android.net.Uri;

import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSpec;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class c_2 extends BaseDataSource {
    private DataSpec openingSpec;

    public c_2(boolean isNetwork) {
        super(isNetwork);
    }

    /** getUri */
    public abstract Uri b();

    /** open */
    public abstract long d(m dataSpec) throws IOException;

    /** getResponseHeaders */
    public Map k() {
        return Collections.emptyMap();
    }

    /** bytesTransferred */
    public final void l(int bytesTransferred) {
        bytesTransferred(bytesTransferred);
    }

    /** transferEnded */
    public final void o() {
        transferEnded();
    }

    /** transferInitializing, for the spec being opened */
    public final void p() {
        // Media3's BaseDataSource.transferInitializing takes the spec as an argument. This one
        // takes none and passes the spec last given to open, or null if open has not yet run.
        transferInitializing(openingSpec);
    }

    /** transferStarted */
    public final void s(m dataSpec) {
        transferStarted(dataSpec.real);
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        this.openingSpec = dataSpec;
        return d(new m(dataSpec));
    }

    @Override
    public final Uri getUri() {
        return b();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Map<String, List<String>> getResponseHeaders() {
        return (Map<String, List<String>>) k();
    }
}

// Stand-in for an obfuscated copy of Media3's HttpDataSource.InvalidResponseCodeException (final in Media3, so an HttpDataSourceException with the same fields).
package s1;

import android.net.Uri;

import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;

import java.util.List;
import java.util.Map;

public class y_2 extends HttpDataSource.HttpDataSourceException {
    public final int responseCode;
    public final String responseMessage;
    public final Map<String, List<String>> headerFields;

    public y_2(int responseCode, String responseMessage, Map<String, List<String>> headerFields) {
        // Unlike Media3's, which carries the failing request's DataSpec, this stub always reports
        // an empty-URI spec.
        super("Response code: " + responseCode, new DataSpec(Uri.EMPTY),
                PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS, HttpDataSource.HttpDataSourceException.TYPE_OPEN);
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
        this.headerFields = headerFields;
    }
}

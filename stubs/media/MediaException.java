// Stand-in for a readable-named copy of Media3's HttpDataSource.InvalidResponseCodeException (an HTTP status outside 2xx).
package media;

import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;

public class MediaException extends HttpDataSource.HttpDataSourceException {
    public final int responseCode;

    public MediaException(int responseCode, String message, DataSpec dataSpec) {
        super(message, dataSpec, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS, HttpDataSource.HttpDataSourceException.TYPE_OPEN);
        this.responseCode = responseCode;
    }
}

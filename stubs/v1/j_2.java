// Stand-in for an obfuscated copy of Media3's DataSourceException.
package v1;

import androidx.media3.datasource.DataSourceException;

public class j_2 extends DataSourceException {
    public j_2(int reason) {
        super(reason);
    }
}

// Stand-in for androidx.core's FontsContractCompat.FontInfo (wraps the real one).
package fonts;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

public class FontQueryResult {
    public final FontsContractCompat.FontInfo info;
    public final int resultCode;
    public final Uri uri;

    public FontQueryResult(FontsContractCompat.FontInfo info) {
        this.info = info;
        this.resultCode = info.getResultCode();
        this.uri = info.getUri();
    }
}

// Stand-in for an obfuscated copy of Media3's ParserException.
package p1;

import androidx.media3.common.ParserException;

public class p0_2 extends ParserException {
    public p0_2(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause, contentIsMalformed, dataType);
    }
}

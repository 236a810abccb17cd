// Stand-in for an obfuscated copy of Media3's PlaybackException.
package p1;

import androidx.media3.common.PlaybackException;

public class r0_2 extends PlaybackException {
    public r0_2(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }
}

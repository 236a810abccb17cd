// Stand-in for Media3's AudioManagerCompat: holds the process-wide AudioManager once fetched.
package audio;

import android.media.AudioManager;

public final class AudioHolder {
    public static volatile AudioManager audioManager;

    private AudioHolder() {}
}

// Stand-in for MediaControllerCompat's MediaControllerImplApi29 (API 29 and up; same behaviour here).
package mediasession;

import android.content.Context;

public class MediaSessionImplApi29 extends MediaSessionImpl {
    public MediaSessionImplApi29(Context context, SessionToken token) {
        super(context, token);
    }
}

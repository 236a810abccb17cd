// Stand-in for Media3's MediaController: wraps the real one; impl is the implementation calls go through.
package app.session;

import android.os.Looper;

import androidx.media3.session.MediaController;

public class ControllerFacade {
    public final MediaController real;
    public final ControllerImpl impl;

    public ControllerFacade(MediaController real) {
        this.real = real;
        this.impl = new ControllerImpl(real);
    }

    /** verifyApplicationThread: calls must come from the controller's application thread. */
    public void checkThread() {
        if (Looper.myLooper() != real.getApplicationLooper()) {
            throw new IllegalStateException("MediaController method is called from a wrong thread. See javadoc of MediaController for details.");
        }
    }
}

// Stand-in for Media3's MediaController as its legacy implementation reads it: the application handler.
package session;

import android.os.Handler;

public class ControllerInstance {
    public final Handler handler;

    public ControllerInstance(Handler handler) {
        this.handler = handler;
    }
}

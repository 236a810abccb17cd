// Stand-in for an obfuscated copy of React Native's uimanager Event base class.
package ya;

import com.facebook.react.uimanager.events.Event;

public abstract class f_2 extends Event<f_2> {
    protected f_2() {
        super();
    }

    protected f_2(int surfaceId, int viewTag) {
        super(surfaceId, viewTag);
    }
}

// Stand-in for an obfuscated copy of Media3's MediaCodecAudioRenderer as its sink listener sees it: the renderer's event dispatcher (handler in delegate, listener in state).
package audio;

import app.util3.CrossProcessLock;

public class CodecAudioRenderer {
    public final CrossProcessLock eventDispatcher;

    public CodecAudioRenderer(CrossProcessLock eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}

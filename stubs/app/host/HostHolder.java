// Stand-in for an obfuscated copy of Media3's MediaCodecAudioRenderer as its audio sink listener sees it: lock is its event dispatcher.
package app.host;

import app.util3.CrossProcessLock;

public class HostHolder {
    public final CrossProcessLock lock;

    public HostHolder(CrossProcessLock lock) {
        this.lock = lock;
    }
}

// Stand-in for an obfuscated copy of expo-modules-core's EventEmitterWrapper: the legacy emitter and a weak reference to the React context (b).
package si;

import java.lang.ref.WeakReference;

public final class f_2 {
    public final rh.a_2 a;
    public final WeakReference<?> b;

    public f_2(rh.a_2 legacyEventEmitter, WeakReference<?> reactContextHolder) {
        this.a = legacyEventEmitter;
        this.b = reactContextHolder;
    }
}

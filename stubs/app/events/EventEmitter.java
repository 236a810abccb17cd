// Stand-in for RN Firebase's shared ReactNativeFirebaseEventEmitter as the other build names it: the one emitter state (emitter.Emitter).
package app.events;

public final class EventEmitter extends emitter.Emitter {
    public static final EventEmitter INSTANCE = new EventEmitter();

    private EventEmitter() {
    }
}

// Stand-in for Expo's AppCompatActivityAware (removeOnActivityAvailableListener).
package app.resultlisteners;

public interface ListenerRegistry {
    void unregister(ResultListener listener);
}

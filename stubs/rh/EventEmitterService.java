// Stand-in for expo-modules-core's legacy EventEmitter service: sends a named event with a Bundle to JS.
package rh;

import android.os.Bundle;

public interface EventEmitterService {
    void emit(String eventName, Bundle eventBody);
}

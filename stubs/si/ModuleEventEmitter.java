// Stand-in for expo-modules-core's KEventEmitterWrapper: the event emitter of one module, handing events to the legacy emitter service.
package si;

import android.os.Bundle;

import mi.ModuleHolder;
import rh.EventEmitterService;

public class ModuleEventEmitter {
    public final ModuleHolder holder;
    public final EventEmitterService service;
    public final Object reference;

    public ModuleEventEmitter(ModuleHolder holder, EventEmitterService service, Object reference) {
        this.holder = holder;
        this.service = service;
        this.reference = reference;
    }

    public void emit(String eventName, Bundle eventBody) {
        service.emit(eventName, eventBody);
    }
}

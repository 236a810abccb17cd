// Stand-in for an obfuscated copy of expo-modules-core's legacy EventEmitter interface (the same service as rh.EventEmitterService, under the other build's name).
package rh;

public interface a_2 extends EventEmitterService {
}

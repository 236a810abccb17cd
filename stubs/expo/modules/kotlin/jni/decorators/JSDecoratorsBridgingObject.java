// Stand-in for Expo's JSDecoratorsBridgingObject (host: the decorations one module exposes to JS, by name).
package expo.modules.kotlin.jni.decorators;

import java.util.LinkedHashMap;
import java.util.Map;

import expo.modules.kotlin.jni.JNIDeallocator;

public class JSDecoratorsBridgingObject {
    public final Map<String, Object> decorations = new LinkedHashMap<>();

    public JSDecoratorsBridgingObject(JNIDeallocator deallocator) {
        deallocator.addReference(this);
    }

    public void registerProperty(String name, Object value) {
        decorations.put(name, value);
    }
}

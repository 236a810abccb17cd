// Stand-in for Expo's JavaScriptModuleObject (host: the JS object of one module, named, with its decorations).
package expo.modules.kotlin.jni;

import java.util.LinkedHashMap;
import java.util.Map;

import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;

public class JavaScriptModuleObject {
    public final String name;
    public final Map<String, Object> properties = new LinkedHashMap<>();

    public JavaScriptModuleObject(JNIDeallocator deallocator, String name) {
        this.name = name;
        deallocator.addReference(this);
    }

    public void decorate(JSDecoratorsBridgingObject decorators) {
        properties.putAll(decorators.decorations);
    }
}

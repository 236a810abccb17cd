// Stand-in for Expo's JNIDeallocator (host: keeps the JNI objects it must release).
package expo.modules.kotlin.jni;

import java.util.ArrayList;
import java.util.List;

public class JNIDeallocator {
    public final List<Object> tracked = new ArrayList<>();

    public void addReference(Object object) {
        tracked.add(object);
    }

    public void deallocate() {
        tracked.clear();
    }
}

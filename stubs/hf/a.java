// Stand-in for an obfuscated copy of Expo's JSI runtime context (e is its JNIDeallocator).
package hf;

import expo.modules.kotlin.jni.JNIDeallocator;

public class a {
    public final JNIDeallocator e;

    public a(JNIDeallocator deallocator) {
        this.e = deallocator;
    }
}

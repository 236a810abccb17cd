// Stand-in for Expo modules core's JNIFunctionBody: the body of a function JS calls through JNI (invoke with the arguments).
package expo.modules.kotlin.jni;

public interface JNIFunctionBody {
    Object invoke(Object[] args);
}

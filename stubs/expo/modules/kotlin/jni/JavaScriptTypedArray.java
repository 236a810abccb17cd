// Stand-in for Expo's JavaScriptTypedArray: a JS typed array held by the JS engine, a host here.
package expo.modules.kotlin.jni;

public class JavaScriptTypedArray {
}

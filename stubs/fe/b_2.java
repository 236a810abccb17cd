// Stand-in for an obfuscated name R8 gave two classes: Play in-app review's ReviewInfo (the Play stand-in's ReviewInfo is one) and React Native's ReactPackage (d createNativeModules, a the view-manager step).
package fe;

public interface b_2 {
    java.util.List d(com.facebook.react.bridge.ReactApplicationContext context);

    void a();
}

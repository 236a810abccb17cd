// Stand-in for an obfuscated copy of React Native's ReactInstanceEventListener (the other build's name).
package nf;

public interface r_2 extends com.facebook.react.ReactInstanceEventListener {
}

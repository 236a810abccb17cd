// Stand-in for an obfuscated copy of React Native's ReactInstanceEventListener (a = onReactContextInitialized).
package b9;

public interface h_2 {
    void a(sa.f_2 context);
}

// Stand-in for an obfuscated copy of Expo's ReactNativeHostHandler under the other build's name (the same hooks as tj.i0_2).
package app.updates.tasks;

public abstract class i0_2 extends tj.i0_2 {
    protected i0_2(Object a) {
        super(a);
    }
}

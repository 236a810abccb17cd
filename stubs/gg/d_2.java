// Stand-in for an obfuscated copy of react-native-screens' pending image request: b is the requested key, a the result once one was taken (null while pending).
package gg;

public final class d_2 {
    public Object a;
    public String b;

    public d_2(String b) {
        this.b = b;
    }
}

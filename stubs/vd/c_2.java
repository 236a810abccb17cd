// Stand-in for an obfuscated copy of React Native's combined module over the packages that serve shadow nodes: a is their list.
package vd;

public final class c_2 {
    public Object a;
}

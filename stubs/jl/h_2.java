// Stand-in for an obfuscated class that only serves as the owner named by function references.
package jl;

public final class h_2 {
    private h_2() {}
}

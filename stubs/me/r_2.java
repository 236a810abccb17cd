// Stand-in for an obfuscated copy of expo-file-system's legacy module constants: a is its log tag.
package me;

public final class r_2 {
    public static final String a = "ExpoFileSystem";

    private r_2() {
    }
}

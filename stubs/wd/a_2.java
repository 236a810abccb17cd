// Stand-in for an obfuscated library callback interface whose l answers whether it is enabled (the adapter always answers true).
package wd;

public interface a_2 {
    boolean l();
}

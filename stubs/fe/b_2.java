// Stand-in for an obfuscated copy of Play in-app review's ReviewInfo (the Play stand-in's ReviewInfo is one).
package fe;

public interface b_2 {
}

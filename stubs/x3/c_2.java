// Stand-in for an obfuscated library marker interface carried by a merged placeholder class.
package x3;

public interface c_2 {
}

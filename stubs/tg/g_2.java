// Stand-in for an obfuscated library type: the introspection data attached to a type use.
package tg;

public interface g_2 {
}

// Stand-in for an obfuscated copy of kotlin-reflect's ClassDescriptor.
package zh;

public interface e_2 extends h {
}

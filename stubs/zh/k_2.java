// Stand-in for an obfuscated copy of kotlin-reflect's DeclarationDescriptor.
package zh;

public interface k_2 {
}

// Stand-in for an obfuscated copy of kotlin-reflect's DescriptorVisibility.
package mi;

public interface o_2 {
}

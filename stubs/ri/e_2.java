// Stand-in for an obfuscated copy of kotlin-reflect's JavaResolverComponents, handed to the erasure holder.
package ri;

public class e_2 {
}

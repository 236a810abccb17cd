// Stand-in for an obfuscated copy of kotlin-reflect's ClassifierDescriptor.
package zh;

public interface h {
}

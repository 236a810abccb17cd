// Stand-in for an obfuscated copy of kotlin-reflect's ClassifierDescriptor (nothing calls it here).
package zl;

public interface i_2 {
}

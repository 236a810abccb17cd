// Stand-in for an obfuscated library class that app.tasks.ProviderSupplier only names (identity unknown: nothing else in the tree uses it).
package y6;

public final class e_2 {
    public e_2() {
    }
}

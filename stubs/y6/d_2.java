// Stand-in for an obfuscated library class that app.tasks.ProviderSupplier only names (identity unknown: nothing else in the tree uses it).
package y6;

public final class d_2 {
    public d_2() {
    }
}

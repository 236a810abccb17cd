// Stand-in for an obfuscated library class that app.tasks.ProviderSupplier only names (identity unknown: nothing else in the tree uses it).
package c8;

public final class b_2 {
    public b_2() {
    }
}

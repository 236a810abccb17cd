// Stand-in for an obfuscated library class that app.tasks.ProviderSupplier only names (identity unknown: nothing else in the tree uses it).
package t6;

public final class d_2 {
    public d_2() {
    }
}

// Stand-in for an obfuscated library factory a lazy value creates its product from (identity unsure: only create() is called).
package ap;

public interface CallFactory {
    Object create();
}

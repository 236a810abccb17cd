// Stand-in for androidx.window's folding-feature type and state values (FOLD, HINGE; FLAT, HALF_OPENED).
package app.layout.folding;

/**
 * Unlike androidx.window, types and states share one class here.
 */
public final class FoldingAttribute {
    public static final FoldingAttribute FOLD = new FoldingAttribute("FOLD");
    public static final FoldingAttribute HINGE = new FoldingAttribute("HINGE");
    public static final FoldingAttribute FLAT = new FoldingAttribute("FLAT");
    public static final FoldingAttribute HALF_OPENED = new FoldingAttribute("HALF_OPENED");

    private final String description;

    private FoldingAttribute(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}

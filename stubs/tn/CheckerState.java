// Stand-in for an obfuscated copy of kotlin-reflect's TypeCheckerState as the merged type context creates it: its flags, context, refiner and preparator.
package tn;

public class CheckerState {
    public final boolean isErrorTypeEqualsToAnything;
    public final boolean isStubTypeEqualsToAnything;
    public final un.TypeContext typeSystemContext;
    public final un.Refiner refiner;
    public final un.Preparator preparator;

    public CheckerState(boolean isErrorTypeEqualsToAnything, boolean isStubTypeEqualsToAnything, un.TypeContext typeSystemContext,
            un.Refiner refiner, un.Preparator preparator) {
        this.isErrorTypeEqualsToAnything = isErrorTypeEqualsToAnything;
        this.isStubTypeEqualsToAnything = isStubTypeEqualsToAnything;
        this.typeSystemContext = typeSystemContext;
        this.refiner = refiner;
        this.preparator = preparator;
    }
}

// Stand-in for a copy of kotlin.Unit: INSTANCE is Kotlin's own Unit.
package app.core;

public final class Unit {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {}
}

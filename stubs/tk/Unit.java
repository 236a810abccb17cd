// Stand-in for a readable-named copy of kotlin.Unit: INSTANCE is the real Unit.
package tk;

public final class Unit {
    private Unit() {}

    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}

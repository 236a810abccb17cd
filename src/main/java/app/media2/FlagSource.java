/*
 * Supplies a boxed Boolean flag on request through getFlag.
 */
package app.media2;

public interface FlagSource {
    public Boolean getFlag();
}

/*
 * Declares a single accessor that hands out a Handle on demand.
 */
package factory;

public interface Provider {
    public Handle get();
}

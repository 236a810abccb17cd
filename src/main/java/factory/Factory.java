/*
 * Declares a no-argument source of new objects through create().
 */
package factory;

public interface Factory {
    Object create();
}

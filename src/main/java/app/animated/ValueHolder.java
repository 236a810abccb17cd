/*
 * Base for named value holders; subclasses add the typed value.
 */
package app.animated;

public abstract class ValueHolder {
    public String name;
}

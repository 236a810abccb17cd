// Stand-in for an obfuscated library interface of objects that carry an int value.
package app.values;

public interface IntValued {
    int intValue();
}

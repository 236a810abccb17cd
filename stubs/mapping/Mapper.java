// Stand-in for an obfuscated copy of a one-argument function interface (apply).
package mapping;

public interface Mapper {
    Object apply(Object value);
}

// Stand-in for an obfuscated copy of Guava's Predicate (apply; the real interface).
package f7;

public interface f_2 extends com.google.common.base.Predicate {
}

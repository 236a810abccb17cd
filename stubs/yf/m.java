// Stand-in for an obfuscated copy of expo structured headers' Type (get = the value, D = serializeTo).
package yf;

public interface m {
    Object get();

    StringBuilder D(StringBuilder builder);
}

// Stand-in for an obfuscated copy of Fresco's ValueDescriptor: b is getSizeInBytes.
package h8;

public interface p_2 {
    int b(Object value);
}

// Stand-in for an obfuscated descriptor that reports its value kind.
package formats;

public interface FormatProvider {
    values.ValueKind getFormat();
}

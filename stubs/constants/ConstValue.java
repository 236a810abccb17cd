// Stand-in for kotlin-reflect's ConstantValue: a compile-time constant with its value.
package constants;

public interface ConstValue {
    Object getValue();
}

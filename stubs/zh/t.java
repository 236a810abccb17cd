// Stand-in for an obfuscated copy of kotlin-reflect's FunctionDescriptor.
package zh;

public interface t extends k_2 {
}

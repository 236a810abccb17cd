// Stand-in for an obfuscated copy of kotlin-reflect's PropertyDescriptor.
package cm;

public interface p_2 {
    cn.e_2 getName();
}

// Stand-in for an obfuscated copy of kotlin-reflect's PropertyDescriptorImpl.
package cm;

public class s0_2 implements p_2 {
    private final cn.e_2 name;

    public s0_2(cn.e_2 name) {
        this.name = name;
    }

    @Override
    public cn.e_2 getName() {
        return name;
    }
}

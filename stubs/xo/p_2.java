// Stand-in for an obfuscated copy of kotlinx.serialization.json's JsonImpl (a Json built from a configuration and a module).
package xo;

public final class p_2 extends c_2 {
    public p_2(i_2 configuration, xg.c_2 module) {
        super(configuration, module);
    }
}

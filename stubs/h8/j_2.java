// Stand-in for an obfuscated copy of Fresco's LruCountingMemoryCache (the cache whose entries the value descriptor sizes).
package h8;

public class j_2 {
    public final p_2 valueDescriptor;

    public j_2(p_2 valueDescriptor) {
        this.valueDescriptor = valueDescriptor;
    }
}

// Stand-in for an obfuscated copy of kotlinx.serialization's TripleSerializer: its three element serializers (e = descriptor).
package wo;

import kotlinx.serialization.KSerializer;

public class d1_2 {
    public final Part a_3;
    public final Part b;
    public final Part c;

    public d1_2(KSerializer first, KSerializer second, KSerializer third) {
        this.a_3 = new Part(first);
        this.b = new Part(second);
        this.c = new Part(third);
    }

    /** One element serializer. */
    public static final class Part {
        public final KSerializer real;

        public Part(KSerializer real) {
            this.real = real;
        }

        public uo.g_2 e() {
            return new uo.g_2(real.getDescriptor());
        }
    }
}

// Stand-in for an obfuscated copy of kotlin-reflect's DeserializedDescriptorResolver: g reads a class's data, c() its components (t the class deserializer).
package vm;

public final class e_2 {
    private final Components components = new Components();

    public Components c() {
        return components;
    }

    /** readClassData: only a CLASS binary has class data. */
    public pn.d_2 g(em.c_2 binaryClass) {
        return binaryClass.b.c == wm.a_2.CLASS ? new pn.d_2(binaryClass) : null;
    }

    /** DeserializationComponents: c the configuration, t the class deserializer. */
    public static final class Components {
        public final Object c = new Object();
        public final ClassDeserializer t = new ClassDeserializer();
    }

    /** ClassDeserializer: a deserializes the class of classId from its data (one descriptor per id). */
    public static final class ClassDeserializer {
        private final java.util.Map<String, zl.e_2> classes = new java.util.HashMap<>();

        public synchronized zl.e_2 a(cn.b_2 classId, pn.d_2 classData) {
            return classes.computeIfAbsent(classId.toString(), key -> new zl.e_2(classId));
        }
    }
}

// Stand-in for an obfuscated merge of kotlin-reflect's ReflectKotlinClassFinder (x the class loader; o finds a class by id) and its KotlinClass result (x the binary class found).
package fc;

public final class i_2 {
    public final Object x;

    public i_2(Object x) {
        this.x = x;
    }

    /** findKotlinClassOrContent: the Kotlin class of classId in the loader, or null. */
    public i_2 o(cn.b_2 classId, zm.f_2 metadataVersion) {
        String relativeName = go.t_2.U(classId.b.a.a, '.', '$');
        String className = classId.a.a.c() ? relativeName : classId.a.a.a + "." + relativeName;
        Class<?> found = bj.a_2.G((ClassLoader) x, className);
        em.c_2 binaryClass = found == null ? null : com.bumptech.glide.c_2.f(found);
        return binaryClass == null ? null : new i_2(binaryClass);
    }
}

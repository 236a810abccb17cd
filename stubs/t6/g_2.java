// Stand-in for an obfuscated copy of Glide's GlideSuppliers.GlideSupplier (get = the supplied value).
package t6;

public interface g_2 {
    Object get();
}

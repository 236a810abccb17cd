// Stand-in for androidx.window's SafeWindowExtensionsProvider: the class loader the window extensions are looked up in.
package em;

public class ClassLoaderHolder {
    public final ClassLoader loader;

    public ClassLoaderHolder(ClassLoader loader) {
        this.loader = loader;
    }
}

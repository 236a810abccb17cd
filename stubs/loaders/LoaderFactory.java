// Stand-in for an obfuscated copy of Glide's ModelLoaderFactory (build only).
package loaders;

public interface LoaderFactory {
    HttpRequest build(LoaderRegistry registry);
}

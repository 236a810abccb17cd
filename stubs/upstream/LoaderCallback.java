// Stand-in for Media3's Loader.ReleaseCallback: told once the loader has released.
package upstream;

public interface LoaderCallback {
    void onLoaderReleased();
}

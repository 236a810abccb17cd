// Stand-in for SoLoader's NativeLoaderDelegate under an invented name: loads a native library by its short name.
package app.context;

public interface ContextBinding {
    boolean loadLibrary(String shortName);
}

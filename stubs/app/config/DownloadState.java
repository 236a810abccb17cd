// Stand-in for a library supplier interface (java.util.function.Supplier-like) carried by merged lambda classes.
package app.config;

public interface DownloadState {
    Object get();
}

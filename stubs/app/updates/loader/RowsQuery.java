// Stand-in for an obfuscated copy of a Kotlin function type that expo-updates' FileDownloader hands to a SAM wrapper.
package app.updates.loader;

public interface RowsQuery extends tk.d_2 {
}

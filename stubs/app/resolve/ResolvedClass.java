// Stand-in for an obfuscated copy of kotlin-reflect's ClassData: a class's metadata strings and the class they were read from.
package app.resolve;

public final class ResolvedClass {
    public final String[] data;
    public final String[] strings;
    public final int[] metadataVersion;
    public final Class<?> source;

    public ResolvedClass(String[] data, String[] strings, int[] metadataVersion, Class<?> source) {
        this.data = data;
        this.strings = strings;
        this.metadataVersion = metadataVersion;
        this.source = source;
    }
}

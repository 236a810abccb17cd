// Stand-in for Media3's BundledExtractorsAdapter as the shrunk build names its fields: the chosen extractor and its current input.
package loader;

public class ExtractorHolder {
    public Object extractor;
    public Object input;
}

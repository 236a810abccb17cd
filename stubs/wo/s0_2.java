// Stand-in for an obfuscated copy of kotlinx.serialization's PluginGeneratedSerialDescriptor: e holds the element names.
package wo;

public class s0_2 {
    public final String serialName;
    public final String[] e;

    public s0_2(String serialName, String[] elementNames) {
        this.serialName = serialName;
        this.e = elementNames;
    }
}

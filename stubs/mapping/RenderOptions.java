// Stand-in for kotlin-reflect's TypeMappingMode under an invented name; DEFAULT, the one mode passed here, is the mode mapToJvmType uses.
package mapping;

public final class RenderOptions {
    public static final RenderOptions DEFAULT = new RenderOptions();

    private RenderOptions() {
    }
}

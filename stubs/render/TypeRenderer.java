// Stand-in for kotlin-reflect's TypeMappingConfiguration under an invented name; DEFAULT, the one passed here, is the configuration mapToJvmType uses.
package render;

public final class TypeRenderer {
    public static final TypeRenderer DEFAULT = new TypeRenderer();

    private TypeRenderer() {
    }
}

// Stand-in for kotlin-reflect's DeserializationContext: the components and the declaration whose members are deserialized.
package app.media2;

public class Binding {
    public final Components components;
    public final Object declaration;

    public Binding(Components components, Object declaration) {
        this.components = components;
        this.declaration = declaration;
    }
}

// Stand-in for kotlin-reflect's MemberDeserializer: its context, and the proto container of a declaration (asProtoContainer: the containers it was given, null for anything else).
package app.media2;

import app.tasks.Container;
import java.util.Map;

public class SavedRecording {
    public final Binding binding;
    private final Map<Object, Container> containers;

    public SavedRecording(Binding binding, Map<Object, Container> containers) {
        this.binding = binding;
        this.containers = containers;
    }

    public Container resolveContainer(Object declaration) {
        return containers.get(declaration);
    }
}

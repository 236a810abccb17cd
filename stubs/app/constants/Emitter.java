// Stand-in for kotlin-reflect's Annotations (AnnotationsImpl, with one shared EMPTY): a list of annotations.
package app.constants;

import java.util.Collections;
import java.util.List;

public final class Emitter {
    public static final Emitter EMPTY = new Emitter(Collections.emptyList());

    public final List annotations;

    public Emitter(List annotations) {
        this.annotations = annotations;
    }
}

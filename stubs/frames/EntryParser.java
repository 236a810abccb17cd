// Stand-in for androidx.dynamicanimation's AnimationHandler.AnimationCallbackDispatcher: the frame clock that leads back to its handler.
package frames;

public final class EntryParser {
    /** The AnimationHandler this dispatcher drives (read back and cast by the frame step). */
    public final Object owner;

    public EntryParser(Object owner) {
        this.owner = owner;
    }
}

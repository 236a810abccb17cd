// Stand-in for Media3's legacy session stub as its media-button receiver reads it: a reference holding the compat session.
package player;

public class MediaHolder {
    /** A settable reference. */
    public static final class Ref {
        public volatile Object value;
    }

    public final Ref sessionRef = new Ref();
}

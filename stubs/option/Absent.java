// Stand-in for an Option type's empty case under a recovered name (one instance).
package option;

public final class Absent extends Maybe {
    public static final Absent instance = new Absent();

    private Absent() {}
}

// Stand-in for an Option type's case holding a value, under a recovered name.
package option;

public final class Present extends Maybe {
    public final Object value;

    public Present(Object value) {
        this.value = value;
    }
}

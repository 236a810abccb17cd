// Stand-in for a shrunk single-value holder (a mutable reference) that several libraries' merged code passes around.
package support;

public class ValueHolder {
    public Object value;

    public ValueHolder() {
    }

    public ValueHolder(Object value) {
        this.value = value;
    }
}

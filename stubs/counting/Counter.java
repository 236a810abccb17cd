// Stand-in for a plain mutable int counter (kotlin.jvm.internal.Ref.IntRef style) started at a given value.
package counting;

public final class Counter {
    public int value;

    public Counter(int value) {
        this.value = value;
    }
}

// Stand-in for the end listener androidx.transition's SeekController puts on its spring animation.
package transition;

public class SpringEndListener {
    public final SeekState controller;

    public SpringEndListener(SeekState controller) {
        this.controller = controller;
    }
}

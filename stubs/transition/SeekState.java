// Stand-in for androidx.transition's Transition.SeekController: the seeked transition, its play time and its reset step.
package transition;

public class SeekState {
    public final TransitionGroup transition;
    public long currentPlayTime = -1L;
    public Runnable resetAction;

    public SeekState(TransitionGroup transition) {
        this.transition = transition;
    }
}

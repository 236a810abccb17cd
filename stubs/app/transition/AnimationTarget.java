// Stand-in for FragmentManager's special-effects operation: told when one of its effects completed.
package app.transition;

public interface AnimationTarget {
    void complete(TransitionOperation operation);
}

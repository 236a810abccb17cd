// Stand-in for FragmentManager's SpecialEffectsController animation info: the operation and the controller that ends its effect.
package app.transition;

public class TransitionOperation {
    public final Controller controller;

    public TransitionOperation(Object target) {
        this.controller = new Controller(target);
    }

    public static final class Controller {
        public final Object target;

        public Controller(Object target) {
            this.target = target;
        }
    }
}

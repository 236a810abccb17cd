/*
 * Observable value bound to a Screen, with two variants chosen by an int. Variant 0 tracks a
 * Boolean and, when it actually changes, notifies the screen's prevent-native-dismiss observer if
 * one is set. Variant 1 tracks a FragmentState and, on change, queues the screen into its stack
 * host's component holder. The holder list depends on the screen's activity mode.
 */
package app.screens2;

import errors.NoWhenBranchException;

import java.util.ArrayList;

import reflect.PropertyRef;
import properties.ObservableValue;
import screenstack.PrimaryScreenEntry;
import screenstack.SecondaryScreenEntry;
import screenstack.StackHost;
import app.dispatch2.ComponentHolder;
import runtime.Checks;

public final class ScreenObservableProperty extends ObservableValue {
    public final Screen screen;
    public final int variant;

    /**
     * The initial value depends on the variant: 1 starts as FragmentState.DETACHED, and any other
     * value starts as Boolean.FALSE.
     */
    public ScreenObservableProperty(Screen screen, int i) {
        super(i == 1 ? FragmentState.DETACHED : Boolean.FALSE);
        this.variant = i;
        this.screen = screen;
    }

    @Override
    public final void setValue(PropertyRef property, Object oldValue, Object newValue) {
        switch (variant) {
            case 0:
                Checks.checkParam("property", property);
                boolean booleanValue = ((Boolean) newValue).booleanValue();
                // Only a real change notifies, so setting the same flag again does nothing; a null
                // observer also means nothing happens.
                if (((Boolean) oldValue).booleanValue() != booleanValue) {
                    LearningTripleFunction learningTripleFunction = this.screen.getPreventNativeDismissChangeObserver$react_native_screens_release();
                    if (learningTripleFunction != null) {
                        ((LearningCallback) learningTripleFunction).notifyChanged();
                        break;
                    }
                }
                break;
            default:
                Checks.checkParam("property", property);
                FragmentState fragmentState = (FragmentState) newValue;
                if ((FragmentState) oldValue != fragmentState) {
                    // get() may return null; then the state change is dropped and nothing is
                    // queued.
                    StackHost host = (StackHost) this.screen.getStackHost$react_native_screens_release().get();
                    if (host != null) {
                        ComponentHolder holder = host.componentHolder;
                        // Activity mode ordinal 0 adds a SecondaryScreenEntry and ordinal 1 adds a
                        // PrimaryScreenEntry; any other ordinal throws NoWhenBranchException.
                        int ordinal = this.screen.getActivityMode().ordinal();
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchException(0);
                            }
                            Screen screen = this.screen;
                            // getClass() throws NullPointerException here if the holder is null,
                            // before any entry is added.
                            holder.getClass();
                            ((ArrayList) holder.primary).add(new PrimaryScreenEntry(screen));
                            break;
                        } else {
                            holder.getClass();
                            Screen screen2 = this.screen;
                            ((ArrayList) holder.secondary).add(new SecondaryScreenEntry(screen2));
                        }
                    }
                }
                break;
        }
    }
}

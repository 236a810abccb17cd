// Stand-in for react-native-screens' stack host: its holder keeps the pending push (primary) and pop (secondary) operations.
package screenstack;

import app.dispatch2.ComponentHolder;

public class StackHost {
    /** Two ArrayLists: primary for push entries, secondary for pop entries. */
    public final ComponentHolder componentHolder = new ComponentHolder(4);
}

// Stand-in for a library container of animated items: its teardown (kind 9 of the merged runnable) stops every item and drops the scroll state.
package items;

import java.util.ArrayList;
import java.util.List;

import app.dispatch2.ScrollState;

public class ItemContainer {
    public final List<AnimatedItem> items = new ArrayList<>();
    public final ScrollState scrollState = new ScrollState();
}

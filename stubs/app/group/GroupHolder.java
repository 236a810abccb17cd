// Stand-in for androidx.fragment's DefaultSpecialEffectsController transition effect: the effects whose states apply together.
package app.group;

import java.util.ArrayList;

public class GroupHolder {
    public final ArrayList<ItemHolder> items = new ArrayList<>();
}

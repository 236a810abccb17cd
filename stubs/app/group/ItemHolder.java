// Stand-in for androidx.fragment's DefaultSpecialEffectsController.SpecialEffectsInfo: the operation one effect serves.
package app.group;

public class ItemHolder {
    public final Object entry;

    public ItemHolder(ViewHolderEntry entry) {
        this.entry = entry;
    }
}

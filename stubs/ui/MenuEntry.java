// Stand-in for an entry of MenuHostHelper's provider list: the MenuProvider asked first when an item is selected.
package ui;

public class MenuEntry {
    /** MenuProvider, asked whether it handled the selected item. */
    public interface Provider {
        boolean onItemSelected();
    }

    public final Provider provider;

    public MenuEntry(Provider provider) {
        this.provider = provider;
    }
}

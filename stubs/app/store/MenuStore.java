// Stand-in for react-native-screens' toolbar menu store: the options of each menu item by id, applied to the toolbar's menu.
package app.store;

import app.menu.MenuElementOptions;
import app.screens.MenuListener;

import java.util.LinkedHashMap;
import java.util.Map;

public class MenuStore implements MenuListener {
    public final Map<String, MenuElementOptions> options = new LinkedHashMap<>();

    public void update(String id, MenuElementOptions elementOptions) {
        options.put(id, elementOptions);
    }
}

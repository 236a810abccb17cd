// Stand-in for appcompat's DropDownListView (the list of a popup window); extends the real ListView.
package popup;

import android.content.Context;
import android.widget.ListView;

public class DropDownList extends ListView {
    public DropDownList(Context context) {
        super(context);
    }
}

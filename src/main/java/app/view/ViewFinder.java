/*
 * Searches a view tree for the first view whose native-id tag matches a given string, checking
 * each view before its children.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

import com.welrania.app.R;

import java.util.ArrayList;
import java.util.HashMap;

import jl.i_2;

public abstract class ViewFinder {
    public static final ArrayList registeredViews = new ArrayList();
    public static final HashMap tagMap = new HashMap();

    /**
     * Depth-first and pre-order: the view itself is tested first, then each child subtree in index
     * order, and the first match found is returned. Null means no view in the tree carries the
     * tag.
     */
    public static View findViewByTag(View view, String tag) {
        View findViewByTag;
        Object tag2 = view.getTag(R.id.view_tag_native_id);
        // A tag that is missing or not a String counts as null before being compared with i_2.b.
        if (i_2.b(tag2 instanceof String ? (String) tag2 : null, tag)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                i_2.e("getChildAt(...)", childAt);
                findViewByTag = findViewByTag(childAt, tag);
                if (findViewByTag != null) {
                    return findViewByTag;
                }
            }
        }
        return null;
    }
}

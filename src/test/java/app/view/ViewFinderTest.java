/*
 * Builds root with branch (holding deep) first and later second, and gives both deep and later the
 * native-id tag 'target'. Branch only gets a plain tag, 42, under no key. findViewByTag must
 * return deep, which comes first depth-first because branch precedes later, and must return null
 * for a tag that no view has.
 */
package app.view;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.welrania.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewFinderTest {
    @Test
    public void findsTheFirstViewWithTheNativeIdDepthFirst() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        FrameLayout branch = new FrameLayout(context);
        View deep = new View(context);
        View later = new View(context);
        branch.addView(deep);
        root.addView(branch);
        root.addView(later);
        deep.setTag(R.id.view_tag_native_id, "target");
        later.setTag(R.id.view_tag_native_id, "target");
        branch.setTag(42);

        assertSame(deep, ViewFinder.findViewByTag(root, "target"));
        assertNull(ViewFinder.findViewByTag(root, "missing"));
    }
}

// Stand-in for AndroidX Fragment's FragmentStore (active fragments by their "who" id).
package fragment;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class FragmentStore {
    public final Map<String, FragmentRecord> active = new HashMap<>();

    public void add(String who, Fragment fragment) {
        active.put(who, new FragmentRecord(fragment));
    }

    public FragmentRecord findFragmentByWho(String who) {
        return active.get(who);
    }

    /** One active fragment; results go to its onActivityResult. */
    public static class FragmentRecord {
        public final Fragment fragment;

        public FragmentRecord(Fragment fragment) {
            this.fragment = fragment;
        }

        @SuppressWarnings("deprecation")
        public void dispatchActivityResult(int requestCode, int resultCode, android.content.Intent data) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}

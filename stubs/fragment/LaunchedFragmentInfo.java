// Stand-in for AndroidX Fragment's FragmentManager.LaunchedFragmentInfo (which fragment launched which request).
package fragment;

public class LaunchedFragmentInfo {
    public final String who;
    public final int requestCode;

    public LaunchedFragmentInfo(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}

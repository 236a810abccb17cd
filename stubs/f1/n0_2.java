// Stand-in for an obfuscated copy of FragmentManager.LaunchedFragmentInfo (k = mWho, the requesting fragment).
package f1;

public final class n0_2 {
    public final String k;
    public final int requestCode;

    public n0_2(String who, int requestCode) {
        this.k = who;
        this.requestCode = requestCode;
    }
}

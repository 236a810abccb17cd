// Stand-in for an obfuscated copy of appcompat's AppCompatDelegateImpl.PanelFeatureState (a = featureId, h = menu).
package k;

public class w_2 {
    public final int a;
    public p.l h;
    public boolean isOpen;
    public boolean isPrepared;
    public boolean isHandled;

    public w_2(int featureId) {
        this.a = featureId;
    }
}

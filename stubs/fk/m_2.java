// Stand-in for an obfuscated copy of expo-updates' startup procedure: its selection policy (f) and launcher (k); D() = the launched update.
package fk;

public class m_2 {
    public final app.ui.a1_2 f;
    public bk.e_2 k;

    public m_2(app.ui.a1_2 selectionPolicy) {
        this.f = selectionPolicy;
    }

    public xj.d_2 D() {
        bk.e_2 launcher = k;
        return launcher == null ? null : launcher.getLaunchedUpdate();
    }
}

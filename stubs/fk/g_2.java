// Stand-in for an obfuscated copy of expo-updates' LoaderTask: its selection policy (g_3) and the launched update (h).
package fk;

public class g_2 {
    public final app.ui.a1_2 g_3;
    public xj.d_2 h;

    public g_2(app.ui.a1_2 selectionPolicy) {
        this.g_3 = selectionPolicy;
    }
}

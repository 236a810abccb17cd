// Stand-in for an obfuscated copy of react-native-screens' header config: the toolbar it configures.
package kg;

public class c_2 {
    private gd.m_2 toolbar;

    public c_2(gd.m_2 toolbar) {
        this.toolbar = toolbar;
    }

    public final gd.m_2 getToolbar() {
        return toolbar;
    }
}

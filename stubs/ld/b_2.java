// Stand-in for an obfuscated copy of react-native-screens' TabsScreen: the accessibility label and test id its tab bar item gets.
package ld;

import android.content.Context;
import android.widget.FrameLayout;

public class b_2 extends FrameLayout {
    private String tabBarItemAccessibilityLabel;
    private String tabBarItemTestID;

    public b_2(Context context) {
        super(context);
    }

    public String getTabBarItemAccessibilityLabel() {
        return tabBarItemAccessibilityLabel;
    }

    public void setTabBarItemAccessibilityLabel(String label) {
        this.tabBarItemAccessibilityLabel = label;
    }

    public String getTabBarItemTestID() {
        return tabBarItemTestID;
    }

    public void setTabBarItemTestID(String testID) {
        this.tabBarItemTestID = testID;
    }
}

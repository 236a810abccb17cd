// Stand-in for expo-updates' reload-screen SpinnerOptions record.
package expo.modules.updates.reloadscreen;

import modules.ModuleComponent;

public class SpinnerOptions implements ModuleComponent {
    public Boolean enabled;
    public String color;
    public SpinnerSize size;
}

/*
 * Passes every checked-state change of a compound button, with its new state, to the static
 * ReactSwitchManager.a.
 */
package app.switchview;

import android.widget.CompoundButton;

import com.facebook.react.views.switchview.ReactSwitchManager;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton switchView, boolean isChecked) {
        ReactSwitchManager.a(switchView, isChecked);
    }
}

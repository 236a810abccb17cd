// Stand-in for React Native's ReactTextInputManager: the core TextInput component ("AndroidTextInput"), an EditText that JS focuses by command.
package com.facebook.react.views.textinput;

import android.widget.EditText;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

public class ReactTextInputManager extends SimpleViewManager<EditText> {
    public static final String REACT_CLASS = "AndroidTextInput";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected EditText createViewInstance(ThemedReactContext context) {
        return new EditText(context);
    }

    /** TextInput.focus() from JS (its "focus" command) focuses the field. */
    @Override
    public void receiveCommand(EditText view, String commandId, ReadableArray args) {
        if ("focus".equals(commandId) || "focusTextInput".equals(commandId)) {
            view.requestFocus();
        }
    }
}

// Stand-in for React Native's SimpleViewManager: a ViewManager whose views lay out as plain boxes.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T, Object> {
}

// Stand-in for a name R8 reused for two classes: Expo's ViewManagerDefinition (its view factory: field b is the view type, h builds the error view a failed creation shows) and expo-updates' embedded update (b() is its asset list).
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import modules.AppContext;
import reflection.TypeReference;
import support.ClassMapping;

public class uh_2 {
    public final Object b;

    private final List<xj.a_2> assets;

    public uh_2(TypeReference viewType) {
        this.b = viewType;
        this.assets = null;
    }

    public uh_2(List<xj.a_2> assets) {
        this.b = null;
        this.assets = assets;
    }

    /** assetEntityList */
    public List<xj.a_2> b() {
        return assets;
    }

    /** handleFailureDuringViewCreation: logs the failure and stands an empty view of the same kind in. */
    public View h(Context context, AppContext appContext, Throwable error) {
        Log.e("ExpoModulesCore", "Couldn't create view of type " + b, error);
        return ViewGroup.class.isAssignableFrom(ClassMapping.javaClassOf((TypeReference) b)) ? new FrameLayout(context) : new View(context);
    }
}

// Stand-in for an obfuscated copy of Expo's ViewManagerDefinition (its view factory): b is the view type, h builds the error view a failed creation shows.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import modules.AppContext;
import reflection.TypeReference;
import support.ClassMapping;

public class uh_2 {
    public final Object b;

    public uh_2(TypeReference viewType) {
        this.b = viewType;
    }

    /** handleFailureDuringViewCreation: logs the failure and stands an empty view of the same kind in. */
    public View h(Context context, AppContext appContext, Throwable error) {
        Log.e("ExpoModulesCore", "Couldn't create view of type " + b, error);
        return ViewGroup.class.isAssignableFrom(ClassMapping.javaClassOf((TypeReference) b)) ? new FrameLayout(context) : new View(context);
    }
}

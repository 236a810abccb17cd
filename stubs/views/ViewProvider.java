// Stand-in for Expo's ViewManagerDefinition under an invented name: its view factory (viewClass is the view type, createFallbackView builds the view a failed creation shows).
package views;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import interop.CloseableUtils;
import reflection.ViewDescriptor;
import runtime.ModuleFunction;

public class ViewProvider {
    public final Object viewClass;

    public ViewProvider(ViewDescriptor viewClass) {
        this.viewClass = viewClass;
    }

    /** handleFailureDuringViewCreation: logs the failure and stands an empty view of the same kind in. */
    public View createFallbackView(Context context, ModuleFunction appContext, Throwable error) {
        Log.e("ExpoModulesCore", "Couldn't create view of type " + viewClass, error);
        return ViewGroup.class.isAssignableFrom(CloseableUtils.javaClassOf((ViewDescriptor) viewClass)) ? new FrameLayout(context) : new View(context);
    }
}

// Stand-in for React Native's ColorPropConverter: a JS colour (a number, or a PlatformColor map of resource paths) to an Android colour.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

public final class ColorPropConverter {
    private static final String ATTR = "?attr/";
    private static final String ATTR_SEGMENT = "?";

    private ColorPropConverter() {
    }

    public static Integer getColor(Object value, Context context) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return (int) ((Number) value).doubleValue();
        }
        if (value instanceof ReadableMap) {
            ReadableMap map = (ReadableMap) value;
            if (!map.hasKey("resource_paths")) {
                throw new JSApplicationCausedNativeException(
                        "ColorValue: The `resource_paths` must be an array of color resource path strings.");
            }
            ReadableArray resourcePaths = map.getArray("resource_paths");
            for (int i = 0; i < resourcePaths.size(); i++) {
                Integer result = resolveResourcePath(context, resourcePaths.getString(i));
                if (result != null) {
                    return result;
                }
            }
            throw new JSApplicationCausedNativeException(
                    "ColorValue: None of the paths in the `resource_paths` array resolved to a color resource.");
        }
        throw new JSApplicationCausedNativeException("ColorValue: the value must be a number or Object.");
    }

    private static Integer resolveResourcePath(Context context, String resourcePath) {
        if (resourcePath == null || resourcePath.isEmpty()) {
            return null;
        }
        boolean isAttr = resourcePath.startsWith(ATTR) || resourcePath.startsWith(ATTR_SEGMENT);
        String name = resourcePath.substring(resourcePath.lastIndexOf('/') + 1);
        if (resourcePath.startsWith(ATTR_SEGMENT) && !resourcePath.contains("/")) {
            name = resourcePath.substring(1);
        }
        Resources resources = context.getResources();
        String type = isAttr ? "attr" : "color";
        String packageName = resourcePath.contains("android:") ? "android" : context.getPackageName();
        name = name.replace("android:", "");
        int id = resources.getIdentifier(name, type, packageName);
        if (id == 0) {
            id = resources.getIdentifier(name, type, "android");
        }
        if (id == 0) {
            return null;
        }
        if (isAttr) {
            TypedValue outValue = new TypedValue();
            if (!context.getTheme().resolveAttribute(id, outValue, true)) {
                return null;
            }
            if (outValue.resourceId != 0) {
                // Nothing here catches Resources.NotFoundException, so a path that fails in
                // getColor throws out of getColor(value); React Native's converter catches it and
                // lets the loop try the next path.
                return context.getColor(outValue.resourceId);
            }
            return outValue.data;
        }
        return context.getColor(id);
    }
}

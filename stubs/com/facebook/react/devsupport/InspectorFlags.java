// Stand-in for React Native's InspectorFlags: the debugger features of the build; a release host, so all are off.
package com.facebook.react.devsupport;

public final class InspectorFlags {
    private InspectorFlags() {
    }

    public static boolean getFuseboxEnabled() {
        return false;
    }

    public static boolean getIsProfilingBuild() {
        return false;
    }

    public static boolean getFrameRecordingEnabled() {
        return false;
    }
}

/*
 * Registers the learning feature's native pieces with React Native. createNativeModules builds
 * five modules that each receive the same application context, and createViewManagers builds four
 * view managers that take no context.
 */
package com.welrania.app.feature.learning;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.uimanager.SimpleViewManager;

import java.util.List;

import b9.j_2;
import jl.i_2;
import uk.l;

public final class LearningPackage implements j_2 {
    @Override
    public final List createNativeModules(ReactApplicationContext reactApplicationContext) {
        i_2.f("context", reactApplicationContext);
        // New module instances are built on every call; nothing is cached here.
        return l.J(new ReactContextBaseJavaModule[]{new AppModule(reactApplicationContext), new PlayerModule(reactApplicationContext),
                new ExerciseModule(reactApplicationContext), new AppUpdateModule(reactApplicationContext), new CachedImages(reactApplicationContext)});
    }

    @Override
    public final List createViewManagers(ReactApplicationContext reactApplicationContext) {
        // New view manager instances are built on every call.
        return l.J(new SimpleViewManager[]{new PlayerViewManager(), new YouTubeLoginViewManager(),
                new ReaderViewManager(), new ActivityWebViewManager()});
    }
}

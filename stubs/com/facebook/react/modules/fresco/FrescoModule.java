// Stand-in for React Native's FrescoModule: sets up Fresco's image pipeline (the real Fresco) for the app's images.
package com.facebook.react.modules.fresco;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = FrescoModule.NAME, needsEagerInit = true)
public class FrescoModule extends ReactContextBaseJavaModule implements LifecycleEventListener {
    public static final String NAME = "FrescoModule";

    private static boolean hasBeenInitialized;

    private final boolean clearOnDestroy;
    private ImagePipelineConfig config;

    public FrescoModule(ReactApplicationContext reactContext) {
        this(reactContext, true, null);
    }

    public FrescoModule(ReactApplicationContext reactContext, boolean clearOnDestroy, ImagePipelineConfig config) {
        super(reactContext);
        this.clearOnDestroy = clearOnDestroy;
        this.config = config;
    }

    /**
     * The pipeline configuration React Native starts from. Encoded images are pooled on the Java
     * heap: the native memory chunks of a device build need Fresco's native library, which the
     * host does not load.
     */
    public static ImagePipelineConfig.Builder getDefaultConfigBuilder(ReactContext context) {
        return ImagePipelineConfig.newBuilder(context.getApplicationContext()).setDiskCacheEnabled(true)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
    }

    public static synchronized boolean hasBeenInitialized() {
        return hasBeenInitialized;
    }

    @Override
    public void initialize() {
        super.initialize();
        getReactApplicationContext().addLifecycleEventListener(this);
        synchronized (FrescoModule.class) {
            if (!hasBeenInitialized) {
                if (config == null) {
                    config = getDefaultConfigBuilder(getReactApplicationContext()).build();
                }
                if (!ImagePipelineFactory.hasBeenInitialized()) {
                    ImagePipelineFactory.initialize(config);
                }
                hasBeenInitialized = true;
            }
        }
        config = null;
    }

    @Override
    public String getName() {
        return NAME;
    }

    /** Clears the memory and disk caches (data of the user that just signed out). */
    public void clearSensitiveData() {
        if (hasBeenInitialized()) {
            ImagePipelineFactory.getInstance().getImagePipeline().clearCaches();
        }
    }

    @Override
    public void onHostResume() {
    }

    @Override
    public void onHostPause() {
    }

    @Override
    public void onHostDestroy() {
        if (hasBeenInitialized() && clearOnDestroy) {
            ImagePipelineFactory.getInstance().getImagePipeline().clearMemoryCaches();
        }
    }

    @Override
    public void invalidate() {
        getReactApplicationContext().removeLifecycleEventListener(this);
        super.invalidate();
    }
}

package com.welrania.app.feature.learning

import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.fresco.FrescoModule
import json.longAt
import json.objectAt
import app.diagnostics.RuntimePolicyLoader

// Takes the place of React Native's FrescoModule so that the main disk cache is
// sized by the runtime policy's "cache"/"imageDiskBytes" value.
@ReactModule(name = "FrescoModule", canOverrideExistingModule = true)
internal class CachedImages(context: ReactApplicationContext) : FrescoModule(
  context,
  true,
  FrescoModule.getDefaultConfigBuilder(context).apply {
    /**
     * The size is read once, when the module is built. A missing "imageDiskBytes" gives a maximum
     * of 0 bytes.
     */
    setMainDiskCacheConfig(
      DiskCacheConfig.newBuilder(context)
        .setMaxCacheSize(
          longAt(objectAt("cache", RuntimePolicyLoader.load(context).current), "imageDiskBytes", 0L)
        )
        .build()
    )
  }.build()
) {
  // This must agree with the annotation for the built-in FrescoModule to be replaced.
  override fun canOverrideExistingModule(): Boolean = true
}

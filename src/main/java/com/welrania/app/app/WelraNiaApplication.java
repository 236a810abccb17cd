/*
 * Application entry point that sets up app-wide state when the process starts. The constructor
 * only wraps two ReactHostProvider instances in LazyHolders, so the component returned by
 * getComponent and its aliases is built on first access. onCreate then opens the diagnostics log,
 * configures and starts SoLoader, applies the React Native feature-flag override chosen by
 * FeatureFlagMode, and installs a crash handler last. Both onCreate and onConfigurationChanged
 * fill the static ListenerCache.listeners from ListenerRegistry on first use, so whichever runs
 * first builds the list and the other reuses it.
 */
package com.welrania.app.app;

import android.app.Application;
import android.content.res.Configuration;
import android.os.Process;

import androidx.lifecycle.m0_2;

import application.AppHost;

import collections.CollectionAdders;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop;
import com.facebook.react.soloader.OpenSourceMergedSoMapping;
import com.facebook.soloader.SoLoader;
import com.google.android.gms.internal.measurement.zh_2;

import coroutines.CoroutineRunner;

import app.diagnostics.CrashReportHandler;
import app.diagnostics.DiagnosticLog2;

import errors.UnreachableBranchException;

import flagdefaults.FeatureFlagsOverride;
import flagdefaults.FeatureFlagsOverrideAlt;

import flags.FeatureFlagMode;
import flags.FeatureFlags;

import app.host.ApiClient;
import app.host.ReactHostProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import lazy.LazyHolder;

import lifecycle.ListenerCache;

import app.updates.tasks.ApplicationListener;

import providers.ListenerProvider;

import registry.ListenerRegistry;

import testing.TestHooks;

public final class WelraNiaApplication extends Application implements AppHost {
   public static final int DEFAULT = 0;
   // Private, so that Kotlin callers reading app.component reach getComponent() and the container.
   private final LazyHolder component;
   public final LazyHolder reactHost;

   /**
    * Providers 0 and 1 are distinct selectors on the same ReactHostProvider class; neither value
    * is created here, only when a LazyHolder's getValue is first called.
    */
   public WelraNiaApplication() {
      ReactHostProvider componentProvider = new ReactHostProvider(this, 0);
      this.component = new LazyHolder(componentProvider);
      ReactHostProvider hostProvider = new ReactHostProvider(this, 1);
      this.reactHost = new LazyHolder(hostProvider);
   }

   /**
    * The cast is unchecked: it relies on provider 0 yielding an ApiClient, and the first call
    * triggers its creation.
    */
   public final ApiClient getComponent() {
      return (ApiClient)this.component.getValue();
   }

   // The container under the other names its callers read.
   public final ApiClient getContainer() {
      return getComponent();
   }

   public final ApiClient getAppContainer() {
      return getComponent();
   }

   public final ApiClient appGraph() {
      return getComponent();
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      super.onConfigurationChanged(configuration);
      Iterable listeners = ListenerCache.listeners;
      // A null cache means no list has been built yet; an empty list from packages with no
      // listeners is still cached and not rebuilt.
      if(listeners == null) {
         // Build and cache the lifecycle listeners of all registered packages
         Iterable packages = (List)ListenerRegistry.packages.getValue();
         ArrayList created = new ArrayList<>();
         for(ListenerProvider provider : (Iterable<ListenerProvider>)packages) {
            List providerListeners = provider.createApplicationLifecycleListeners(this);
            CollectionAdders.addAll(created, providerListeners);
         }

         ListenerCache.listeners = created;
         listeners = created;
      }

      for(ApplicationListener listener : (Iterable<ApplicationListener>)listeners) {
         listener.getClass();
      }
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      // The reader's cached engines go when the system runs low on memory.
      registerComponentCallbacks(new com.welrania.app.feature.learning.MemoryTrimListener());
      DiagnosticLog2 diagnostics = DiagnosticLog2.INSTANCE;
      // The initialized flag keeps a second onCreate in the same process from re-pointing the
      // directories or logging another start message.
      if(!DiagnosticLog2.initialized) {
         File noBackupFilesDir = this.getNoBackupFilesDir();
         // Diagnostics live in the no-backup files directory, with crash records in its crashes
         // subdirectory.
         DiagnosticLog2.directory = new File(noBackupFilesDir, "diagnostics");
         File directory = DiagnosticLog2.directory;
         File crashesDir = new File(directory, "crashes");
         DiagnosticLog2.crashes = new zh_2(crashesDir, 4);
         DiagnosticLog2.initialized = true;
         CoroutineRunner.launch(DiagnosticLog2.scope, null, null, new m0_2(2, null), 3);
         StringBuilder message = new StringBuilder();
         message.append("app_start version=0.2.6 build=149 pid=");
         message.append(Process.myPid());
         DiagnosticLog2.recordMessage(message.toString());
      }

      try {
         OpenSourceMergedSoMapping mapping = OpenSourceMergedSoMapping.INSTANCE;
         boolean soLoaderState = SoLoader.a;
         // The merged-library mapping is stored under SoLoader's class lock before init, so init
         // runs with it already set.
         synchronized(SoLoader.class) {
            SoLoader.o = mapping;
         }

         SoLoader.init(this, 0);
      } catch (IOException e) {
         throw new RuntimeException(e);
      }

      // Ordinal 0 selects FeatureFlagsOverrideAlt, 1 and 2 select FeatureFlagsOverride with 0 and
      // 1, and any other ordinal throws; the override is applied before FeatureFlags.initialize.
      int mode = FeatureFlagMode.mode.ordinal();
      if(mode != 0) {
         if(mode != 1) {
            if(mode != 2) {
               throw new UnreachableBranchException(21);
            }

            FeatureFlagsOverride flagsOverride = new FeatureFlagsOverride(1);
            FeatureFlagsOverride.holder.getClass();
            ReactNativeFeatureFlagsCxxInterop.override(flagsOverride);
         } else {
            FeatureFlagsOverride flagsOverride = new FeatureFlagsOverride(0);
            FeatureFlagsOverride.holder.getClass();
            ReactNativeFeatureFlagsCxxInterop.override(flagsOverride);
         }
      } else {
         FeatureFlagsOverrideAlt flagsOverride = new FeatureFlagsOverrideAlt(0);
         FeatureFlagsOverride.holder.getClass();
         ReactNativeFeatureFlagsCxxInterop.override(flagsOverride);
      }

      FeatureFlags.initialize();
      Iterable listeners = ListenerCache.listeners;
      if(listeners == null) {
         // Build and cache the lifecycle listeners of all registered packages
         Iterable packages = (List)ListenerRegistry.packages.getValue();
         ArrayList created = new ArrayList<>();
         for(ListenerProvider provider : (Iterable<ListenerProvider>)packages) {
            List providerListeners = provider.createApplicationLifecycleListeners(this);
            CollectionAdders.addAll(created, providerListeners);
         }

         ListenerCache.listeners = created;
         listeners = created;
      }

      for(ApplicationListener listener : (Iterable<ApplicationListener>)listeners) {
         listener.getClass();
         // Test hooks only run when Espresso is on the classpath
         try {
            Class.forName("androidx.test.espresso.Espresso");
         } catch (ClassNotFoundException e) {
            continue;
         }

         // Reached only when the Espresso lookup succeeds; the lookup repeats for each listener.
         TestHooks.install(listener.context);
         TestHooks.getInstance().start();
      }

      DiagnosticLog2 crashDiagnostics = DiagnosticLog2.INSTANCE;
      // The current default handler is read and handed to CrashReportHandler, and this is done
      // last so all earlier startup steps run before the new handler is installed.
      Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
      Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(previousHandler));
   }
}

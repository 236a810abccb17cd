/*
 * Wraps Android platform calls that belong to newer API levels in static methods. Some check
 * Build.VERSION.SDK_INT at runtime and fall back on older releases; others call the newer API
 * directly. The audio helpers read AudioAttributes from a d_2 wrapper and repackage AudioManager
 * results into the app's own types. The back-callback helpers take plain Object arguments and cast
 * them to the dispatcher and callback types.
 */
package app.compat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioProfile;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import b2.b_2;

import g.f_2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ui.f0;
import app.ui.j0_2;
import app.ui.y1_2;

import jl.i_2;

import p1.d_2;

import s1.c0_2;

public abstract class CompatHelper {
    public static Context context;

    public static int pickImagesMaxLimit() {
        // The picker limit exists on API 33 and later, or on API 30 to 32 when the R SDK extension
        // is at least 2; otherwise Integer.MAX_VALUE is returned, meaning no known cap.
        if (Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(30) >= 2)) {
            return MediaStore.getPickImagesMaxLimit();
        } else {
            return Integer.MAX_VALUE;
        }
    }

    public static se.b_2 firstAudioDevice(AudioManager audioManager, d_2 attributes) {
        // The wrapped attributes are cast to AudioAttributes. Only the first routed device is
        // kept, and null is returned when the list is empty.
        List<AudioDeviceInfo> devices = audioManager.getAudioDevicesForAttributes((AudioAttributes) attributes.b().a);
        return devices.isEmpty() ? null : new se.b_2(devices.get(0));
    }

    public static b_2 directAudioProfiles(AudioManager audioManager, d_2 attributes) {
        List<AudioProfile> audioProfiles = audioManager.getDirectProfilesForAttributes((AudioAttributes) attributes.b().a);
        // Maps each encoding format to the union of channel masks seen for it across the direct
        // profiles.
        HashMap<Integer, Set<Integer>> entries = new HashMap<>();

        // 16-bit PCM in stereo is always listed.
        entries.put(2, new HashSet<>(f_2.d(12)));
        for (int i = 0; i < audioProfiles.size(); i++) {
            AudioProfile audioProfile = audioProfiles.get(i);
            int encapsulationType = audioProfile.getEncapsulationType();
            // IEC61937-encapsulated profiles are skipped, so only plain formats are collected.
            if (encapsulationType != AudioProfile.AUDIO_ENCAPSULATION_TYPE_IEC61937) {
                int audioProfileFormat = audioProfile.getFormat();
                // A format is kept only when c0_2.F accepts it or it is a key of b_2.e; all other
                // formats are dropped.
                if (c0_2.F(audioProfileFormat) || b_2.e.containsKey(audioProfileFormat)) {
                    // A repeated format merges its masks into the existing set, so profiles with
                    // masks {A} and {B} for one format give {A, B}; this includes the pre-seeded
                    // format 2 entry.
                    if (entries.containsKey(audioProfileFormat)) {
                        Set<Integer> channelMasks = entries.get(audioProfileFormat);

                        channelMasks.addAll(f_2.d(audioProfile.getChannelMasks()));
                    } else {
                        entries.put(audioProfileFormat, new HashSet<>(f_2.d(audioProfile.getChannelMasks())));
                    }
                }
            }
        }

        // Each map entry becomes one b2.a_2 added through the builder, in HashMap iteration order,
        // so the order is not fixed.
        f0 trackFlagsBuilder = j0_2.p();
        for (HashMap.Entry<Integer, Set<Integer>> entry : entries.entrySet()) {
            trackFlagsBuilder.a(new b2.a_2(entry.getKey(), entry.getValue()));
        }
        y1_2 trackFlags = trackFlagsBuilder.f();
        return new b_2(trackFlags);
    }

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static boolean isSdkSandbox() {
        // Process.isSdkSandbox is only called on API 33 and later; earlier releases report false.
        if (Build.VERSION.SDK_INT >= 33) return android.os.Process.isSdkSandbox();
        return false;
    }

    public static Object getParcelableCompat(String str, Bundle bundle) {
        // The class-typed overloads here and below are API 33 methods, and these two helpers do no
        // version check of their own.
        return bundle.getParcelable(str, g.a_2.class);
    }

    public static Object[] getParcelableArrayCompat(String str, Bundle bundle) {
        return bundle.getParcelableArray(str, Parcelable.class);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo node) {
        return node.getUniqueId();
    }

    public static boolean isNodeTextSelectable(AccessibilityNodeInfo node) {
        return node.isTextSelectable();
    }

    public static final boolean refersToLayout(WeakReference weakReference, FrameLayout frameLayout) {
        i_2.f("<this>", weakReference);
        // On API 33 and later, refersTo compares without taking a strong reference; older releases
        // compare the result of get() by identity, and a cleared reference gives false.
        if (Build.VERSION.SDK_INT >= 33) {
            return weakReference.refersTo(frameLayout);
        } else {
            Object obj = weakReference.get();
            return obj != null && obj == frameLayout;
        }
    }

    public static void registerBackCallback(Object dispatcher, Object callback) {
        i_2.f("dispatcher", dispatcher);
        i_2.f("callback", callback);
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(0, (OnBackInvokedCallback) callback);
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        i_2.f("dispatcher", dispatcher);
        i_2.f("callback", callback);
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter filter) {
        // A null permission and a null scheduler mean any sender is accepted and onReceive runs on
        // the main thread; flags 0 sets neither the exported nor the not-exported flag.
        return context.registerReceiver(broadcastReceiver, filter, null, null, 0);
    }
}

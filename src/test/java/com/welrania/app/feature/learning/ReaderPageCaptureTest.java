/*
 * Passes NativeReader.showCover a 4x4 bitmap with a page action and request id 7, then waits on
 * the capture executor and the main looper. It then parses the JavaScript last evaluated in the
 * WebView. The argument between the script's first '(' and last ')' must be a JSON object with id
 * 7, a non-empty value and no error. The bitmap must end up recycled. The WebView is first
 * attached to a resumed, visible activity.
 */
package com.welrania.app.feature.learning;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** A page capture that is not a cover is encoded off the main thread and answered to the reader page as PNG data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class ReaderPageCaptureTest {
    @Test
    public void answersTheCaptureWithItsPngData() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
        WebView webView = new WebView(controller.get());
        controller.get().setContentView(webView);
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        // The reader is given only the WebView; its other two arguments are null.
        NativeReader reader = new NativeReader(null, webView, null);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        // Robolectric never reports the attached window as shown; the reader only captures into a visible window.
        ReflectionHelpers.setField(ReflectionHelpers.getField(webView, "mAttachInfo"), "mWindowVisibility", View.VISIBLE);
        // The action is page rather than a cover, which takes the encode-and-answer path. 7 is the
        // request id that must come back in the result.
        NativeReader.showCover(reader, 0, bitmap, new JSONObject().put("action", "page"), 0, new Rect(), 7, 0);
        // Waits for an empty task submitted after the capture. The idle that follows runs the
        // main-thread work that evaluates the answer script.
        NativeReader.captureExecutor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();

        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertNotNull(script);
        // Cuts out the text between the first '(' and the last ')', so a call such as f({...})
        // yields the JSON object passed to it.
        JSONObject result = new JSONObject(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')));
        assertTrue(result.getInt("id") == 7 && !result.has("error") && result.getString("value").length() > 0);
        // The reader recycles the bitmap it was given, so a caller cannot draw from it again
        // afterwards.
        assertTrue(bitmap.isRecycled());
    }
}

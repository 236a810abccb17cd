/*
 * A task selected by kind. Kind 0 uploads a page bitmap as a GL texture into NativePaperView's
 * texture cache and posts the outcome to the view's main handler. Every other kind calls a module
 * function with a promise and turns its failure into a rejected promise. The five object fields
 * are untyped and cast differently per kind, so callers must put the matching objects in the
 * matching slots. Kind 0 issues GLES20 calls directly, so it must run on a thread with a current
 * GL context.
 */
package com.welrania.app.feature.learning;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import expo.modules.kotlin.exception.CodedException;
import expo.modules.kotlin.exception.UnexpectedException;
import expo.modules.kotlin.jni.PromiseImpl;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import dispatch.CallbackRunnable;

public final class NativeTaskCallable implements il.a_2 {
    /**
     * 0 selects the texture upload; any other value selects the function call.
     */
    public final int kind;

    /**
     * For kind 0, the readiness check. Otherwise, the promise to settle.
     */
    public final Object source;

    /**
     * For kind 0, the view that owns the texture cache. Otherwise, the function to call.
     */
    public final Object owner;

    /**
     * For kind 0, the page's cache key. Otherwise, the function name used when wrapping errors.
     */
    public final String key;

    /**
     * For kind 0, the page bitmap, which invoke recycles on every path. Otherwise, the argument
     * array.
     */
    public final Object data;

    /**
     * For kind 0, the callback posted with the result. Otherwise, the app context handed to the
     * function.
     */
    public final Object listener;

    public NativeTaskCallable(Object source, Object owner, String key, Object data, Object listener, int kind) {
        this.kind = kind;
        this.source = source;
        this.owner = owner;
        this.key = key;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    ReadyCheckAction readyCheckAction = (ReadyCheckAction) this.source;
                    NativePaperView animationHelper = (NativePaperView) this.owner;
                    String cacheKey = this.key;
                    Bitmap bitmap = (Bitmap) this.data;
                    LearningEventCallback learningEventCallback = (LearningEventCallback) this.listener;
                    jl.p_2 cached = new jl.p_2();
                    Exception error;
                    try {
                        // If the view is not ready, no GL object is created. The callback is still
                        // posted, with cached.x unset and no error.
                        boolean ready = (Boolean) readyCheckAction.invoke();
                        error = null;
                        if (ready) {
                            int[] texture = new int[1];
                            GLES20.glGenTextures(1, texture, 0);
                            int textureId = texture[0];
                            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
                            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
                            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                            ConcurrentHashMap paperColors = animationHelper.paperColors;
                            LinkedHashMap textureIds = animationHelper.textureIds;
                            // The color sample is stored before the upload, so it is recorded even
                            // if the upload fails. The retainAll after the finally block then
                            // drops it again, because that key has no texture.
                            paperColors.put(cacheKey, Integer.valueOf(bitmap.getPixel(2, 2)));
                            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
                            // On a GL error the new texture is deleted before throwing. The catch
                            // stores the exception as error for the callback.
                            if (GLES20.glGetError() != GLES20.GL_NO_ERROR) {
                                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                                throw new IllegalStateException("Cannot upload native page texture");
                            }
                            // Readiness is checked again after the upload. If it no longer holds,
                            // the texture is deleted instead of cached.
                            if ((Boolean) readyCheckAction.invoke()) {
                                // The texture already stored under this key is deleted, so
                                // replacing an entry frees the old GL name. Removing and
                                // re-putting also moves the key to the newest end of the insertion
                                // order.
                                Integer previousTexture = (Integer) textureIds.remove(cacheKey);
                                if (previousTexture != null) {
                                    GLES20.glDeleteTextures(1, new int[]{previousTexture.intValue()}, 0);
                                }
                                textureIds.put(cacheKey, Integer.valueOf(textureId));
                                // Keep at most three textures, never evicting the current or next page.
                                while (textureIds.size() > 3) {
                                    // Scans keys oldest first for one that is neither keyA nor
                                    // keyB. Example: with p1, p2, p3, p4 cached and keyA = p1, p1
                                    // is skipped and p2 is deleted, leaving three.
                                    Iterator iterator = textureIds.keySet().iterator();
                                    Object candidate;
                                    String candidateKey;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        candidateKey = (String) candidate;
                                    } while (jl.i_2.b(candidateKey, animationHelper.keyA)
                                            || jl.i_2.b(candidateKey, animationHelper.keyB));
                                    String drop = (String) candidate;
                                    // When every remaining key is protected, the loop stops even
                                    // though more than three textures stay cached.
                                    if (drop == null) {
                                        break;
                                    }
                                    Object removed = textureIds.remove(drop);
                                    jl.i_2.c(removed);
                                    GLES20.glDeleteTextures(1, new int[]{((Number) removed).intValue()}, 0);
                                }
                                cached.x = true;
                            } else {
                                GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                            }
                        }
                    } catch (Exception e) {
                        error = e;
                    } finally {
                        // Runs on success, skip and error alike, so the bitmap is recycled and
                        // dropped from the view's set exactly once here.
                        bitmap.recycle();
                        animationHelper.bitmaps.remove(bitmap);
                    }
                    ConcurrentHashMap paperColors = animationHelper.paperColors;
                    LinkedHashMap textureIds = animationHelper.textureIds;
                    ((AbstractMap) paperColors).keySet().retainAll(textureIds.keySet());
                    List keys = uk.k.F0(textureIds.keySet());
                    // The main-thread callback gets cached, the list built from the texture keys,
                    // and any caught Exception. Kind 0 returns normally unless something other
                    // than an Exception escapes.
                    animationHelper.mainHandler.post(new CallbackRunnable(learningEventCallback, cached, keys, error, 2));
                    return tk.y_2.a;
                }
                default: {
                    PromiseImpl promiseImpl = (PromiseImpl) this.source;
                    ui.d_2 function = (ui.d_2) this.owner;
                    String name = this.key;
                    Object[] args = (Object[]) this.data;
                    mi.a_2 appContext = (mi.a_2) this.listener;
                    try {
                        function.g(args, promiseImpl, appContext);
                    } catch (Throwable e) {
                        try {
                            // A non-coded throwable is wrapped in UnexpectedException. The result
                            // is thrown inside a di.c_2 built with function.a and the name, and
                            // the inner catch catches it immediately.
                            CodedException codedException = !(e instanceof CodedException) ? new UnexpectedException(e)
                                    : (CodedException) e;
                            throw new di.c_2(function.a, name, codedException);
                        } catch (Throwable failure) {
                            // When promiseImpl.a is set, the failure is rethrown to the caller
                            // instead of settling the promise.
                            if (promiseImpl.a) {
                                throw failure;
                            }
                            // A CodedException rejects the promise as it is; any other failure is
                            // wrapped in UnexpectedException first.
                            promiseImpl.f(failure instanceof CodedException ? (CodedException) failure : new UnexpectedException(failure));
                        }
                    }
                    return tk.y_2.a;
                }
            }
        } catch (Throwable undeclared) {
            // Checked throwables from either branch escape unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

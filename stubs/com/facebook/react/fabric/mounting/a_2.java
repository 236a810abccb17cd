// Stand-in for a merged lambda class the shrinker placed in this package (the reader's native page work): kind 1 sets up the paper view's EGL surface and its plain page program, kind 2 encodes a reader capture and answers the page.
package com.facebook.react.fabric.mounting;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLExt;
import android.opengl.GLES20;
import android.util.Base64;
import android.view.Surface;

import com.welrania.app.feature.learning.ExceptionNotifier;
import com.welrania.app.feature.learning.NativePaperView;
import com.welrania.app.feature.learning.NativeReader;

import java.io.ByteArrayOutputStream;

import java.util.ArrayList;

import actions.PendingAction;

public final class a_2 implements Runnable {
    private static final String PAGE_VERTEX =
            "#version 300 es\n"
            + "in vec2 aPosition;\nin vec3 aNormal;\nin float aShade;\nuniform vec2 uPageSize;\n"
            + "out vec2 vTex;\nout float vShade;\n"
            + "void main() {\n"
            + "  vTex = vec2(aPosition.x / uPageSize.x, aPosition.y / uPageSize.y);\n"
            + "  vShade = clamp(aShade, 0.0, 1.0) * max(0.35, abs(aNormal.z));\n"
            + "  gl_Position = vec4(vTex.x * 2.0 - 1.0, 1.0 - vTex.y * 2.0, 0.0, 1.0);\n"
            + "}\n";
    private static final String PAGE_FRAGMENT =
            "#version 300 es\nprecision mediump float;\n"
            + "in vec2 vTex;\nin float vShade;\nuniform sampler2D uTex0;\nuniform sampler2D uTex1;\nuniform float uHasBack;\n"
            + "out vec4 fragColor;\n"
            + "void main() {\n"
            + "  vec4 front = texture(uTex0, vTex);\n"
            + "  vec4 under = texture(uTex1, vTex);\n"
            + "  fragColor = mix(front, under, uHasBack * (1.0 - front.a)) * vec4(vec3(vShade), 1.0);\n"
            + "}\n";

    public final Object first;
    public final Object second;
    public final int third;
    public final int fourth;
    public final int kind;

    public a_2(Object first, Object second, int third, int fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            setUpSurface((NativePaperView) first, (SurfaceTexture) second, third, fourth);
        } else if (kind == 2) {
            answerCapture((Bitmap) first, (NativeReader) second, third, fourth);
        } else {
            throw new IllegalArgumentException("a_2 kind " + kind);
        }
    }

    private static void setUpSurface(NativePaperView view, SurfaceTexture texture, int width, int height) {
        if (view.stopped) {
            return;
        }
        try {
            view.releaseEgl();
            view.eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            int[] version = new int[2];
            if (!EGL14.eglInitialize(view.eglDisplay, version, 0, version, 1)) {
                throw new IllegalStateException("Cannot initialize EGL for native paper");
            }
            int[] attributes = {
                    EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                    EGL14.EGL_DEPTH_SIZE, 16, EGL14.EGL_RENDERABLE_TYPE, EGLExt.EGL_OPENGL_ES3_BIT_KHR, EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            if (!EGL14.eglChooseConfig(view.eglDisplay, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
                throw new IllegalStateException("No EGL config for native paper");
            }
            view.eglContext = EGL14.eglCreateContext(view.eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT,
                    new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE}, 0);
            view.surface = new Surface(texture);
            view.eglSurface = EGL14.eglCreateWindowSurface(view.eglDisplay, configs[0], view.surface, new int[]{EGL14.EGL_NONE}, 0);
            if (!EGL14.eglMakeCurrent(view.eglDisplay, view.eglSurface, view.eglSurface, view.eglContext)) {
                throw new IllegalStateException("Cannot bind the native paper surface");
            }
            int program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, NativePaperView.compile(GLES20.GL_VERTEX_SHADER, PAGE_VERTEX));
            GLES20.glAttachShader(program, NativePaperView.compile(GLES20.GL_FRAGMENT_SHADER, PAGE_FRAGMENT));
            GLES20.glLinkProgram(program);
            view.mainProgram = program;
            view.positionLocation = GLES20.glGetAttribLocation(program, "aPosition");
            view.normalLocation = GLES20.glGetAttribLocation(program, "aNormal");
            view.shadeLocation = GLES20.glGetAttribLocation(program, "aShade");
            view.pageSizeLocation = GLES20.glGetUniformLocation(program, "uPageSize");
            view.texSampler0Location = GLES20.glGetUniformLocation(program, "uTex0");
            view.texSampler1Location = GLES20.glGetUniformLocation(program, "uTex1");
            view.hasBackLocation = GLES20.glGetUniformLocation(program, "uHasBack");
            GLES20.glUseProgram(program);
            GLES20.glEnableVertexAttribArray(view.positionLocation);
            GLES20.glEnableVertexAttribArray(view.normalLocation);
            GLES20.glEnableVertexAttribArray(view.shadeLocation);
            GLES20.glEnable(GLES20.GL_DEPTH_TEST);
            // This stand-in program draws the folded mesh only; the separate flip program stays
            // absent, so getSupportsFlip is false.
            view.flipProgram = 0;
            view.shadowProgram = 0;
            view.pageWidth = width;
            view.pageHeight = height;
            view.ready = true;
            // Steps posted while the surface was not ready run now, in order.
            ArrayList queued = new ArrayList(view.frameQueue);
            view.frameQueue.clear();
            for (Object step : queued) {
                try {
                    ((PendingAction) step).invoke();
                } catch (Exception e) {
                    view.mainHandler.post(new ExceptionNotifier(view, e, 1));
                }
            }
            NativePaperView.renderNow(view);
        } catch (RuntimeException e) {
            view.releaseEgl();
            view.mainHandler.post(new ExceptionNotifier(view, e, 0));
        }
    }

    private static void answerCapture(Bitmap bitmap, NativeReader reader, int sequence, int requestId) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IllegalStateException("Reader capture failed");
            }
            String value = "data:image/jpeg;base64," + Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            NativeReader.reportFailure(reader, sequence, requestId, value, null, 16);
        } catch (RuntimeException e) {
            NativeReader.reportFailure(reader, sequence, requestId, null, "Reader capture failed", 8);
        } finally {
            bitmap.recycle();
        }
    }
}

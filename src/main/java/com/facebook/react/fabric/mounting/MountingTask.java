/*
 * Runnable carrying a kind code, two objects and two ints, whose run dispatches on the kind to one
 * of five jobs. The jobs are a SurfaceMountingManager call, one-time EGL and GL setup for a
 * NativePaperView on a SurfaceTexture, PNG capture of a bitmap reported to a NativeReader, a
 * ToastModule call, or a PseudoSelectorManager call. Each constructor fixes the kind and what
 * target and argument hold. Run casts them to the types its branch expects, so a mismatched
 * pairing fails with ClassCastException.
 */
package com.facebook.react.fabric.mounting;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.util.Base64;
import android.util.Log;
import android.view.Surface;
import android.view.ViewGroup;

import com.facebook.react.modules.toast.ToastModule;
import com.welrania.app.feature.learning.NativePaperView;
import com.welrania.app.feature.learning.ExceptionNotifier;
import com.welrania.app.feature.learning.NativeReader;
import com.swmansion.reanimated.nativeProxy.PseudoSelectorCallback;
import com.swmansion.reanimated.pseudoSelectors.PseudoSelectorManager;

import go.t_2;


import java.io.ByteArrayOutputStream;
import java.util.Iterator;

import jl.i_2;
import jl.r_2;

import uk.k;

public final class MountingTask implements Runnable {
    /**
     * Kinds 0, 1, 2 and 3 each have their own case in run; every other value goes to the
     * PseudoSelectorManager branch.
     */
    public final int kind;
    /**
     * Held as Object and cast in run according to kind: kind 1 expects a NativePaperView and a
     * SurfaceTexture, kind 2 a Bitmap and a NativeReader, and kind 3 a ToastModule and a String.
     */
    public final Object target;
    public final Object argument;
    /**
     * Meaning depends on kind: width and height for kind 1, the two values passed to reportFailure
     * for kind 2, and plain int arguments for the other calls.
     */
    public final int firstInt;
    public final int secondInt;

    /**
     * Builds a kind 0 task; the r_2 reference becomes target and the view group becomes argument,
     * both passed on with the two ints.
     */
    public MountingTask(int firstInt, int secondInt, r_2 ref, ViewGroup viewGroup) {
        this.kind = 0;
        this.target = ref;
        this.argument = viewGroup;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SurfaceMountingManager.d(this.firstInt, this.secondInt, (r_2) this.target, (ViewGroup) this.argument);
                break;
            case 1:
                NativePaperView animationHelper = (NativePaperView) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                int width = this.firstInt;
                int height = this.secondInt;
                // A view that is already stopped gets no EGL or GL objects, and its queued frame
                // actions are left in place.
                if (!animationHelper.stopped) {
                    try {
                        // Each EGL object is stored on the view as soon as it is made, so whatever
                        // exists when a later step throws is still reachable from the view.
                        EGLDisplay display = EGL14.eglGetDisplay(0);
                        i_2.e("eglGetDisplay(...)", display);
                        animationHelper.eglDisplay = display;
                        // Null version arrays mean the EGL version is not read; only success is
                        // checked.
                        if (!EGL14.eglInitialize(display, null, 0, null, 0)) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        EGLConfig[] configs = new EGLConfig[1];
                        int[] configCount = new int[1];
                        // Prefer an OpenGL ES 3 config and fall back to OpenGL ES 2.
                        boolean es3Supported = EGL14.eglChooseConfig(animationHelper.eglDisplay, new int[]{12352, 64, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 16, 12344}, 0, configs, 0, 1, configCount, 0) && configCount[0] > 0;
                        // The second attribute list differs from the first only in the
                        // renderable-type value. If both choices fail or report zero configs,
                        // setup stops with IllegalStateException, which the outer catch hands to
                        // the main handler.
                        if (!es3Supported && (!EGL14.eglChooseConfig(animationHelper.eglDisplay, new int[]{12352, 4, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12325, 16, 12344}, 0, configs, 0, 1, configCount, 0) || configCount[0] <= 0)) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        EGLConfig config = configs[0];
                        i_2.c(config);
                        // The client version follows the config chosen: 3 when the first list
                        // matched, 2 after fallback. This keeps the ES3-only programs below tied
                        // to an ES3 context.
                        EGLContext context = EGL14.eglCreateContext(animationHelper.eglDisplay, config, android.opengl.EGL14.EGL_NO_CONTEXT, new int[]{12440, es3Supported ? 3 : 2, 12344}, 0);
                        i_2.e("eglCreateContext(...)", context);
                        animationHelper.eglContext = context;
                        // The Surface wraps the SurfaceTexture given as argument. eglMakeCurrent
                        // binds the window surface for both drawing and reading on the calling
                        // thread, and every GL call below relies on that binding.
                        Surface surface = new Surface(surfaceTexture);
                        animationHelper.surface = surface;
                        EGLSurface windowSurface = EGL14.eglCreateWindowSurface(animationHelper.eglDisplay, config, surface, new int[]{12344}, 0);
                        i_2.e("eglCreateWindowSurface(...)", windowSurface);
                        animationHelper.eglSurface = windowSurface;
                        if (!EGL14.eglMakeCurrent(animationHelper.eglDisplay, windowSurface, windowSurface, animationHelper.eglContext)) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                        animationHelper.pageWidth = width;
                        animationHelper.pageHeight = height;
                        int[] precision = new int[1];
                        // Only the precision output is read; the range array is discarded.
                        GLES20.glGetShaderPrecisionFormat(35632, 36338, new int[2], 0, precision, 0);
                        // Use highp in the shaders when the fragment stage supports it.
                        boolean highPrecision = precision[0] > 0;
                        String vertexSource;
                        if (highPrecision) {
                            // When highp is available, the source goes through t_2.V with the
                            // words mediump and highp; otherwise it is used unchanged. The shader
                            // maps aSurface.xy from pixels to clip space with y flipped and lifts
                            // by height z. For uPage (700, 1000) and aSurface (350, 500, 35), clip
                            // is (0, 0) and depth is 70/4900, about 0.0143. w becomes 1 minus
                            // that, so raised points move up and grow slightly after the
                            // perspective divide.
                            vertexSource = t_2.V("\n            attribute vec2 aPos; attribute vec3 aSurface; attribute float aShade;\n            uniform mediump vec2 uPage;\n            varying mediump vec2 vUv; varying mediump float vShade; varying mediump float vHeight;\n            void main() {\n              vUv=aPos; vShade=aShade; vHeight=aSurface.z;\n              float depth=2.0*aSurface.z/(7.0*uPage.x);\n              vec2 clip=aSurface.xy/uPage*2.0-1.0;\n              gl_Position=vec4(clip.x,-clip.y+depth,-depth,1.0-depth);\n            }\n        ", "mediump", "highp");
                        } else {
                            vertexSource = "\n            attribute vec2 aPos; attribute vec3 aSurface; attribute float aShade;\n            uniform mediump vec2 uPage;\n            varying mediump vec2 vUv; varying mediump float vShade; varying mediump float vHeight;\n            void main() {\n              vUv=aPos; vShade=aShade; vHeight=aSurface.z;\n              float depth=2.0*aSurface.z/(7.0*uPage.x);\n              vec2 clip=aSurface.xy/uPage*2.0-1.0;\n              gl_Position=vec4(clip.x,-clip.y+depth,-depth,1.0-depth);\n            }\n        ";
                        }
                        int vertexShader = NativePaperView.compile(35633, vertexSource);
                        String fragmentSource;
                        if (highPrecision) {
                            // The fragment shader treats vShade of 0.5 or more as a page back and
                            // pulls its color 40 percent toward grey. When uSpread is above 0.5,
                            // it instead samples uBack mirrored in x. It then mixes toward grey by
                            // vShade minus back. Above height 10 it greys a thin rim: with uPage.x
                            // 700 and vUv.x 0.001, edge.x is 0.35 and border is 0.65, so the color
                            // moves 26 percent toward grey.
                            fragmentSource = t_2.V("\n            precision mediump float;\n            uniform sampler2D uTex; uniform sampler2D uBack; uniform float uSpread; uniform mediump vec2 uPage;\n            varying mediump vec2 vUv; varying mediump float vShade; varying mediump float vHeight;\n            void main() {\n              vec4 page=texture2D(uTex,vUv);\n              float back=step(0.5,vShade);\n              vec3 color=mix(page.rgb,mix(vec3(0.5),page.rgb,0.6),back);\n              // A spread leaf's back is the facing column of the spread it lands on,\n              // mirrored about the spine, so the landed leaf matches that page.\n              if(uSpread>0.5 && back>0.5) { page=texture2D(uBack,vec2(1.0-vUv.x,vUv.y)); color=page.rgb; }\n              color=mix(color,vec3(0.5),vShade-back);\n              if(vHeight>10.0) {\n                vec2 edge=min(vUv,1.0-vUv)*uPage/2.0;\n                float border=clamp(1.0-min(edge.x,edge.y),0.0,1.0);\n                color=mix(color,vec3(0.5),0.4*border);\n              }\n              gl_FragColor=vec4(color,page.a);\n            }\n        ", "mediump", "highp");
                        } else {
                            fragmentSource = "\n            precision mediump float;\n            uniform sampler2D uTex; uniform sampler2D uBack; uniform float uSpread; uniform mediump vec2 uPage;\n            varying mediump vec2 vUv; varying mediump float vShade; varying mediump float vHeight;\n            void main() {\n              vec4 page=texture2D(uTex,vUv);\n              float back=step(0.5,vShade);\n              vec3 color=mix(page.rgb,mix(vec3(0.5),page.rgb,0.6),back);\n              // A spread leaf's back is the facing column of the spread it lands on,\n              // mirrored about the spine, so the landed leaf matches that page.\n              if(uSpread>0.5 && back>0.5) { page=texture2D(uBack,vec2(1.0-vUv.x,vUv.y)); color=page.rgb; }\n              color=mix(color,vec3(0.5),vShade-back);\n              if(vHeight>10.0) {\n                vec2 edge=min(vUv,1.0-vUv)*uPage/2.0;\n                float border=clamp(1.0-min(edge.x,edge.y),0.0,1.0);\n                color=mix(color,vec3(0.5),0.4*border);\n              }\n              gl_FragColor=vec4(color,page.a);\n            }\n        ";
                        }
                        int fragmentShader = NativePaperView.compile(35632, fragmentSource);
                        int program = GLES20.glCreateProgram();
                        animationHelper.mainProgram = program;
                        GLES20.glAttachShader(program, vertexShader);
                        GLES20.glAttachShader(animationHelper.mainProgram, fragmentShader);
                        GLES20.glLinkProgram(animationHelper.mainProgram);
                        int[] linkStatus = new int[1];
                        GLES20.glGetProgramiv(animationHelper.mainProgram, 35714, linkStatus, 0);
                        // A zero link status throws with the program info log as the message, so
                        // the outer catch reports the linker's own text.
                        if (linkStatus[0] == 0) {
                            String infoLog = GLES20.glGetProgramInfoLog(animationHelper.mainProgram);
                            i_2.e("glGetProgramInfoLog(...)", infoLog);
                            throw new IllegalStateException(infoLog.toString());
                        }
                        // The shader objects are no longer needed once the program has linked.
                        GLES20.glDeleteShader(vertexShader);
                        GLES20.glDeleteShader(fragmentShader);
                        // Uniform and attribute locations are looked up once and kept on the view
                        // for drawing; a name the linker dropped yields -1.
                        animationHelper.pageSizeLocation = GLES20.glGetUniformLocation(animationHelper.mainProgram, "uPage");
                        animationHelper.texSampler0Location = GLES20.glGetUniformLocation(animationHelper.mainProgram, "uTex");
                        animationHelper.texSampler1Location = GLES20.glGetUniformLocation(animationHelper.mainProgram, "uBack");
                        animationHelper.hasBackLocation = GLES20.glGetUniformLocation(animationHelper.mainProgram, "uSpread");
                        animationHelper.positionLocation = GLES20.glGetAttribLocation(animationHelper.mainProgram, "aPos");
                        animationHelper.normalLocation = GLES20.glGetAttribLocation(animationHelper.mainProgram, "aSurface");
                        animationHelper.shadeLocation = GLES20.glGetAttribLocation(animationHelper.mainProgram, "aShade");
                        GLES20.glEnableVertexAttribArray(animationHelper.positionLocation);
                        GLES20.glEnableVertexAttribArray(animationHelper.normalLocation);
                        GLES20.glEnableVertexAttribArray(animationHelper.shadeLocation);
                        // The shadow and flip programs use GLSL 300 es and are built only on an
                        // ES3 context. If either fails, a warning is logged and setup continues
                        // with mainProgram, so drawing code cannot assume both fields were set.
                        if (es3Supported) {
                            try {
                                // The shadow shader takes bookX as fragment x over page width,
                                // mirrored when uMirror is 1. It adds a Gaussian cast shadow
                                // centred at uShadow.x, with width at least 0.035 from uShadow.y
                                // and strength uShadow.z, plus a spine shadow near bookX 0 capped
                                // at 0.07. Alpha is capped at 0.42, and at bookX equal to
                                // uShadow.x the cast term is exactly uShadow.z.
                                animationHelper.shadowProgram = NativePaperView.createProgram("#version 300 es\n            precision highp float;\n            uniform vec2 uPage;\n            uniform float uMirror;\n            uniform vec4 uShadow;\n            out vec4 color;\n            void main() {\n              float bookX = mix(gl_FragCoord.x / uPage.x, 1.0 - gl_FragCoord.x / uPage.x, uMirror);\n              float distanceFromRoll = (bookX - uShadow.x) / max(0.035, uShadow.y);\n              float castShadow = exp(-distanceFromRoll * distanceFromRoll * 2.4) * uShadow.z;\n              float spineShadow = exp(-abs(bookX) * 44.0) * min(0.07, uShadow.z * 0.32);\n              color = vec4(0.0, 0.0, 0.0, clamp(castShadow + spineShadow, 0.0, 0.42));\n            }\n        ");
                                // Each of the four uRuns holds low and high indices into the
                                // 65-entry uProfile, a direction in z and an enable flag in w. For
                                // an enabled run spanning bookX, seven halving steps narrow it to
                                // adjacent entries, enough for 64 intervals since 2^7 is 128. The
                                // deepest candidate wins. pscale caps at 1.34, so depth 1 gives
                                // 4/3. Back-facing hits draw uPaper times shade; front hits sample
                                // uTex at the perspective-corrected position divided by 64.
                                animationHelper.flipProgram = NativePaperView.createProgram("#version 300 es\n            precision highp float;\n            uniform sampler2D uTex;\n            uniform vec2 uPage;\n            uniform float uMirror;\n            uniform vec4 uProfile[65];\n            uniform vec4 uRuns[4];\n            uniform vec3 uPaper;\n            out vec4 color;\n            float pscale(float depth) { return min(1.34, 4.0 / max(0.001, 4.0 - max(0.0, depth))); }\n            vec4 sampleRun(float bookX, vec4 run) {\n              vec4 none = vec4(0.0, 1.0, -100000.0, 0.0);\n              if (run.w < 0.5) return none;\n              int low = int(run.x); int high = int(run.y);\n              float lowX = uProfile[low].x; float highX = uProfile[high].x;\n              if (bookX < min(lowX, highX) || bookX > max(lowX, highX)) return none;\n              for (int i = 0; i < 7; i++) {\n                if (high - low > 1) {\n                  int middle = (low + high) / 2;\n                  float middleX = uProfile[middle].x;\n                  if (run.z > 0.0 ? middleX <= bookX : middleX >= bookX) low = middle; else high = middle;\n                }\n              }\n              vec4 before = uProfile[low]; vec4 after = uProfile[high];\n              float deltaX = after.x - before.x;\n              if (abs(deltaX) < 0.000001) return none;\n              float t = clamp((bookX - before.x) / deltaX, 0.0, 1.0);\n              float a = pscale(before.y); float b = pscale(after.y);\n              float d = (1.0 - t) * a + t * b;\n              float progress = d <= 0.000001 ? t : t * b / d;\n              float material = (float(low) + progress) / 64.0;\n              float depth = mix(before.y, after.y, progress);\n              float normalZ = abs(mix(before.w, after.w, progress));\n              bool frontFacing = deltaX > 0.0;\n              float deformation = 1.0 - normalZ;\n              float shade = deformation * 0.16 + (frontFacing ? 0.0 : deformation * 0.055);\n              return vec4(material, 1.0 - min(0.2, shade), depth, frontFacing ? 1.0 : -1.0);\n            }\n            void main() {\n              vec2 position = vec2(gl_FragCoord.x, uPage.y - gl_FragCoord.y);\n              float bookX = mix(position.x / uPage.x, 1.0 - position.x / uPage.x, uMirror);\n              vec4 visible = vec4(0.0, 1.0, -100000.0, 0.0);\n              for (int r = 0; r < 4; r++) {\n                vec4 candidate = sampleRun(bookX, uRuns[r]);\n                if (candidate.z > visible.z) visible = candidate;\n              }\n              if (visible.z < -99999.0) { color = vec4(0.0); return; }\n              if (visible.w < 0.0) { color = vec4(uPaper * visible.y, 1.0); return; }\n              float sourceX = mix(visible.x, 1.0 - visible.x, uMirror);\n              float sourceY = 0.5 + (position.y / uPage.y - 0.5) / pscale(visible.z);\n              vec4 paper = texture(uTex, vec2(clamp(sourceX, 0.0, 1.0), clamp(sourceY, 0.0, 1.0)));\n              color = vec4(paper.rgb * visible.y, 1.0);\n            }\n        ");
                            } catch (Exception e) {
                                Log.w("ExampleAppReadPaper", "Page Flip unavailable: " + e.getMessage());
                            }
                        }
                        GLES20.glUseProgram(animationHelper.mainProgram);
                        // mainProgram stays bound. Depth testing uses a less-or-equal comparison.
                        // Blending weights color by source alpha over destination, while alpha
                        // adds the source fully to the destination scaled by one minus source
                        // alpha.
                        GLES20.glEnable(2929);
                        GLES20.glDepthFunc(515);
                        GLES20.glEnable(3042);
                        GLES20.glBlendFuncSeparate(770, 771, 1, 771);
                        // ready is set before the queued actions run, and the queue is cleared
                        // before they are invoked. Each action queued while setup was pending is
                        // invoked once here, followed by an immediate render.
                        animationHelper.ready = true;
                        Iterable pendingActions = k.F0(animationHelper.frameQueue);
                        animationHelper.frameQueue.clear();
                        Iterator it = pendingActions.iterator();
                        while (it.hasNext()) {
                            ((kotlin.jvm.functions.Function0) it.next()).invoke();
                        }
                        NativePaperView.renderNow(animationHelper);
                    } catch (Exception exception) {
                        // Any exception from setup, including the IllegalStateExceptions above, is
                        // posted to mainHandler inside an ExceptionNotifier instead of being
                        // thrown. Run therefore returns normally, and ready stays false if the
                        // failure came before it was set.
                        animationHelper.mainHandler.post(new ExceptionNotifier(animationHelper, exception, 0));
                    }
                }
                break;
            case 2:
                // PNG is lossless, so quality 100 changes nothing. Base64 flag 2 is NO_WRAP,
                // giving a single line. Success sends that string with 16 and failure sends the
                // capture message with 8, both under firstInt and secondInt.
                Bitmap bitmap = (Bitmap) this.target;
                NativeReader nativeReader = (NativeReader) this.argument;
                try {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    NativeReader.reportFailure(nativeReader, this.firstInt, this.secondInt, Base64.encodeToString(stream.toByteArray(), 2), null, 16);
                } catch (Exception e) {
                    NativeReader.reportFailure(nativeReader, this.firstInt, this.secondInt, null, "Reader capture failed", 8);
                } finally {
                    // The bitmap is recycled on every path, so the task owns it and the caller
                    // must not use it once the task has run.
                    bitmap.recycle();
                }
                break;
            case 3:
                // Kind 3 passes the String argument and both ints to ToastModule.b.
                ToastModule.b((ToastModule) this.target, (String) this.argument, this.firstInt, this.secondInt);
                break;
            default:
                // Every kind other than 0 to 3 lands here, so a task of any other kind needs a
                // PseudoSelectorManager target and a PseudoSelectorCallback argument.
                PseudoSelectorManager.d((PseudoSelectorManager) this.target, this.firstInt, this.secondInt, (PseudoSelectorCallback) this.argument);
                break;
        }
    }

    /**
     * Builds a kind 4 task, storing the manager as target and the callback as argument to match
     * the casts in the default branch.
     */
    public MountingTask(PseudoSelectorManager manager, int firstInt, int secondInt, PseudoSelectorCallback callback) {
        this.kind = 4;
        this.target = manager;
        this.argument = callback;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * The only way to make a task of kind 1, 2 or 3; target and argument must match the casts made
     * by that kind's branch in run.
     */
    public MountingTask(Object target, Object argument, int firstInt, int secondInt, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}

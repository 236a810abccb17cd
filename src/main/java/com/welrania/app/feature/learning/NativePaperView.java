/*
 * Draws a page turn with OpenGL ES on a dedicated render thread and hands each finished frame back
 * to its caller only once the view has shown it. renderFrame stores a CallbackHolder in pending
 * and queues work on the render thread; postResult and tryPresent then wait on the main thread
 * until the SurfaceTexture timestamp reaches the holder's stamp before calling back. drawFrame
 * paints the resting page, then the turning page either as a curled mesh built by drawPage through
 * WaveformRenderer or, when a flip profile is set, as two full-screen shader passes. GL and EGL
 * calls run in tasks posted to renderHandler, while progress, curl and flip data arrive from other
 * threads through volatile fields and a lock on flipInput.
 */
package com.welrania.app.feature.learning;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

import actions.PendingAction;
import app.callbacks.DispatchFunction;
import app.dispatch.TaskRunnable;
import callbacks.FocusCallback;

/**
 * Renders a 3D page turn onto an OpenGL ES surface.
 */
public final class NativePaperView extends TextureView implements TextureView.SurfaceTextureListener {

  /**
   * Each vertex in builder.buffer is six floats: x and y, a three-float normal and one shade
   * value, matching the three attribute pointers at the end of drawPage.
   */
  private static final int FLOATS_PER_VERTEX = 6;
  /**
   * Number of strips the curled part of a page is cut into; drawPage divides the curl radius by it
   * to get segmentLength.
   */
  private static final int CURL_SEGMENTS = 64;

  public final HandlerThread renderThread;
  public final Handler renderHandler;
  public final Handler mainHandler;
  /**
   * The EGL handles start as the EGL14 "no object" sentinels and releaseEgl puts them back, so a
   * sentinel display means there is nothing to tear down.
   */
  public EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
  public EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
  public EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
  public Surface surface;
  public final ArrayList frameQueue = new ArrayList<>();
  /**
   * Maps a page key to its GL texture name in the current context; releaseEgl clears it because
   * the names die with the context.
   */
  public final LinkedHashMap<String, Integer> textureIds = new LinkedHashMap<>();
  public final WaveformRenderer pathBuilder = new WaveformRenderer();
  /**
   * 32768 bytes hold 8192 floats, that is 1365 six-float vertices; drawPage copies
   * builder.writeIndex floats into it, and more than 8192 makes put throw BufferOverflowException.
   */
  public final FloatBuffer vertexBuffer = ByteBuffer
      .allocateDirect(32768)
      .order(ByteOrder.nativeOrder())
      .asFloatBuffer();
  /**
   * Set while a render posted by setProgress is queued, so a burst of progress updates queues one
   * render rather than one per call.
   */
  public final AtomicBoolean renderScheduled = new AtomicBoolean(false);
  public volatile boolean stopped;
  /**
   * The frame awaiting presentation; postResult and tryPresent compare against it by identity, so
   * results for a frame cancelled or replaced meanwhile are dropped.
   */
  @Nullable public volatile CallbackHolder pending;
  @Nullable public Function1 onFailure;

  public int mainProgram;
  public int pageSizeLocation;
  public int texSampler0Location;
  public int texSampler1Location;
  public int hasBackLocation;
  public int positionLocation;
  public int normalLocation;
  public int shadeLocation;
  public boolean ready;
  public int pageWidth = 1;
  public int pageHeight = 1;
  @Nullable
  public String keyA, keyB;
  public boolean mirrored;
  public boolean frontIsFirst = true;
  public int flipMode = 1;
  /**
   * Volatile because setProgress writes these from the caller's thread while drawFrame reads them
   * on the render thread.
   */
  public volatile float progress;
  public volatile float curlAmount = 0.5f;
  public final Set bitmaps = Collections.newSetFromMap(new ConcurrentHashMap<>());

  public final FloatBuffer quadBuffer = ByteBuffer
    .allocateDirect(4 * 2 * Float.BYTES)
    .order(ByteOrder.nativeOrder())
    .asFloatBuffer();

  /**
   * The flip profile is 280 floats: 65 vec4 for uProfile at offset 0, 4 vec4 for uRuns at offset
   * 260 and one vec4 for uShadow at offset 276, ending exactly at 280. flipOutput is the render
   * thread's snapshot taken under the flipInput lock.
   */
  public final float[] flipInput = new float[280];
  public final float[] flipOutput = new float[280];
  public volatile boolean flipEnabled;
  /**
   * Zero means no flip shader exists, which getSupportsFlip reports and drawFrame checks before
   * taking the two-pass path.
   */
  public volatile int flipProgram;
  public int shadowProgram;
  /**
   * Paper colour per page key as an ARGB int, used to tint the back of the turning page; a missing
   * key falls back to opaque white, giving 1, 1, 1 for the uPaper uniform.
   */
  public final ConcurrentHashMap<String, Integer> paperColors = new ConcurrentHashMap<>();

  /**
   * Returns the shader name on success; a failed compile throws with the driver's info log instead
   * of returning an unusable shader.
   */
  public static int compile(int type, String source) {
    int shader = GLES20.glCreateShader(type);
    GLES20.glShaderSource(shader, source);
    GLES20.glCompileShader(shader);
    int[] status = new int[1];
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
    if (status[0] == 0) throw new IllegalStateException(GLES20.glGetShaderInfoLog(shader));
    return shader;
  }

  public NativePaperView(Context context) {
    super(context);
    // One HandlerThread runs every GL call, since an EGL context is current on one thread at a
    // time and later tasks all post to renderHandler.
    renderThread = new HandlerThread("WelraNiaReadPaperGL");
    renderThread.start();
    renderHandler = new Handler(renderThread.getLooper());
    mainHandler = new Handler(Looper.getMainLooper());
    // Full-screen quad as a triangle strip.
    quadBuffer.put(new float[] {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f});
    // Rewinding after put lets drawQuad read the four vertices from the start.
    quadBuffer.position(0);
    // Not opaque, so pixels that drawFrame clears to transparent black show whatever lies behind
    // the view.
    setOpaque(false);
    // On API 29 and later this keeps the system's forced dark mode from recolouring the rendered
    // pages.
    if (Build.VERSION.SDK_INT >= 29) setForceDarkAllowed(false);
    setSurfaceTextureListener(this);
  }

  /**
   * Only one frame may be in flight: a second call before the first is presented or cancelled
   * throws. The holder stored in pending is what postResult and tryPresent later match against.
   */
  public void renderFrame(
    final float progressValue,
    final float curlValue,
    final Function1 callback
  ) {
    if (pending != null) throw new IllegalStateException("A native paper frame is still awaiting presentation");
    CallbackHolder loop = new CallbackHolder(callback);
    pending = loop;
    DispatchFunction finishCallback = new DispatchFunction(2, this, loop, callback);
    ProgressUpdate task = new ProgressUpdate(this, loop, progressValue, curlValue);
    postRender(new ExportTask(2, task, this, finishCallback));
  }

  /**
   * Clearing pending makes any later postResult or tryPresent for the old holder return without
   * calling back; EGL teardown is posted to the render thread, where the context lives.
   */
  public void cancel() {
    stopped = true;
    pending = null;
    renderHandler.post(new ReleaseResources(this, 0));
  }

  public static void setProgress(NativePaperView view, float value, float curl) {
    view.progress = a.a_2.j(value, 0f, 1f);
    view.curlAmount = curl;
    // The first caller to move the flag from false to true queues the render; while it stays true,
    // later calls only overwrite progress and curlAmount, so the queued render reads the newest
    // values.
    if (view.renderScheduled.compareAndSet(false, true)) {
      view.postRender(new FocusCallback(6, view));
    }
  }

  // Draws and presents a frame stamped with the current time.
  public static void renderNow(NativePaperView view) {
    view.drawFrame(System.nanoTime());
  }

  @Nullable
  public Function1 getOnFailure() {
    return onFailure;
  }

  public void setOnFailure(@Nullable Function1 callback) {
    onFailure = callback;
  }

  public boolean getSupportsFlip() {
    return flipProgram != 0;
  }

  /**
   * Null switches the flip path off without touching the stored profile. The copy runs under the
   * flipInput lock so drawFrame never snapshots a half-written array, and flipEnabled is set only
   * after the copy finishes.
   */
  public void setFlip(@Nullable float[] values) {
    if (values == null) {
      flipEnabled = false;
      return;
    }
    synchronized (flipInput) { uk.i_2.Z(values, flipInput); }
    flipEnabled = true;
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture texture, int w, int h) {
    // GL setup for the new surface goes to the render thread together with the texture and its
    // size.
    com.facebook.react.fabric.mounting.MountingTask viewState = new com.facebook.react.fabric.mounting.MountingTask(this, texture, w, h, 1);
    renderHandler.post(viewState);
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture s, int w, int h) {
    postRender(new PageSizeAction(this, w, h));
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture s) {
    // Returning true lets the TextureView release the SurfaceTexture itself; the queued task
    // releases the EGL surface and context on the render thread.
    renderHandler.post(new ReleaseResources(this, 1));
    return true;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture s) {}

  /**
   * aQuad is looked up on each call because shadowProgram and flipProgram are separate programs;
   * the four strip vertices cover all of clip space.
   */
  public void drawQuad(int program) {
    int aQuad = GLES20.glGetAttribLocation(program, "aQuad");
    GLES20.glEnableVertexAttribArray(aQuad);
    quadBuffer.position(0);
    GLES20.glVertexAttribPointer(aQuad, 2, GLES20.GL_FLOAT, false, 0, quadBuffer);
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
  }

  /**
   * Every program shares a pass-through vertex shader that puts aQuad straight into clip space, so
   * each fragment shader runs once per screen pixel.
   */
  public static int createProgram(String fragment) {
    int vertexShader = compile(GLES20.GL_VERTEX_SHADER,
        "#version 300 es\n            in vec2 aQuad;\n            void main() { gl_Position = vec4(aQuad, 0.0, 1.0); }\n        ");
    int fragmentShader = compile(GLES20.GL_FRAGMENT_SHADER, fragment);
    int program = GLES20.glCreateProgram();
    GLES20.glAttachShader(program, vertexShader);
    GLES20.glAttachShader(program, fragmentShader);
    GLES20.glLinkProgram(program);
    int[] status = new int[1];
    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
    GLES20.glDeleteShader(vertexShader);
    GLES20.glDeleteShader(fragmentShader);
    if (status[0] == 0) throw new IllegalStateException(GLES20.glGetProgramInfoLog(program));
    return program;
  }

  /**
   * ready is cleared first so drawFrame stops drawing, and the texture map and page keys are
   * dropped because their GL names belong to the context destroyed below.
   */
  public void releaseEgl() {
    ready = false;
    textureIds.clear();
    keyA = keyB = null;
    if (!Objects.equals(eglDisplay, EGL14.EGL_NO_DISPLAY)) {
      // The context is unbound before the surface and context are destroyed and the display is
      // terminated.
      EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
      EGL14.eglDestroySurface(eglDisplay, eglSurface);
      EGL14.eglDestroyContext(eglDisplay, eglContext);
      EGL14.eglTerminate(eglDisplay);
    }
    if (surface != null) surface.release();
    surface = null;
    eglDisplay = EGL14.EGL_NO_DISPLAY;
    eglContext = EGL14.EGL_NO_CONTEXT;
    eglSurface = EGL14.EGL_NO_SURFACE;
  }

  /**
   * Handler delivers posts in order, so render actions run one after another on the render thread.
   */
  public void postRender(PendingAction action) {
    renderHandler.post(new TaskRunnable(11, this, action));
  }

  /**
   * An error ends the frame at once. A success waits until the view has committed a frame, through
   * the frame commit callback on hardware-accelerated API 29 and later or the next animation frame
   * otherwise, and postInvalidateOnAnimation makes sure such a frame gets drawn.
   */
  public static void postResult(NativePaperView view, CallbackHolder holder, Function1 callback, @Nullable Exception error) {
    if (view.pending != holder) return;
    if (error != null) {
      view.pending = null;
      callback.invoke(error);
      return;
    }
    if (Build.VERSION.SDK_INT >= 29 && view.isHardwareAccelerated()) {
      view.getViewTreeObserver().registerFrameCommitCallback(new DeferredViewAction(view, holder, 0));
    } else {
      view.postOnAnimation(new DeferredViewAction(view, holder, 1));
    }
    view.postInvalidateOnAnimation();
  }

  /**
   * Retries on every animation frame until the SurfaceTexture timestamp reaches holder.stamp, a
   * stamp of zero or less counting as not yet set; with a stamp of 5000, a texture timestamp of
   * 4000 reschedules, while 5000 or more clears pending and calls back with null.
   */
  public void tryPresent(CallbackHolder holder) {
    if (pending != holder) return;
    if (holder.stamp <= 0) {
      postOnAnimation(new DeferredViewAction(this, holder, 2));
      return;
    }
    long latest = 0;
    android.graphics.SurfaceTexture texture = getSurfaceTexture();
    // Without a SurfaceTexture latest stays 0, below any positive stamp, so the check is retried.
    if (texture != null) latest = texture.getTimestamp();
    if (latest < holder.stamp) {
      postOnAnimation(new DeferredViewAction(this, holder, 2));
      return;
    }
    pending = null;
    holder.callback.invoke(null);
  }

  public void drawFrame(long timestampNs) {
    // Draws nothing until GL setup has marked the view ready, or after releaseEgl.
    if (!ready) return;
    GLES20.glViewport(0, 0, pageWidth, pageHeight);
    GLES20.glClearColor(0f, 0f, 0f, 0f);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    GLES20.glUseProgram(mainProgram);
    GLES20.glUniform2f(pageSizeLocation, pageWidth, pageHeight);
    GLES20.glUniform1i(texSampler0Location, 0);
    GLES20.glUniform1i(texSampler1Location, 1);
    // Mirroring reverses the winding of the page mesh, so the front-face rule flips with it.
    GLES20.glFrontFace(mirrored ? GLES20.GL_CW : GLES20.GL_CCW);
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    // frontIsFirst picks which key stays flat underneath and which turns, and reverses progress
    // for the turning page: progress 0.3 gives turning 0.3 when true and 0.7 when false.
    String first = frontIsFirst ? keyB : keyA;
    String second = frontIsFirst ? keyA : keyB;
    float turning = frontIsFirst ? progress : 1f - progress;
    drawPage(first, 0f, 0.5f, 1, null);
    // The flip path needs an enabled profile, a flip shader and single-page mode; if the turning
    // page has no texture there, nothing is drawn over the resting page.
    if (flipEnabled && flipProgram != 0 && flipMode < 2) {
      @Nullable Integer backTexture = textureIds.get(second);
      if (backTexture != null) {
        int id = backTexture;
        // Snapshot the profile under the lock so the uniforms below read one consistent set even
        // if setFlip runs meanwhile.
        synchronized (flipInput) { uk.i_2.Z(flipInput, flipOutput); }
        float mirrorValue = mirrored ? 1f : 0f;

        // Both passes are full-screen quads, so depth testing is off for them and is turned back
        // on afterwards.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);

        // 1. Draw the soft shadow with a full-screen quad
        GLES20.glUseProgram(shadowProgram);
        GLES20.glUniform2f(GLES20.glGetUniformLocation(shadowProgram, "uPage"), pageWidth, pageHeight);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(shadowProgram, "uMirror"), mirrorValue);
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(shadowProgram, "uShadow"), 1, flipOutput, 276);
        drawQuad(shadowProgram);

        // 2. Draw the back of the turning page
        GLES20.glUseProgram(flipProgram);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(flipProgram, "uTex"), 0);
        GLES20.glUniform2f(GLES20.glGetUniformLocation(flipProgram, "uPage"), pageWidth, pageHeight);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(flipProgram, "uMirror"), mirrorValue);
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(flipProgram, "uProfile"), 65, flipOutput, 0);
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(flipProgram, "uRuns"), 4, flipOutput, 260);
        Integer colorObj = paperColors.get(second);
        int paperColor = colorObj != null ? colorObj : 0xFFFFFFFF;

        float pr = Color.red(paperColor) / 255f;
        float pg = Color.green(paperColor) / 255f;
        float pb = Color.blue(paperColor) / 255f;

        GLES20.glUniform3f(GLES20.glGetUniformLocation(flipProgram, "uPaper"), pr, pg, pb);

        drawQuad(flipProgram);

        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glUseProgram(mainProgram);
      }
    } else if (flipMode >= 2) {
      // In two-page mode the resting page goes in as the under texture so the curl can show it.
      drawPage(second, turning, curlAmount, flipMode, first);
    } else {
      drawPage(second, turning, curlAmount, 1, null);
    }
    // The presentation time is attached to the frame before the swap; failure of either call
    // throws instead of skipping the frame quietly.
    if (!EGLExt.eglPresentationTimeANDROID(eglDisplay, eglSurface, timestampNs))
      throw new IllegalStateException("Cannot timestamp native paper frame");
    if (!EGL14.eglSwapBuffers(eglDisplay, eglSurface))
      throw new IllegalStateException("Native paper frame could not be presented");
  }

  public void drawPage(String key, float t, float c, int mode, @Nullable String underKey) {
    @Nullable Integer textureObj = textureIds.get(key);
    // A page with no texture in the current context is skipped.
    if (textureObj == null) return;
    int id = textureObj;
    @Nullable Integer underObj = underKey != null ? textureIds.get(underKey) : null;
    WaveformRenderer builder = pathBuilder;
    double[] page = builder.clipBoundsIn;
    builder.width = pageWidth;
    builder.height = pageHeight;
    builder.flipped = mirrored;
    builder.writeIndex = 0;
    double turn = a.a_2.j(t, 0f, 1f);
    boolean twoPage = mode >= 2;
    int count;
    // A single page turned all the way yields no geometry and draws nothing.
    if (!twoPage && turn >= 1.0) {
      count = 0;
    } else {
      // In two-page mode the turning leaf is half the width, and phaseOffset is the other half.
      double leafWidth = twoPage ? builder.width / 2 : builder.width;
      builder.phaseOffset = builder.width - leafWidth;
      // Slope of the fold line: with c = 0.5 and turn = 0 it is 0.2, with c = 0.6 it is 0, a
      // vertical fold, and every slope shrinks toward 0 as turn nears 1.
      double slope = (0.2 - (c - 0.5) * 2) * (1 - turn);
      // (scaleX, scaleY) is a unit direction: for slope 0.2 hypot is about 1.02, giving scaleY
      // about 0.98 and scaleX about 0.196.
      double hypot = Math.hypot(1.0, slope);
      builder.scaleY = 1 / hypot;
      builder.scaleX = slope / hypot;
      // The radius is 0.7 of the leaf width, shrinking by 1 - turn² in two-page mode; originX
      // slides from leafWidth at turn 0 to -radius at turn 1, so leafWidth 1000 at turn 0.5 in
      // single mode gives radius 700 and originX 150.
      double radius = 0.7 * leafWidth * (twoPage ? 1 - turn * turn : 1.0);
      builder.originX = leafWidth - (leafWidth + radius) * turn;
      builder.segmentLength = radius / CURL_SEGMENTS / hypot;
      page[0] = 0.0;
      page[1] = 0.0;
      page[2] = leafWidth;
      page[3] = 0.0;
      page[4] = leafWidth;
      double height = builder.height;
      page[5] = height;
      page[6] = 0.0;
      page[7] = height;
      if (twoPage) {
        // The facing leaf spans x from -phaseOffset to 0 at full height and is emitted before the
        // turning leaf.
        double[] facing = builder.tileSize;
        double left = facing[0] = -builder.phaseOffset;
        facing[1] = 0.0;
        facing[2] = 0.0;
        facing[3] = 0.0;
        facing[4] = 0.0;
        facing[5] = height;
        facing[6] = left;
        facing[7] = height;
        builder.fixOrientation(facing, 4, false);
      }
      // An unturned page is emitted flat; a segment length below 1e-6 is emitted as one piece with
      // the curl flag instead of 64 degenerate strips.
      if (turn <= 0.0) {
        builder.fixOrientation(page, 4, false);
        count = builder.writeIndex / FLOATS_PER_VERTEX;
      } else if (builder.segmentLength < 1e-06) {
        builder.fixOrientation(page, 4, true);
        count = builder.writeIndex / FLOATS_PER_VERTEX;
      } else {
        // One clipped piece per curl segment, plus the pieces at either end of the curl.
        double[] clipped = builder.minInShader;
        // The piece before the curl, cut at offset 0.
        builder.fixOrientation(clipped, builder.clipPolygon(builder.clipBoundsIn, 4, 0.0, false, clipped), true);
        int segment = 0;
        while (segment < CURL_SEGMENTS) {
          // Each strip is the page cut beyond segment * segmentLength, then cut again before
          // (segment + 1) * segmentLength.
          int clippedCount = builder.clipPolygon(builder.clipBoundsIn, 4, segment * builder.segmentLength, true, builder.minInShader);
          double[] strip = builder.clipBoundsOut;
          double[] source = builder.minInShader;
          segment++;
          builder.fixOrientation(strip, builder.clipPolygon(source, clippedCount, segment * builder.segmentLength, false, strip), true);
        }
        double[] rest = builder.minInShader;
        // The piece beyond the whole curl, past CURL_SEGMENTS * segmentLength.
        builder.fixOrientation(rest, builder.clipPolygon(builder.clipBoundsIn, 4, CURL_SEGMENTS * builder.segmentLength, true, rest), true);
        // Each fixOrientation call appends to builder.buffer, so writeIndex / 6 counts the
        // vertices of all pieces together.
        count = builder.writeIndex / FLOATS_PER_VERTEX;
      }
    }
    if (count == 0) return;
    vertexBuffer.position(0);
    vertexBuffer.put(builder.buffer, 0, builder.writeIndex);
    vertexBuffer.position(0);
    // A resting page (t <= 0) is sampled with GL_NEAREST, a moving one with GL_LINEAR.
    int filter = t <= 0 ? GLES20.GL_NEAREST : GLES20.GL_LINEAR;
    // hasBack tells the shader whether texture unit 1 holds an under page; the active unit returns
    // to 0 so the page's own texture binds there.
    GLES20.glUniform1f(hasBackLocation, underObj != null ? 1f : 0f);
    if (underObj != null) {
      GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
      GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, underObj);
      GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, filter);
      GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, filter);
      GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, filter);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, filter);
    vertexBuffer.position(0);
    // All three attributes read one buffer with a 24-byte stride, starting at floats 0, 2 and 5.
    GLES20.glVertexAttribPointer(
        positionLocation,
        2,
        GLES20.GL_FLOAT,
        false,
        FLOATS_PER_VERTEX * Float.BYTES,
        vertexBuffer);
    vertexBuffer.position(2);
    GLES20.glVertexAttribPointer(
        normalLocation,
        3,
        GLES20.GL_FLOAT,
        false,
        FLOATS_PER_VERTEX * Float.BYTES,
        vertexBuffer);
    vertexBuffer.position(5);
    GLES20.glVertexAttribPointer(
        shadeLocation,
        1,
        GLES20.GL_FLOAT,
        false,
        FLOATS_PER_VERTEX * Float.BYTES,
        vertexBuffer);
    GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, count);
  }
}

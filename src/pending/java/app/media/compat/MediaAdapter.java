/*
 * Bundles many unrelated behaviours into one class. Each constructor picks a typeId and fills the
 * two untyped slots, primary and secondary, and every method casts those slots to the types its
 * feature needs, so a method only works on an instance built by the matching constructor. The
 * features are X.509 chain verification with a cache of system roots, WebVTT cue and CSS style
 * parsing, MPEG-TS program association parsing, and protobuf annotation loading through
 * SerializerProtocol and DispatchHolder. They also include media-session queue and playback
 * queries, pooled bitmap allocation, renderer list construction, view bound searches, update and
 * rollback selection, and HTTP callbacks that branch on typeId.
 */
package app.media.compat;

import app.actionmode.ActionModeWrapper;
import app.actionmode.CompatActionMode;
import app.analytics.EventTime;
import app.appcompat.CompatDelegate;
import app.appcompat.FadeListener;
import app.audio.AudioRenderer;
import app.audio.AudioSink;
import app.audio.AudioSinkBuilder;
import app.audioproc.AudioProcessor;
import app.bits.BitReader;
import app.bridge.BridgePromise;
import app.bytes.PooledByteStreams;
import app.certs.CertChecks;
import app.codec.CodecFactory;
import app.codec.ImageRenderer;
import app.collection.SimpleMap;
import app.collections.CollectionSizes;
import app.collections.EmptyReadOnlyList;
import app.compat.CompatUtils;
import app.delegate.ActionMenu;
import app.dispatch.DelegateHolder;
import app.delegate.MenuWrapper;
import app.descriptors.AnnotationDescriptor;
import app.directives.RollbackDirective;
import app.dispatch2.ContextBoundProvider;
import app.dispatch2.DispatchHolder;
import app.dispatch2.PathUtils;
import app.dispatch2.ScrollState;
import app.dispatch2.TaskExecutor;
import app.dispatch2.TaskRunnable;
import app.enums.KindOrdinals;
import app.extractor.OutputSink;
import app.filesystem.task.FileTaskModule;
import app.filesystem.task.TaskLog;
import app.http.FatalErrors;
import app.http.HttpCall;
import app.http.ParsedResponse;
import app.http.ResponseCallback;
import app.http.ResponseConverter;
import app.json.JsonFormat;
import app.layout.BoundFlags;
import app.lazy.SynchronizedLazy;
import app.media2.AnnotationLoader;
import app.media2.ClassContainer;
import app.media2.ConstantLoader;
import app.mediacommon.FlagSet;
import app.mediacommon.ParseFailure;
import app.mediasession.AlphaHolder;
import app.mediasession.AudioAttributesImpl;
import app.mediasession.AudioAttributesWrapper;
import app.mediasession.MediaSessionHolder;
import app.mediasession.MediaSessionHolderApi29;
import app.mediasession.PlaybackInfoSnapshot;
import app.mediasession.PlaybackStateSnapshot;
import app.mediasession.QueueItemDescription;
import app.mediasession.SessionBinder;
import app.mediasession.SessionToken;
import app.mediasession.TransportControlsApi29;
import app.mediasession.TransportControlsCompat;
import app.mediautil.ByteReader;
import app.mediautil.Checks;
import app.mediautil.ColorParser;
import app.mediautil.DeviceInfo;
import app.mediautil.HandlerCallback;
import app.mediautil.MediaLog;
import app.mediautil.ResultConsumer;
import app.mediautil.TimeAdjuster;
import app.metadata.MetadataRenderer;
import app.module.ModuleDescriptor;
import app.names.NameResolver;
import app.net.HttpCallback;
import app.net.HttpResponse;
import app.net.ResponseBody;
import app.netcall.Call;
import app.playback.PlaybackTarget;
import app.pool.BitmapPool;
import app.pool.MemoryPool;
import app.proto.AnnotationProto;
import app.proto.AnnotationValueProto;
import app.proto.ConstructorProto;
import app.proto.EnumEntryProto;
import app.proto.FunctionProto;
import app.proto.PropertyProto;
import app.proto.TypeParameterProto;
import app.proto.TypeProto;
import app.proto.ValueParameterProto;
import app.protobase.ProtoMessage;
import app.protobuf.ProtoExtensions;
import app.protocol.SerializerProtocol;
import app.recycler.LayoutHelper;
import app.reference.TypeReference;
import app.refs.TraceEventHandle;
import app.render.EventListener;
import app.render.MediaRenderer;
import app.runtime.Intrinsics;
import app.serial.FormatHolder;
import app.serialization.Deserializer;
import app.storage.DelegatingAdapter;
import app.subtitle.OutputOptions;
import app.subtitle.SubtitleParser;
import app.tasks.LazyValueProvider;
import app.tasks.ProtoContainer;
import app.text.TextRenderer;
import app.time.DateTimeParseError;
import app.time.InstantResult;
import app.time.InstantValue;
import app.time.MessageText;
import app.track.TrackIds;
import app.ts.SectionPayloadHandler;
import app.ts.SectionReader;
import app.ts.TransportStreamReader;
import app.tsreader.PmtReader;
import app.types.TypeRef;
import app.updatedb.UpdateRecord;
import app.updates.UpdatesConfig;
import app.util.AppUtils;
import app.video.FrameSink;
import app.video.VideoRenderer;
import app.video.VideoRendererBuilder;
import app.webvtt.CssParser;
import app.webvtt.CssStyle;
import app.webvtt.CueInfo;
import app.webvtt.CueParser;
import app.webvtt.WebvttHeader;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.b_2;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;

import androidx.core.view.c1_2;
import androidx.core.view.v0_2;

import com.facebook.imageutils.BitmapUtil;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

import org.chromium.net.AndroidCertVerifyResult;
import org.chromium.net.impl.d0_2;
import org.chromium.net.impl.e0;
import org.chromium.net.impl.k0_2;
import org.chromium.net.impl.w_2;
import org.chromium.net.impl.z_2;
import org.json.JSONObject;

/**
 * Implements several callback and loader interfaces at once. Which interface methods make sense
 * depends on what the chosen constructor stored in primary and secondary. Only onResponse and
 * onFailure read typeId at runtime, taking the HTTP-call path for 4 and the bridge-promise path
 * otherwise.
 */
public final class MediaAdapter implements HttpCallback, ResponseConverter, InstantResult, e0, AnnotationLoader,
      ConstantLoader, SubtitleParser, SectionPayloadHandler {
   // Selects which of the merged behaviours this instance provides.
   public final int typeId;
   /**
    * First slot. Its type depends on the constructor: for example the known-roots HashSet for
    * certificate checks, the SerializerProtocol for annotation loading, or the MediaSessionHolder
    * for session calls.
    */
   public Object primary;
   /**
    * Second slot, paired with primary. For example it holds the X509TrustManagerExtensions, the
    * DispatchHolder, the CssParser or the CodecFactory, depending on the constructor used.
    */
   public Object secondary;

   /**
    * Takes the second slot before the first. Callers must pass arguments in that order so that
    * primary and secondary land where the typed methods expect them.
    */
   public MediaAdapter(int typeId, Object second, Object first) {
      this.typeId = typeId;
      this.secondary = second;
      this.primary = first;
   }

   /**
    * Same as the other generic constructor but with first and second in natural order.
    */
   public MediaAdapter(Object first, Object second, int typeId, boolean unused) {
      this.typeId = typeId;
      this.primary = first;
      this.secondary = second;
   }

   /**
    * Builds the certificate-verification variant. primary becomes an empty cache of (subject,
    * public key) pairs already confirmed as system roots, and secondary becomes the wrapped
    * platform trust manager, or null if none could be wrapped.
    */
   public MediaAdapter(KeyStore keyStore) throws KeyStoreException, NoSuchAlgorithmException {
      this.typeId = 2;
      this.primary = new HashSet<>();
      // Initialising the factory with the given KeyStore makes its trust managers trust that
      // store's anchors. With a null store, the factory falls back to its default anchors under
      // standard JSSE rules.
      TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      factory.init(keyStore);

      TrustManager[] trustManagers;
      // A runtime failure here is rethrown as KeyStoreException, so callers only need to handle
      // the checked exception the constructor already declares.
      try {
         trustManagers = factory.getTrustManagers();
      } catch (RuntimeException e) {
         Log.e("cn_X509Util", "TrustManagerFactory.getTrustManagers() unexpectedly threw: %s", e);
         throw new KeyStoreException(e);
      }

      // Scans the trust managers in order and keeps the first X509TrustManager that
      // X509TrustManagerExtensions accepts. Managers of other types, or ones that throw
      // IllegalArgumentException, are skipped.
      int count = trustManagers.length;
      int index = 0;

      X509TrustManagerExtensions extensions;
      while(true) {
         if (index >= count) {
            Log.e("cn_X509Util", "Could not find suitable trust manager");
            extensions = null;
            break;
         }

         TrustManager manager = trustManagers[index];
         if (manager instanceof X509TrustManager) {
            try {
               extensions = new X509TrustManagerExtensions((X509TrustManager)manager);
               break;
            } catch (IllegalArgumentException e) {
               Log.e("cn_X509Util", "Error creating trust manager (" + manager.getClass().getName() + "): " + e.toString());
            }
         }

         ++index;
      }

      // A null value here means verifyCertChain will return status -1 after its parsing and
      // validity checks, because there is no trust manager to consult.
      this.secondary = extensions;
   }

   public MediaAdapter(FrameSink sink) {
      this.typeId = 8;
      this.secondary = sink;
   }

   /**
    * secondary is a SynchronizedLazy over a LazyValueProvider that is given this adapter. Its
    * value is computed on first access rather than in the constructor.
    */
   public MediaAdapter(List list) {
      this.typeId = 1;
      this.primary = list;
      // Passing this lets the provider read primary, the list, when it eventually computes.
      LazyValueProvider provider = new LazyValueProvider(8, this);
      this.secondary = new SynchronizedLazy(provider);
   }

   /**
    * Stores the context and a CodecFactory built from it; createRenderers later shares this
    * factory between the video and audio renderers.
    */
   public MediaAdapter(Context context) {
      this.typeId = 20;
      this.primary = context;
      this.secondary = new CodecFactory(context);
   }

   /**
    * secondary is a synchronized HashSet, so concurrent add and remove on the set itself are
    * serialized on the set's own monitor.
    */
   public MediaAdapter(Context context, SessionToken token) {
      this.typeId = 19;
      this.secondary = Collections.synchronizedSet(new HashSet<>());
      // From API 29 the Api29 holder subclass is used. Every session method casts primary to
      // MediaSessionHolder, so both branches must stay assignable to that type.
      if (Build.VERSION.SDK_INT >= 29) {
         this.primary = new MediaSessionHolderApi29(context, token);
      } else {
         this.primary = new MediaSessionHolder(context, token);
      }
   }

   /**
    * Captures the constructing thread alongside the value, so later code can compare against the
    * thread that created the adapter.
    */
   public MediaAdapter(Object value) {
      this.typeId = 16;
      this.primary = value;
      this.secondary = Thread.currentThread();
   }

   /**
    * Holds the error text and the raw input for toInstant, which turns them into a
    * DateTimeParseError. error is null-checked up front, but input may be null.
    */
   public MediaAdapter(String error, String input) {
      this.typeId = 7;
      Intrinsics.checkNotNullParameter("error", error);
      this.primary = error;
      this.secondary = input;
   }

   /**
    * Wraps the library names in an unmodifiable view. Callers cannot change the list through this
    * adapter, but the view still reflects later changes made to the ArrayList passed in.
    */
   public MediaAdapter(String abi, ArrayList libraries) {
      this.typeId = 3;
      this.primary = abi;
      this.secondary = Collections.unmodifiableList(libraries);
   }

   /**
    * The Handler runs on the given looper and routes messages to a HandlerCallback bound to this
    * adapter, so message handling happens on that looper's thread.
    */
   public MediaAdapter(PlaybackTarget target, Looper looper) {
      this.typeId = 18;
      this.secondary = target;
      this.primary = new Handler(looper, new HandlerCallback(1, this));
   }

   /**
    * closeableReferenceFactory is checked for null immediately. allocateBitmap later reads its
    * holder to wrap each pooled bitmap.
    */
   public MediaAdapter(BitmapPool pool, TypeReference closeableReferenceFactory) {
      this.typeId = 0;
      Intrinsics.checkNotNullParameter("closeableReferenceFactory", closeableReferenceFactory);
      this.primary = pool;
      this.secondary = closeableReferenceFactory;
   }

   /**
    * Pairs a memory pool with the byte-stream helper; a null pooledByteStreams fails at
    * construction rather than on first use.
    */
   public MediaAdapter(MemoryPool pool, PooledByteStreams pooledByteStreams) {
      this.typeId = 5;
      Intrinsics.checkNotNullParameter("pooledByteStreams", pooledByteStreams);
      this.primary = pool;
      this.secondary = pooledByteStreams;
   }

   /**
    * Snapshots the EventTime for each event present in the flag set. The result is a SparseArray
    * keyed by event, in the same order as the flags.
    */
   public MediaAdapter(FlagSet flags, SparseArray eventTimes) {
      this.typeId = 21;
      this.primary = flags;
      SparseBooleanArray flagArray = flags.flags;
      SparseArray times = new SparseArray<>(flagArray.size());

      // An event missing from eventTimes is stored with a null EventTime, because SparseArray.get
      // returns null for absent keys.
      for(int index = 0; index < flagArray.size(); ++index) {
         int event = flags.get(index);
         EventTime eventTime = (EventTime)eventTimes.get(event);
         times.append(event, eventTime);
      }

      // The map is built once here, so later changes to eventTimes are not reflected.
      this.secondary = times;
   }

   /**
    * Keeps one BoundFlags object as scratch space. isViewInBounds and findNextMatchingView
    * overwrite its fields on every call, so concurrent calls on the same instance would interfere.
    */
   public MediaAdapter(LayoutHelper helper) {
      this.typeId = 24;
      this.primary = helper;
      BoundFlags boundFlags = new BoundFlags();
      boundFlags.flags = 0;
      this.secondary = boundFlags;
   }

   /**
    * Keeps a 4-byte BitReader reused for each program entry of a program association section. Each
    * entry is exactly 4 bytes: a 16-bit program number, 3 reserved bits and a 13-bit PID.
    */
   public MediaAdapter(TransportStreamReader reader) {
      this.typeId = 15;
      this.secondary = reader;
      // The scratch array is refilled by parseTransportPackets before every read, and the position
      // is reset to 0 each time.
      this.primary = new BitReader(4, new byte[4]);
   }

   /**
    * Stores the holder and the result callback. isUpdateApplicable reads the updates configuration
    * from that callback.
    */
   public MediaAdapter(AlphaHolder holder, ResultCallback callback, AppUtils utils) {
      this.typeId = 11;
      this.primary = holder;
      this.secondary = callback;
   }

   /**
    * primary holds the protocol, whose extension keys select which annotation list to read.
    * secondary holds a DispatchHolder that turns each AnnotationProto into a descriptor. Both
    * loaders depend on this pair.
    */
   public MediaAdapter(ModuleDescriptor module, TaskExecutor executor, SerializerProtocol protocol) {
      this.typeId = 13;
      Intrinsics.checkNotNullParameter("module", module);
      Intrinsics.checkNotNullParameter("protocol", protocol);
      this.primary = protocol;
      this.secondary = new DispatchHolder(module, executor);
   }

   /**
    * typeId 23 leaves both slots null. Any other id prepares the ByteReader and CssParser that
    * parseWebVttCues reuses on every call.
    */
   public MediaAdapter(int typeId) {
      this.typeId = typeId;
      switch(typeId) {
      // With both slots null, any method that casts them would hit a null value, so this variant
      // supports only the methods that need neither slot.
      case 23:
         return;
      default:
         this.primary = new ByteReader();
         this.secondary = new CssParser();
      }
   }

   /**
    * Reads a binary list of native library names for one ABI. The format is one arch byte, a
    * big-endian unsigned 16-bit count, then for each name an unsigned 16-bit length followed by
    * that many UTF-8 bytes.
    */
   public static MediaAdapter readArchList(InputStream input) throws IOException {
      DataInputStream data = new DataInputStream(input);
      // An arch id outside 1..4 throws RuntimeException before anything else is read, so the
      // stream is left just past that byte.
      byte archId = data.readByte();
      String abi;
      switch(archId) {
      case 1:
         abi = "arm64-v8a";
         break;
      case 2:
         abi = "armeabi-v7a";
         break;
      case 3:
         abi = "x86_64";
         break;
      case 4:
         abi = "x86";
         break;
      default:
         throw new RuntimeException(PathUtils.concatInt(archId, "Unrecognized arch id: "));
      }

      // Masking with 0xffff reads the short as unsigned. A stored 0xFFFF becomes 65535 instead of
      // -1, which would otherwise skip the loop.
      int count = data.readShort() & '\uffff';
      ArrayList names = new ArrayList();

      for(int index = 0; index < count; ++index) {
         // Example: after arch byte 1 and count 0x0001, the bytes 00 03 61 62 63 yield one name
         // "abc", and the result pairs "arm64-v8a" with ["abc"]. readFully throws EOFException if
         // the stream ends early.
         byte[] bytes = new byte[data.readShort() & '\uffff'];
         data.readFully(bytes);
         names.add(new String(bytes, StandardCharsets.UTF_8));
      }

      // The ArrayList is wrapped unmodifiable by the String and ArrayList constructor, and the
      // result gets typeId 3.
      return new MediaAdapter(abi, names);
   }

   /**
    * Requires primary to be a MediaSessionHolder, as set by the session constructor. On API 29 and
    * above it returns the Api29 wrapper around the same platform controls.
    */
   public TransportControlsCompat createTransportControls() {
      MediaController.TransportControls controls = ((MediaSessionHolder)this.primary).controller.getTransportControls();
      if (Build.VERSION.SDK_INT >= 29) {
         return new TransportControlsApi29(11, controls);
      }
      return new TransportControlsCompat(11, controls);
   }

   /**
    * Loads the parent and child edges into the shared BoundFlags, sets the fixed flag mask, and
    * returns whatever matches() decides for that combination.
    */
   public boolean isViewInBounds(View view) {
      BoundFlags boundFlags = (BoundFlags)this.secondary;
      LayoutHelper helper = (LayoutHelper)this.primary;
      int parentStart = helper.getParentStart();
      int parentEnd = helper.getParentEnd();
      int childStart = helper.getChildStart(view);
      int childEnd = helper.getChildEnd(view);
      boundFlags.parentStart = parentStart;
      boundFlags.parentEnd = parentEnd;
      boundFlags.childStart = childStart;
      boundFlags.childEnd = childEnd;
      // Fixed mask passed to BoundFlags.matches; isViewInBounds uses no other mask.
      boundFlags.flags = 24579;
      return boundFlags.matches();
   }

   /**
    * Delegates to the DispatchHolder in secondary. Every annotation loader below passes each proto
    * through here, so they all need the typeId 13 constructor.
    */
   public AnnotationDescriptor resolveMemberName(AnnotationProto proto, NameResolver nameResolver) {
      Intrinsics.checkNotNullParameter("proto", proto);
      Intrinsics.checkNotNullParameter("nameResolver", nameResolver);
      return ((DispatchHolder)this.secondary).readAnnotation(proto, nameResolver);
   }

   /**
    * Tears down a compat action mode. It notifies the wrapped platform callback, cancels the
    * pending popup runnable, replaces any running animation on the action-mode view, clears the
    * mode and refreshes insets and back handling.
    */
   public void finishActionMode(CompatActionMode mode) {
      DelegatingAdapter wrapper = (DelegatingAdapter)this.primary;
      ((ActionMode.Callback)wrapper.first).onDestroyActionMode(wrapper.getOrCreateWrapper(mode));
      // The popup runnable is removed only when a popup exists, so a mode without a popup skips
      // the decor-view call.
      CompatDelegate delegate = (CompatDelegate)this.secondary;
      if (delegate.actionModePopup != null) {
         delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
      }

      // Any earlier fadeAnimation is acted on before a new one is created, so at most one
      // animation object is tracked in fadeAnimation. The FadeListener bound to this adapter is
      // attached to the new one.
      if (delegate.actionModeView != null) {
         c1_2 previousAnimation = delegate.fadeAnimation;
         if (previousAnimation != null) {
            previousAnimation.b();
         }

         c1_2 fadeOut = v0_2.b(delegate.actionModeView);
         fadeOut.a(0.0F);
         delegate.fadeAnimation = fadeOut;
         fadeOut.d(new FadeListener(2, this));
      }

      // actionMode is cleared before the insets request and the back-callback update, so both of
      // those already see no active mode.
      delegate.actionMode = null;
      View subDecor = delegate.subDecor;
      WeakHashMap animators = v0_2.a;
      // Requests a fresh inset pass on the sub-decor so layout reflects the mode ending.
      subDecor.requestApplyInsets();
      delegate.updateBackCallbackState();
   }

   /**
    * Refreshes insets first, then asks the platform callback to prepare using a wrapped mode and a
    * wrapped menu.
    */
   public boolean prepareActionMode(CompatActionMode mode, Menu menu) {
      View subDecor = ((CompatDelegate)this.secondary).subDecor;
      WeakHashMap animators = v0_2.a;
      subDecor.requestApplyInsets();
      DelegatingAdapter wrapper = (DelegatingAdapter)this.primary;
      ActionMode.Callback callback = (ActionMode.Callback)wrapper.first;
      ActionModeWrapper modeWrapper = wrapper.getOrCreateWrapper(mode);
      // SimpleMap caches one MenuWrapper per raw menu, so repeated prepare calls for the same Menu
      // hand the callback the same wrapper object.
      SimpleMap menus = (SimpleMap)wrapper.fourth;
      Menu wrappedMenu = (Menu)menus.get(menu);
      // The raw menu must be an ActionMenu, or this cast throws on the first uncached menu.
      if (wrappedMenu == null) {
         wrappedMenu = new MenuWrapper((Context)wrapper.second, (ActionMenu)menu);
         menus.put(menu, wrappedMenu);
      }

      return callback.onPrepareActionMode(modeWrapper, wrappedMenu);
   }

   /**
    * Sends a remove-queue-item command to the session with the description converted to a
    * parcelable.
    */
   public void removeQueueItem(QueueItemDescription description) {
      MediaSessionHolder holder = (MediaSessionHolder)this.primary;
      // Bit 4L of the controller flags gates queue commands. Without it the call throws
      // UnsupportedOperationException and sends nothing.
      if ((holder.controller.getFlags() & 4L) == 0L) {
         throw new UnsupportedOperationException("This session doesn't support queue management operations");
      }
      Bundle arguments = new Bundle();
      arguments.putParcelable("android.support.v4.media.session.command.ARGUMENT_MEDIA_DESCRIPTION", CompatUtils.toParcelable(description, MediaDescriptionCompat.CREATOR));
      holder.controller.sendCommand("android.support.v4.media.session.command.REMOVE_QUEUE_ITEM", arguments, null);
   }

   /**
    * Decides whether candidate should replace the launched update. A missing candidate, or one
    * failing the b_2.y check against filters, is rejected. A missing or failing launched update
    * always yields true. Otherwise source mismatches and commit times decide.
    */
   public boolean isUpdateApplicable(UpdateRecord candidate, UpdateRecord launched, JSONObject filters) {
      UpdatesConfig config = (UpdatesConfig)((ResultCallback)this.secondary).config;
      Map requestHeaders = config.requestHeaders;
      Uri updateUrl = config.updateUrl;
      // The candidate must exist and pass the check; if either fails, the method falls to return
      // false.
      if (candidate != null && b_2.y(candidate, filters)) {
         // If launched is null or fails the check, this block is skipped and the method returns
         // true.
         if (launched != null && b_2.y(launched, filters)) {
            Uri candidateUrl = candidate.url;
            // A candidate whose stored URL differs from the configured update URL is rejected,
            // even if it is newer.
            if (candidateUrl != null && !candidateUrl.equals(updateUrl)) {
               return false;
            }
            Map candidateHeaders = candidate.headers;
            if (candidateHeaders != null && !candidateHeaders.equals(requestHeaders)) {
               return false;
            }
            Uri launchedUrl = launched.url;
            // If the launched update came from a different URL or header set than the current
            // config, the matching candidate wins outright and control reaches return true. Only
            // when both sources match does commit time decide, and equal times give false.
            if (launchedUrl == null || launchedUrl.equals(updateUrl)) {
               Map launchedHeaders = launched.headers;
               if (launchedHeaders == null || launchedHeaders.equals(requestHeaders)) {
                  return candidate.commitTime.after(launched.commitTime);
               }
            }
         }

         // Reached when launched is unusable or came from a different source.
         return true;
      }
      return false;
   }

   /**
    * Same shape as isUpdateApplicable, for a rollback directive. The embedded update must pass the
    * filter check; a missing or failing launched update makes the directive apply; otherwise the
    * directive must be strictly newer.
    */
   public boolean isDirectiveApplicable(RollbackDirective directive, UpdateRecord embeddedUpdate, UpdateRecord launched, JSONObject filters) {
      Intrinsics.checkNotNullParameter("directive", directive);
      Intrinsics.checkNotNullParameter("embeddedUpdate", embeddedUpdate);
      if (!b_2.y(embeddedUpdate, filters)) {
         return false;
      }
      // Null launched short-circuits before b_2.y is called with it.
      if (launched == null || !b_2.y(launched, filters)) {
         return true;
      }
      // Example: a directive commitTime one second after launched.commitTime gives true; equal
      // times give false, because after is strict.
      return directive.commitTime.after(launched.commitTime);
   }

   /**
    * Verifies a DER-encoded chain, leaf first. It parses the certificates, checks the leaf's
    * validity and key usage, validates through the platform trust manager, and then checks whether
    * the verified root is a system anchor. Failures map to distinct negative statuses.
    */
   public AndroidCertVerifyResult verifyCertChain(byte[][] certChain, String authType, String host, byte[] ocspResponse, byte[] sctList) throws KeyStoreException, NoSuchAlgorithmException, CertificateException {
      // A null or empty chain, or a null leaf, skips everything and reaches the
      // IllegalArgumentException at the end.
      if (certChain != null && certChain.length != 0) {
         boolean isIssuedByKnownRoot = false;
         if (certChain[0] != null) {
            ArrayList certificates = new ArrayList<>();
            int index;
            try {
               // Only a leaf that fails to parse aborts, with -5. Intermediates that fail to parse
               // are logged and dropped, so the chain passed on may be shorter than certChain.
               byte[] encoded = certChain[0];
               certificates.add((X509Certificate)((CertificateFactory)ScrollState.getInstance().certificateFactory)
                     .generateCertificate(new ByteArrayInputStream(encoded)));
               index = 1;
            } catch (CertificateException e) {
               return new AndroidCertVerifyResult(-5);
            }

            // index starts at 1 because the leaf was already added.
            for(; index < certChain.length; ++index) {
               try {
                  byte[] encoded = certChain[index];
                  certificates.add((X509Certificate)((CertificateFactory)ScrollState.getInstance().certificateFactory)
                        .generateCertificate(new ByteArrayInputStream(encoded)));
               } catch (CertificateException e) {
                  Log.w("cn_X509Util", "intermediate " + index + " failed parsing");
               }
            }

            // chain[0] is always the parsed leaf here, because a leaf parse failure returned
            // earlier.
            X509Certificate[] chain = (X509Certificate[])certificates.toArray(new X509Certificate[certificates.size()]);

            try {
               // An expired leaf returns -3, a not-yet-valid leaf -4, and a key-usage rejection
               // -6. Any other CertificateException from these checks returns -1.
               chain[0].checkValidity();
               if (!CertChecks.verifyKeyUsage(chain[0])) {
                  return new AndroidCertVerifyResult(-6);
               }
            } catch (CertificateExpiredException e) {
               return new AndroidCertVerifyResult(-3);
            } catch (CertificateNotYetValidException e) {
               return new AndroidCertVerifyResult(-4);
            } catch (CertificateException e) {
               return new AndroidCertVerifyResult(-1);
            }

            // A null trust manager, from the KeyStore constructor finding none, leads to the -1
            // return below.
            X509TrustManagerExtensions trustManager = (X509TrustManagerExtensions)this.secondary;
            if (trustManager != null) {
               List verifiedChain;
               try {
                  // A CertificateException from trust validation returns -2 and logs the message.
                  // On success, verifiedChain is the trust manager's view of the chain.
                  verifiedChain = CertChecks.checkServerTrusted(trustManager, chain, authType, host, ocspResponse, sctList);
               } catch (CertificateException e) {
                  Log.i("cn_X509Util", "Failed to validate the certificate chain, error: ".concat(String.valueOf(e.getMessage())));
                  return new AndroidCertVerifyResult(-2);
               }

               findRoot: {
                  // The last element of the verified chain is treated as the root. An empty list
                  // leaves isIssuedByKnownRoot false.
                  if (verifiedChain.size() > 0) {
                     // Taking the last element relies on the verified chain being ordered from
                     // leaf to root.
                     X509Certificate root = (X509Certificate)verifiedChain.get(verifiedChain.size() - 1);
                     KeyStore systemKeyStore = (KeyStore)ScrollState.getInstance().systemKeyStore;
                     if (systemKeyStore != null) {
                        // The cache key is the subject plus public key, so two roots with the same
                        // name but different keys are cached separately.
                        Pair key = new Pair<>(root.getSubjectX500Principal(), root.getPublicKey());
                        HashSet knownRoots = (HashSet)this.primary;
                        // A cache hit skips the file lookup and goes straight to marking the root
                        // as known.
                        if (!knownRoots.contains(key)) {
                           // System anchors are stored as files named after the subject hash, like OpenSSL does.
                           X500Principal subject = root.getSubjectX500Principal();
                           // Takes the MD5 of the DER-encoded subject name; only its first four
                           // bytes are used for the hash string.
                           byte[] digest = MessageDigest.getInstance("MD5").digest(subject.getEncoded());
                           char[] hashChars = new char[8];
                           // Writes digest bytes 3, 2, 1, 0 as hex, low byte first. Example: a
                           // digest starting 12 34 56 78 gives "78563412".
                           for(int i = 0; i < 4; ++i) {
                              byte value = digest[3 - i];
                              char[] hexDigits = CertChecks.HEX_DIGITS;
                              // Masking with 0xf after the shift discards the sign extension of a
                              // negative byte. For example, 0xAB gives high digit 'a', not a
                              // negative index.
                              char high = hexDigits[value >> 4 & 0xf];
                              int offset = i + i;
                              hashChars[offset] = high;
                              hashChars[offset + 1] = hexDigits[value & 0xf];
                           }

                           String hash = new String(hashChars);
                           int suffix = 0;
                           // Tries the aliases hash.0, hash.1 and so on. The first missing file
                           // ends the search with the root not known; a matching anchor is cached
                           // and ends the loop.
                           while(true) {
                              String alias = hash + "." + suffix;
                              // The file check runs before the KeyStore lookup, so a suffix with
                              // no file never reaches the store.
                              if (!new File((File)ScrollState.getInstance().systemCertDirectory, alias).exists()) {
                                 break findRoot;
                              }

                              // System anchors are looked up under the "system:" alias prefix. A
                              // null result just moves on to the next suffix.
                              Certificate anchor = systemKeyStore.getCertificate("system:".concat(alias));
                              if (anchor != null) {
                                 if (!(anchor instanceof X509Certificate)) {
                                    Log.e("cn_X509Util", "Anchor " + alias + " not an X509Certificate: " + anchor.getClass().getName());
                                 } else {
                                    X509Certificate anchorCertificate = (X509Certificate)anchor;
                                    // Both subject and public key must match. A certificate that
                                    // only shares the hash-named file is skipped and the next
                                    // suffix is tried.
                                    if (root.getSubjectX500Principal().equals(anchorCertificate.getSubjectX500Principal())
                                          && root.getPublicKey().equals(anchorCertificate.getPublicKey())) {
                                       knownRoots.add(key);
                                       break;
                                    }
                                 }
                              }

                              ++suffix;
                           }
                        }

                        // Reached on a cache hit or after a matching anchor was found and cached.
                        // A missing file breaks out of findRoot first and never gets here.
                        isIssuedByKnownRoot = true;
                     }
                  }
               }

               // Success result: the trust status of the root plus the verified chain as the trust
               // manager returned it.
               return new AndroidCertVerifyResult(isIssuedByKnownRoot, verifiedChain);
            }

            // Reached only when no trust manager was available.
            return new AndroidCertVerifyResult(-1);
         }
      }

      // Covers a null array, an empty array and a null leaf alike. The message includes
      // deepToString of the array.
      throw new IllegalArgumentException("Expected non-null and non-empty certificate chain passed as |certChain|. |certChain|="
            .concat(String.valueOf(Arrays.deepToString(certChain))));
   }

   /**
    * Handles one step of a channel read for the request in primary, using the buffer in secondary.
    * If data arrives, it posts onReadCompleted; if the stream ended, it closes the channel and,
    * once, fires the disconnect and onSucceeded callbacks.
    */
   @Override
   public void a() throws IOException {
      d0_2 request = (d0_2)this.primary;
      ByteBuffer buffer = (ByteBuffer)this.secondary;
      ReadableByteChannel channel = request.m;
      DelegatingAdapter adapter = request.a_2;
      int read;
      // A request with no channel is treated as end of stream, so its completion path runs without
      // reading.
      if (channel != null) {
         ++request.v;
         read = channel.read(buffer);
      } else {
         read = -1;
      }

      // Any result except -1, including 0 bytes, posts onReadCompleted with the same buffer.
      if (read != -1) {
         k0_2 executor = request.n;
         adapter.postRequestCallback(new TaskRunnable(adapter, executor, buffer, 12), "onReadCompleted");
         return;
      }

      // The channel field is read again here rather than reusing the earlier local.
      Channel openChannel = request.m;
      if (openChannel != null) {
         openChannel.close();
      }

      // Only the caller whose compare-and-set moves the state from 5 to 7 fires fireDisconnect and
      // onSucceeded, so a second end-of-stream call does not repeat them.
      if (request.f.compareAndSet(5, 7)) {
         request.g(new w_2(request, 0), "fireDisconnect");
         k0_2 executor = request.n;
         adapter.postTerminalCallback(new z_2(adapter, executor, 0), "onSucceeded");
      }
   }

   /**
    * Reads the enum-entry annotation extension and resolves each entry through resolveMemberName,
    * using the container's name resolver.
    */
   @Override
   public List loadEnumEntryAnnotations(ProtoContainer container, EnumEntryProto proto) {
      Intrinsics.checkNotNullParameter("container", container);
      // A missing extension yields null and is replaced with the empty list, so the result is
      // never null.
      Iterable annotations = (List)proto.getExtension(((SerializerProtocol)this.primary).enumEntryAnnotation);
      if (annotations == null) {
         annotations = EmptyReadOnlyList.INSTANCE;
      }

      // sizeOrDefault sizes the result from the source collection, with 10 as the fallback
      // capacity.
      ArrayList result = new ArrayList<>(CollectionSizes.sizeOrDefault(annotations, 10));
      for (AnnotationProto annotation : (Iterable<AnnotationProto>)annotations) {
         result.add(this.resolveMemberName(annotation, (NameResolver)container.nameResolver));
      }

      return result;
   }

   @Override
   public void init(TimeAdjuster adjuster, OutputSink output, TrackIds trackIds) {
   }

   /**
    * Parses a program association section. For each program it registers a PMT reader on that
    * program's PID, unless one is already present, and counts it in remainingPmts.
    */
   @Override
   public void parseTransportPackets(ByteReader sectionData) {
      TransportStreamReader reader = (TransportStreamReader)this.secondary;
      SparseArray payloadReaders = reader.payloadReaders;
      BitReader bits = (BitReader)this.primary;
      // Table id must be 0 and the section syntax indicator must be set.
      if (sectionData.readUnsignedByte() != 0 || (sectionData.readUnsignedByte() & 0x80) == 0) {
         return;
      }

      // Skips the remaining six header bytes after table id and flags, so the cursor sits on the
      // first 4-byte program entry.
      sectionData.skipBytes(6);
      // Integer division ignores a trailing partial entry. For example, 10 bytes left gives 2
      // programs.
      int programCount = sectionData.bytesLeft() / 4;
      for(int index = 0; index < programCount; ++index) {
         sectionData.readBytes(bits.data, 0, 4);
         bits.setPosition(0);
         // Example: the entry bytes 00 01 E1 00 give program number 1; after the 3 reserved bits,
         // the 13-bit PID is 0x100, which is 256.
         int programNumber = bits.readBits(16);
         bits.skipBits(3);
         // Program number 0 carries a network PID and gets no reader; its 13 bits are skipped to
         // keep the reader aligned.
         if (programNumber == 0) {
            bits.skipBits(13);
         } else {
            int pid = bits.readBits(13);
            // Existing readers are left untouched, so a repeated section does not raise
            // remainingPmts twice for the same PID.
            if (payloadReaders.get(pid) == null) {
               payloadReaders.put(pid, new SectionReader(new PmtReader(reader, pid)));
               ++reader.remainingPmts;
            }
         }
      }

      // Drops the entry keyed by PID 0, which in MPEG transport streams carries this association
      // table.
      payloadReaders.remove(0);
   }

   /**
    * Reads parameter annotations from the proto's parameter extension. parameterIndex does not
    * affect the lookup.
    */
   @Override
   public List loadValueParameterAnnotations(ProtoContainer container, ProtoMessage callableProto, int kind, int parameterIndex, ValueParameterProto proto) {
      Intrinsics.checkNotNullParameter("callableProto", callableProto);
      PathUtils.checkKind(kind, "kind");
      Intrinsics.checkNotNullParameter("proto", proto);
      // A missing extension becomes the empty list before mapping, so the loop never sees null.
      Iterable annotations = (List)proto.getExtension(((SerializerProtocol)this.primary).parameterAnnotation);
      if (annotations == null) {
         annotations = EmptyReadOnlyList.INSTANCE;
      }

      ArrayList result = new ArrayList<>(CollectionSizes.sizeOrDefault(annotations, 10));
      for (AnnotationProto annotation : (Iterable<AnnotationProto>)annotations) {
         result.add(this.resolveMemberName(annotation, (NameResolver)container.nameResolver));
      }

      return result;
   }

   /**
    * Chooses the annotation extension by proto type: constructor, function, or property. For
    * properties, the kind ordinal picks the field, getter or setter list. Any other proto type
    * throws IllegalStateException.
    */
   @Override
   public List loadCallableAnnotations(ProtoContainer container, ProtoMessage proto, int kind) {
      SerializerProtocol protocol = (SerializerProtocol)this.primary;
      Intrinsics.checkNotNullParameter("proto", proto);
      PathUtils.checkKind(kind, "kind");
      Iterable annotations;
      // Constructor and function protos ignore kind beyond checkKind.
      if (proto instanceof ConstructorProto) {
         annotations = (List)((ConstructorProto)proto).getExtension(protocol.constructorAnnotation);
      } else if (proto instanceof FunctionProto) {
         annotations = (List)((FunctionProto)proto).getExtension(protocol.functionAnnotation);
      } else {
         if (!(proto instanceof PropertyProto)) {
            throw new IllegalStateException(("Unknown message: " + proto).toString());
         }

         // Ordinal 1 selects property annotations, 2 getter annotations and 3 setter annotations.
         // Any other ordinal throws, because a property proto has no other annotation list.
         int ordinal = KindOrdinals.ordinalOf(kind);
         if (ordinal == 1) {
            annotations = (List)((PropertyProto)proto).getExtension(protocol.propertyAnnotation);
         } else if (ordinal == 2) {
            annotations = (List)((PropertyProto)proto).getExtension(protocol.propertyGetterAnnotation);
         } else if (ordinal == 3) {
            annotations = (List)((PropertyProto)proto).getExtension(protocol.propertySetterAnnotation);
         } else {
            throw new IllegalStateException("Unsupported callable kind with property proto");
         }
      }

      // Every branch that does not throw can still yield null here, when the proto lacks the
      // extension.
      if (annotations == null) {
         annotations = EmptyReadOnlyList.INSTANCE;
      }

      ArrayList result = new ArrayList<>(CollectionSizes.sizeOrDefault(annotations, 10));
      for (AnnotationProto annotation : (Iterable<AnnotationProto>)annotations) {
         result.add(this.resolveMemberName(annotation, (NameResolver)container.nameResolver));
      }

      return result;
   }

   /**
    * Uses the caller's nameResolver directly instead of one from a container.
    */
   @Override
   public ArrayList loadTypeAnnotations(TypeProto proto, NameResolver nameResolver) {
      Intrinsics.checkNotNullParameter("proto", proto);
      Intrinsics.checkNotNullParameter("nameResolver", nameResolver);
      Iterable annotations = (List)proto.getExtension(((SerializerProtocol)this.primary).typeAnnotation);
      if (annotations == null) {
         annotations = EmptyReadOnlyList.INSTANCE;
      }

      ArrayList result = new ArrayList<>(CollectionSizes.sizeOrDefault(annotations, 10));
      for (AnnotationProto annotation : (Iterable<AnnotationProto>)annotations) {
         result.add(this.resolveMemberName(annotation, nameResolver));
      }

      return result;
   }

   /**
    * A null parameter proto gives the empty list; otherwise it delegates to
    * loadValueParameterAnnotations with the same arguments.
    */
   @Override
   public List loadContextParameterAnnotations(ProtoContainer container, ProtoMessage callableProto, int kind, int parameterIndex, ValueParameterProto proto) {
      Intrinsics.checkNotNullParameter("callableProto", callableProto);
      PathUtils.checkKind(kind, "kind");
      List annotations;
      // The null guard is needed because loadValueParameterAnnotations rejects a null proto.
      if (proto != null) {
         annotations = this.loadValueParameterAnnotations(container, callableProto, kind, parameterIndex, proto);
      } else {
         annotations = null;
      }

      return annotations == null ? EmptyReadOnlyList.INSTANCE : annotations;
   }

   /**
    * Parses WebVTT bytes data[offset, offset+length). After validating the header and skipping its
    * block, it loops over blocks: NOTE blocks are skipped, STYLE blocks add CSS styles, other
    * blocks are tried as cues. At end of input the cues are emitted through options and output.
    */
   @Override
   public void parseWebVttCues(byte[] data, int offset, int length, OutputOptions options, ResultConsumer output) {
      ByteReader input = (ByteReader)this.primary;
      // The limit is offset+length, so reads stop at the end of the slice even if data is longer.
      input.reset(offset + length, data);
      input.setPosition(offset);
      ArrayList definedStyles = new ArrayList<>();
      try {
         // A bad header surfaces as IllegalArgumentException wrapping the ParseFailure.
         WebvttHeader.validateHeader(input);
      } catch (ParseFailure e) {
         throw new IllegalArgumentException(e);
      }

      // Consumes the rest of the header block up to the first empty line or end of input.
      while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {}

      // cues also marks whether a cue has been seen yet; the STYLE branch checks it.
      ArrayList cues = new ArrayList<>();
      while (true) {
         // Event types: 0 end of input, 1 comment, 2 style block, 3 cue.
         int startPosition = 0;
         int eventType = -1;
         // The loop body always assigns a type on its first pass, so it runs once per block.
         while (eventType == -1) {
            startPosition = input.position;
            String line = input.readLine(StandardCharsets.UTF_8);
            if (line == null) {
               eventType = 0;
            } else if ("STYLE".equals(line)) {
               eventType = 2;
            } else if (line.startsWith("NOTE")) {
               eventType = 1;
            } else {
               eventType = 3;
            }
         }

         // Rewinds to the block's first line so each handler reads it again itself.
         input.setPosition(startPosition);
         // End of input emits everything gathered so far, even an empty list.
         if (eventType == 0) {
            CompatUtils.emitCues(new ScrollState(cues), options, output);
            return;
         }

         // A NOTE block is consumed through its terminating empty line, including the NOTE line
         // itself.
         if (eventType == 1) {
            while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {}
            continue;
         }

         // STYLE blocks must precede all cues; one after a cue throws IllegalArgumentException.
         if (eventType == 2) {
            if (!cues.isEmpty()) {
               throw new IllegalArgumentException("A style block was found after the first cue.");
            }

            // Consumes the STYLE line so blockStart points at the first CSS line.
            input.readLine(StandardCharsets.UTF_8);
            CssParser cssParser = (CssParser)this.secondary;
            ByteReader styleInput = cssParser.input;
            StringBuilder buffer = cssParser.buffer;
            buffer.setLength(0);
            // The CSS is parsed by the CssParser's own reader over the same bytes, bounded from
            // blockStart to the end of the block.
            int blockStart = input.position;
            while (!TextUtils.isEmpty(input.readLine(StandardCharsets.UTF_8))) {}

            // Sharing the byte array avoids copying the block; only the limit and position differ
            // from the main reader.
            byte[] inputData = input.data;
            styleInput.reset(input.position, inputData);
            styleInput.setPosition(blockStart);
            ArrayList styles = new ArrayList<>();
            while (true) {
               CssParser.skipWhitespaceAndComments(styleInput);
               String selector;
               // A rule must start with "::cue". Any other text, or fewer than 5 bytes left, ends
               // style parsing for this block, and rules parsed so far are kept.
               if (styleInput.bytesLeft() >= 5 && "::cue".equals(styleInput.readString(5, StandardCharsets.UTF_8))) {
                  int selectorStart = styleInput.position;
                  String token = CssParser.readNextToken(styleInput, buffer);
                  if (token == null) {
                     selector = null;
                  } else if ("{".equals(token)) {
                     styleInput.setPosition(selectorStart);
                     selector = "";
                  } else {
                     // For "::cue(c.loud)", the text up to the first ')' is taken and trimmed,
                     // giving "c.loud". The closing ')' must then be the next token, or the
                     // selector is dropped.
                     if ("(".equals(token)) {
                        int position = styleInput.position;
                        int limit = styleInput.limit;
                        boolean closed = false;
                        while (position < limit && !closed) {
                           closed = (char)styleInput.data[position++] == ')';
                        }
                        // Steps back onto the ')' so it is left for the following readNextToken.
                        position--;
                        selector = styleInput.readString(position - styleInput.position, StandardCharsets.UTF_8).trim();
                     } else {
                        selector = null;
                     }

                     // A missing ')' nulls the selector, which ends parsing for this block.
                     if (!")".equals(CssParser.readNextToken(styleInput, buffer))) {
                        selector = null;
                     }
                  }
               } else {
                  selector = null;
               }

               // A selector must be followed by "{", or parsing of the block stops.
               if (selector == null || !"{".equals(CssParser.readNextToken(styleInput, buffer))) {
                  break;
               }

               // Every field starts at an explicit unset value, with -1 for tri-state flags and
               // empty strings for targets, so unmentioned properties stay distinguishable from
               // set ones.
               CssStyle style = new CssStyle();
               style.targetId = "";
               style.targetTag = "";
               style.targetClasses = Collections.EMPTY_SET;
               style.targetVoice = "";
               style.fontFamily = null;
               style.hasFontColor = false;
               style.hasBackgroundColor = false;
               style.linethrough = -1;
               style.underline = -1;
               style.bold = -1;
               style.italic = -1;
               style.fontSizeUnit = -1;
               style.rubyPosition = -1;
               style.combineUpright = false;
               // An empty selector leaves all targets empty, so the style applies without any tag,
               // id, class or voice restriction.
               if (!selector.isEmpty()) {
                  // A bracketed voice part is removed from the selector whether or not
                  // VOICE_NAME_PATTERN matches; only a match sets targetVoice.
                  int voiceStart = selector.indexOf('[');
                  if (voiceStart != -1) {
                     Matcher matcher = CssParser.VOICE_NAME_PATTERN.matcher(selector.substring(voiceStart));
                     if (matcher.matches()) {
                        style.targetVoice = matcher.group(1);
                     }
                     selector = selector.substring(0, voiceStart);
                  }

                  String deviceDescription = DeviceInfo.DESCRIPTION;
                  // The -1 limit keeps empty pieces. Example: "span#intro.loud.red" gives tag
                  // "span", id "intro" and classes {"loud", "red"}.
                  String[] classes = selector.split("\\.", -1);
                  String tagAndId = classes[0];
                  // Without '#', the whole first piece is the tag, so ".loud" gives an empty tag
                  // with class "loud".
                  int idStart = tagAndId.indexOf('#');
                  if (idStart != -1) {
                     style.targetTag = tagAndId.substring(0, idStart);
                     idStart++;
                     style.targetId = tagAndId.substring(idStart);
                  } else {
                     style.targetTag = tagAndId;
                  }

                  // The classes set is replaced only when at least one '.' was present; otherwise
                  // it stays the empty set.
                  if (classes.length > 1) {
                     int end = classes.length;
                     Checks.checkArgument(end <= classes.length);
                     String[] classNames = Arrays.copyOfRange(classes, 1, end);
                     style.targetClasses = new HashSet<>(Arrays.asList(classNames));
                  }
               }

               boolean blockEnd = false;
               String token = null;
               // Reads declarations until "}" or end of input. Each one is property ':' value,
               // ended by ';' or a '}' that is left in place for the next check.
               while (!blockEnd) {
                  int declarationStart = styleInput.position;
                  token = CssParser.readNextToken(styleInput, buffer);
                  // Peeks one token and rewinds unless it ends the block, so the declaration
                  // parser starts from a clean position.
                  blockEnd = token == null || "}".equals(token);
                  if (!blockEnd) {
                     styleInput.setPosition(declarationStart);
                     CssParser.skipWhitespaceAndComments(styleInput);
                     String property = CssParser.readIdentifier(styleInput, buffer);
                     // A missing property name or ':' drops only this declaration; the loop then
                     // peeks the next token from the current position.
                     if (!property.isEmpty() && ":".equals(CssParser.readNextToken(styleInput, buffer))) {
                        CssParser.skipWhitespaceAndComments(styleInput);
                        StringBuilder valueBuilder = new StringBuilder();
                        String value;
                        // Concatenates value tokens without separators until ';' or '}'. Example:
                        // "bold ;" gives "bold". End of input nulls the value.
                        while (true) {
                           int valuePosition = styleInput.position;
                           String valueToken = CssParser.readNextToken(styleInput, buffer);
                           if (valueToken == null) {
                              value = null;
                              break;
                           }
                           // The terminator is rewound so the check below reads it as a separate
                           // token.
                           if ("}".equals(valueToken) || ";".equals(valueToken)) {
                              styleInput.setPosition(valuePosition);
                              value = valueBuilder.toString();
                              break;
                           }
                           valueBuilder.append(valueToken);
                        }

                        // Empty or null values are discarded without touching the style.
                        if (value != null && !value.isEmpty()) {
                           int terminatorPosition = styleInput.position;
                           String terminator = CssParser.readNextToken(styleInput, buffer);
                           boolean terminated = true;
                           // ';' is consumed, and '}' is rewound so it still closes the block. Any
                           // other token marks the declaration as unterminated, and it is not
                           // applied.
                           if (!";".equals(terminator)) {
                              if ("}".equals(terminator)) {
                                 styleInput.setPosition(terminatorPosition);
                              } else {
                                 terminated = false;
                              }
                           }

                           // Unknown properties and unrecognised keyword values fall through
                           // silently, leaving the defaults set above.
                           if (terminated) {
                              if ("color".equals(property)) {
                                 style.fontColor = ColorParser.parseCssColor(value, true);
                                 style.hasFontColor = true;
                              } else if ("background-color".equals(property)) {
                                 style.backgroundColor = ColorParser.parseCssColor(value, true);
                                 style.hasBackgroundColor = true;
                              } else if ("ruby-position".equals(property)) {
                                 if ("over".equals(value)) {
                                    style.rubyPosition = 1;
                                 } else if ("under".equals(value)) {
                                    style.rubyPosition = 2;
                                 }
                              } else if ("text-combine-upright".equals(property)) {
                                 // "all" or any value starting with "digits" enables combining;
                                 // other values turn it off.
                                 style.combineUpright = "all".equals(value) || value.startsWith("digits");
                              } else if ("text-decoration".equals(property)) {
                                 if ("underline".equals(value)) {
                                    style.underline = 1;
                                 }
                              } else if ("font-family".equals(property)) {
                                 style.fontFamily = b_2.S(value);
                              } else if ("font-weight".equals(property)) {
                                 if ("bold".equals(value)) {
                                    style.bold = 1;
                                 }
                              } else if ("font-style".equals(property)) {
                                 if ("italic".equals(value)) {
                                    style.italic = 1;
                                 }
                              } else if ("font-size".equals(property)) {
                                 // Group 2 selects the unit and group 1 the number. Example:
                                 // "1.5em" gives fontSizeUnit 2 and fontSize 1.5. A value the
                                 // pattern rejects only logs a warning.
                                 Matcher matcher = CssParser.FONT_SIZE_PATTERN.matcher(b_2.S(value));
                                 if (!matcher.matches()) {
                                    MediaLog.warn("WebvttCssParser", "Invalid font-size: '" + value + "'.");
                                 } else {
                                    // A unit group outside "%", "em" and "px" throws
                                    // IllegalStateException.
                                    String unit = matcher.group(2);
                                    switch (unit) {
                                       case "%":
                                          style.fontSizeUnit = 3;
                                          break;
                                       case "em":
                                          style.fontSizeUnit = 2;
                                          break;
                                       case "px":
                                          style.fontSizeUnit = 1;
                                          break;
                                       default:
                                          throw new IllegalStateException();
                                    }
                                    String size = matcher.group(1);
                                    style.fontSize = Float.parseFloat(size);
                                 }
                              }
                           }
                        }
                     }
                  }
               }

               // Only blocks closed by "}" are kept; reaching end of input mid-block discards that
               // style.
               if ("}".equals(token)) {
                  styles.add(style);
               }
            }

            // Styles accumulate across STYLE blocks and are passed to every cue parsed later.
            definedStyles.addAll(styles);
            continue;
         }

         // Tries the first line as a cue timing header. If that fails, the first line is taken as
         // a cue id and the second line must be the header; otherwise the block yields no cue.
         if (eventType == 3) {
            Pattern headerPattern = CueParser.CUE_HEADER_PATTERN;
            Charset charset = StandardCharsets.UTF_8;
            String firstLine = input.readLine(charset);
            CueInfo cue;
            if (firstLine == null) {
               cue = null;
            } else {
               Pattern pattern = CueParser.CUE_HEADER_PATTERN;
               Matcher matcher = pattern.matcher(firstLine);
               // A cue without an id is passed null as its identifier.
               if (matcher.matches()) {
                  cue = CueParser.parseCue(null, matcher, input, definedStyles);
               } else {
                  // The second line is read only after the first fails, so an id line is consumed
                  // together with its header.
                  cue = null;
                  String secondLine = input.readLine(charset);
                  if (secondLine != null) {
                     Matcher idMatcher = pattern.matcher(secondLine);
                     if (idMatcher.matches()) {
                        cue = CueParser.parseCue(firstLine.trim(), idMatcher, input, definedStyles);
                     }
                  }
               }
            }

            // Unparseable blocks are dropped without error, and parsing continues with the next
            // block.
            if (cue != null) {
               cues.add(cue);
            }
         }
      }
   }

   /**
    * Ignores proto's content: the loop only visits EmptyReadOnlyList.INSTANCE.
    */
   @Override
   public List loadBackingFieldAnnotations(ProtoContainer container, PropertyProto proto) {
      Intrinsics.checkNotNullParameter("proto", proto);
      Iterable empty;
      ArrayList result = new ArrayList<>(CollectionSizes.sizeOrDefault(empty = EmptyReadOnlyList.INSTANCE, 10));
      for (AnnotationProto annotation : (Iterable<AnnotationProto>)empty) {
         result.add(this.resolveMemberName(annotation, (NameResolver)container.nameResolver));
      }

      return result;
   }

   /**
    * Reads the whole body as text and decodes it as JSON with the deserializer in primary and the
    * format held in secondary.
    */
   @Override
   public Object convert(Object input) {
      ResponseBody value = (ResponseBody)input;
      Intrinsics.checkNotNullParameter("value", value);
      FormatHolder holder = (FormatHolder)this.secondary;
      Deserializer deserializer = (Deserializer)this.primary;
      // string() consumes the body, so it can be read only once per response.
      String text = value.string();
      return ((JsonFormat)holder.format).decode(text, deserializer);
   }

   /**
    * Returns the compile-time constant stored in the property's extension, converted through
    * DispatchHolder against expectedType, or null when the extension is absent.
    */
   @Override
   public Object loadPropertyConstant(ProtoContainer container, PropertyProto proto, TypeRef expectedType) {
      Intrinsics.checkNotNullParameter("proto", proto);
      AnnotationValueProto value = (AnnotationValueProto)ProtoExtensions.getExtensionOrNull(proto, ((SerializerProtocol)this.primary).compileTimeValue);
      // A property without a constant returns null before the resolver or DispatchHolder is
      // touched.
      if (value == null) {
         return null;
      }
      return ((DispatchHolder)this.secondary).readValue(expectedType, value, (NameResolver)container.nameResolver);
   }

   /**
    * Returns null after the null check on proto, whatever the container or expected type.
    */
   @Override
   public Object loadAnnotationDefaultValue(ProtoContainer container, PropertyProto proto, TypeRef expectedType) {
      Intrinsics.checkNotNullParameter("proto", proto);
      return null;
   }

   /**
    * Like loadBackingFieldAnnotations, it iterates only EmptyReadOnlyList.INSTANCE and reads
    * nothing from proto.
    */
   @Override
   public List loadDelegateFieldAnnotations(ProtoContainer container, PropertyProto proto) {
      Intrinsics.checkNotNullParameter("proto", proto);
      Iterable empty;
      ArrayList result = new ArrayList<>(CollectionSizes.sizeOrDefault(empty = EmptyReadOnlyList.INSTANCE, 10));
      for (AnnotationProto annotation : (Iterable<AnnotationProto>)empty) {
         result.add(this.resolveMemberName(annotation, (NameResolver)container.nameResolver));
      }

      return result;
   }

   /**
    * Reads the type-parameter annotation extension and resolves each entry with the given
    * resolver.
    */
   @Override
   public ArrayList loadTypeParameterAnnotations(TypeParameterProto proto, NameResolver nameResolver) {
      Intrinsics.checkNotNullParameter("proto", proto);
      Intrinsics.checkNotNullParameter("nameResolver", nameResolver);
      Iterable annotations = (List)proto.getExtension(((SerializerProtocol)this.primary).typeParameterAnnotation);
      if (annotations == null) {
         annotations = EmptyReadOnlyList.INSTANCE;
      }

      ArrayList result = new ArrayList<>(CollectionSizes.sizeOrDefault(annotations, 10));
      for (AnnotationProto annotation : (Iterable<AnnotationProto>)annotations) {
         result.add(this.resolveMemberName(annotation, nameResolver));
      }

      return result;
   }

   /**
    * Reads the class annotations from the container's class proto, using the container's name
    * resolver.
    */
   @Override
   public ArrayList loadClassAnnotations(ClassContainer container) {
      Intrinsics.checkNotNullParameter("container", container);
      Iterable annotations = (List)container.classProto.getExtension(((SerializerProtocol)this.primary).classAnnotation);
      if (annotations == null) {
         annotations = EmptyReadOnlyList.INSTANCE;
      }

      ArrayList result = new ArrayList<>(CollectionSizes.sizeOrDefault(annotations, 10));
      for (AnnotationProto annotation : (Iterable<AnnotationProto>)annotations) {
         result.add(this.resolveMemberName(annotation, (NameResolver)container.nameResolver));
      }

      return result;
   }

   /**
    * Validates the proto kind, then iterates only EmptyReadOnlyList.INSTANCE, so no receiver
    * annotations are read from proto.
    */
   @Override
   public List loadExtensionReceiverAnnotations(ProtoContainer container, ProtoMessage proto, int kind) {
      Intrinsics.checkNotNullParameter("proto", proto);
      PathUtils.checkKind(kind, "kind");
      // Function protos pass without a kind check; property protos must have kind ordinal 1 to 3.
      // Other proto types throw.
      if (!(proto instanceof FunctionProto)) {
         if (!(proto instanceof PropertyProto)) {
            throw new IllegalStateException(("Unknown message: " + proto).toString());
         }

         // The error text maps the raw kind 1 to FUNCTION, 2 to PROPERTY, 3 to PROPERTY_GETTER and
         // 4 to PROPERTY_SETTER, and any other value to "null".
         int ordinal = KindOrdinals.ordinalOf(kind);
         if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
            throw new IllegalStateException("Unsupported callable kind with property proto for receiver annotations: "
                  .concat(kind != 1
                  ? kind != 2 ? kind != 3 ? kind != 4 ? "null" : "PROPERTY_SETTER" : "PROPERTY_GETTER" : "PROPERTY"
                  : "FUNCTION").toString());
         }
      }

      // Reached for functions and for properties with an accepted kind.
      Iterable empty;
      ArrayList result = new ArrayList<>(CollectionSizes.sizeOrDefault(empty = EmptyReadOnlyList.INSTANCE, 10));
      for (AnnotationProto annotation : (Iterable<AnnotationProto>)empty) {
         result.add(this.resolveMemberName(annotation, (NameResolver)container.nameResolver));
      }

      return result;
   }

   /**
    * Same queue-flag gate and description parcel as removeQueueItem, plus the target index.
    */
   public void addQueueItemAt(QueueItemDescription description, int index) {
      MediaSessionHolder holder = (MediaSessionHolder)this.primary;
      // Without bit 4L the call throws before any Bundle is built.
      if ((holder.controller.getFlags() & 4L) == 0L) {
         throw new UnsupportedOperationException("This session doesn't support queue management operations");
      }
      Bundle arguments = new Bundle();
      arguments.putParcelable("android.support.v4.media.session.command.ARGUMENT_MEDIA_DESCRIPTION", CompatUtils.toParcelable(description, MediaDescriptionCompat.CREATOR));
      // The index is passed to the session as given; it is not range-checked here.
      arguments.putInt("android.support.v4.media.session.command.ARGUMENT_INDEX", index);
      holder.controller.sendCommand("android.support.v4.media.session.command.ADD_QUEUE_ITEM_AT", arguments, null);
   }

   /**
    * Absent flags read as false, because SparseBooleanArray.get defaults to false.
    */
   public boolean isBitSet(int flag) {
      return ((FlagSet)this.primary).flags.get(flag);
   }

   /**
    * Always throws; the message joins the stored error text with the input passed through
    * MessageText.truncate with 64.
    */
   @Override
   public InstantValue toInstant() {
      throw new DateTimeParseError((String)this.primary + " when parsing an Instant from \"" + MessageText.truncate(64, (String)this.secondary) + "\"", 0);
   }

   /**
    * Borrows a pooled bitmap large enough for the requested size, reconfigures it, and wraps it in
    * a reference tied to the pool and the factory's holder.
    */
   public TraceEventHandle allocateBitmap(int width, int height, Bitmap.Config bitmapConfig) {
      Intrinsics.checkNotNullParameter("bitmapConfig", bitmapConfig);
      // Example: 100 by 100 in ARGB_8888 at 4 bytes per pixel requests 40000 bytes from the pool.
      int sizeInBytes = BitmapUtil.getSizeInByteForBitmap(width, height, bitmapConfig);
      BitmapPool pool = (BitmapPool)this.primary;
      Bitmap bitmap = (Bitmap)pool.get(sizeInBytes);
      // Rejects a pooled bitmap whose allocation is smaller than pixel size times width times
      // height, because reconfigure needs that much memory.
      if (bitmap.getAllocationByteCount() < BitmapUtil.getPixelSizeForBitmapConfig(bitmapConfig) * (width * height)) {
         throw new IllegalStateException("Check failed.");
      }
      // Reconfiguring reuses the pooled allocation in place rather than creating a new bitmap.
      bitmap.reconfigure(width, height, bitmapConfig);
      TraceEventHandle reference = TraceEventHandle.create(bitmap, pool, (DelegateHolder)((TypeReference)this.secondary).holder);
      Intrinsics.checkNotNullExpressionValue("create(...)", reference);
      return reference;
   }

   /**
    * Builds renderers in fixed order: video, audio, text, metadata, camera motion, image.
    * eventHandler must be non-null because its looper is used for the text and metadata renderers.
    */
   public MediaRenderer[] createRenderers(Handler eventHandler, EventListener videoListener, EventListener audioListener, EventListener textOutput, EventListener metadataOutput) {
      ArrayList renderers = new ArrayList<>();
      Context context = (Context)this.primary;
      VideoRendererBuilder videoBuilder = new VideoRendererBuilder(context);
      CodecFactory codecFactory = (CodecFactory)this.secondary;
      videoBuilder.codecFactory = codecFactory;
      videoBuilder.joiningTimeMs = 5000L;
      videoBuilder.eventHandler = eventHandler;
      videoBuilder.eventListener = videoListener;
      videoBuilder.maxDroppedFrames = 50;
      // Each builder may be used once; built is set right after the checks.
      Checks.checkState(!videoBuilder.built);
      Handler builderHandler = videoBuilder.eventHandler;
      // The handler and the listener must be both set or both null; one without the other fails
      // this check.
      Checks.checkState(builderHandler == null && videoBuilder.eventListener == null || builderHandler != null && videoBuilder.eventListener != null);
      videoBuilder.built = true;
      renderers.add(new VideoRenderer(videoBuilder));
      AudioSinkBuilder sinkBuilder = new AudioSinkBuilder(context);
      Checks.checkState(!sinkBuilder.built);
      sinkBuilder.built = true;
      // Missing defaults are filled in: an empty audio processor chain and an offload provider
      // bound to the context.
      if (sinkBuilder.processorChain == null) {
         sinkBuilder.processorChain = new TaskRunnable(new AudioProcessor[0]);
      }
      if (sinkBuilder.offloadSupport == null) {
         sinkBuilder.offloadSupport = new ContextBoundProvider(context);
      }
      AudioSink audioSink = new AudioSink(sinkBuilder);
      renderers.add(new AudioRenderer(context, codecFactory, eventHandler, audioListener, audioSink));
      // Text output is delivered on the event handler's thread.
      Looper textLooper = eventHandler.getLooper();
      renderers.add(new TextRenderer(textOutput, textLooper));
      Looper metadataLooper = eventHandler.getLooper();
      renderers.add(new MetadataRenderer(metadataOutput, metadataLooper));
      renderers.add(new MetadataRenderer(metadataOutput, metadataLooper));
      renderers.add(new app.motion.CameraMotionRenderer());
      renderers.add(new ImageRenderer(new CodecFactory(context)));
      return (MediaRenderer[])renderers.toArray(new MediaRenderer[0]);
   }

   /**
    * Walks child indices from fromIndex toward toIndex, exclusive. It returns the first child
    * matching preferredFlags, or else the last one matching acceptableFlags, or null.
    */
   public View findNextMatchingView(int fromIndex, int toIndex, int preferredFlags, int acceptableFlags) {
      BoundFlags boundFlags = (BoundFlags)this.secondary;
      LayoutHelper helper = (LayoutHelper)this.primary;
      int parentStart = helper.getParentStart();
      int parentEnd = helper.getParentEnd();
      // Direction follows the bounds. Example: from 4 to -1 visits 4, 3, 2, 1, 0; equal bounds
      // visit nothing and return null.
      int step = toIndex > fromIndex ? 1 : -1;
      View acceptable = null;
      for (; fromIndex != toIndex; fromIndex += step) {
         View child = helper.getChildAt(fromIndex);
         int childStart = helper.getChildStart(child);
         int childEnd = helper.getChildEnd(child);
         boundFlags.parentStart = parentStart;
         boundFlags.parentEnd = parentEnd;
         boundFlags.childStart = childStart;
         boundFlags.childEnd = childEnd;
         // A zero mask disables that test. A preferred match returns immediately without checking
         // the acceptable mask.
         if (preferredFlags != 0) {
            boundFlags.flags = preferredFlags;
            if (boundFlags.matches()) {
               return child;
            }
         }

         // Later matches overwrite earlier ones. Example: if children 1 and 3 match only the
         // acceptable mask, child 3 is returned.
         if (acceptableFlags != 0) {
            boundFlags.flags = acceptableFlags;
            if (boundFlags.matches()) {
               acceptable = child;
            }
         }
      }

      return acceptable;
   }

   /**
    * typeId 4 parses the response for a ResponseCallback. Every other typeId turns the response
    * into a Bundle of body, status and headers, and resolves the BridgePromise in primary.
    */
   @Override
   public void onResponse(Call call, HttpResponse response) {
      switch(this.typeId) {
      // Parse errors go to onFailure and success goes to onResponse. Fatal throwables are
      // rethrown, and other callback exceptions are printed, not propagated.
      case 4: {
         ResponseCallback callback = (ResponseCallback)this.primary;
         HttpCall httpCall = (HttpCall)this.secondary;
         ParsedResponse parsed;
         try {
            // parseResponse is the only step whose failure counts as a request failure; a throw
            // from callback.onResponse does not reach onFailure.
            parsed = httpCall.parseResponse(response);
         } catch (Throwable e) {
            // Fatal errors are rethrown before the callback sees anything.
            FatalErrors.throwIfFatal(e);
            try {
               callback.onFailure(httpCall, e);
               return;
            } catch (Throwable callbackError) {
               FatalErrors.throwIfFatal(callbackError);
               callbackError.printStackTrace();
               return;
            }
         }

         // Runs outside the parse try block, so a callback throw is never reported as a parse
         // failure.
         try {
            callback.onResponse(httpCall, parsed);
         } catch (Throwable e) {
            FatalErrors.throwIfFatal(e);
            e.printStackTrace();
         }
         return;
      }
      // Builds the result for the bridge promise; a null body is stored as a null string.
      default: {
         Bundle result = new Bundle();
         FileTaskModule module = (FileTaskModule)this.secondary;
         ResponseBody body = response.body;
         // A failure while reading the body closes the response and is reported through onFailure,
         // which rejects the promise. Non-IO exceptions are wrapped in IOException.
         try {
            result.putString("body", body != null ? body.string() : null);
         } catch (Exception e) {
            // Closing before rejecting releases the connection even though the promise fails.
            response.close();
            onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
            return;
         }
         // Status and headers are added only after the body was read successfully.
         result.putInt("status", response.code);
         result.putBundle("headers", FileTaskModule.headersToBundle(module, response.headers));
         response.close();
         ((BridgePromise)this.primary).resolve(result);
         return;
      }
      }
   }

   /**
    * Copies the controller's playback info into a compat snapshot, wrapping its audio attributes.
    * Returns null when the controller has no info.
    */
   public PlaybackInfoSnapshot getPlaybackInfoCompat() {
      MediaController.PlaybackInfo playbackInfo = ((MediaSessionHolder)this.primary).controller.getPlaybackInfo();
      // Values are read once here, so the snapshot does not follow later changes to the session.
      if (playbackInfo != null) {
         int playbackType = playbackInfo.getPlaybackType();
         AudioAttributes audioAttributes = playbackInfo.getAudioAttributes();
         AudioAttributesImpl attributesImpl = new AudioAttributesImpl();
         attributesImpl.attributes = audioAttributes;
         AudioAttributesWrapper attributes = new AudioAttributesWrapper(attributesImpl);
         int volumeControl = playbackInfo.getVolumeControl();
         int maxVolume = playbackInfo.getMaxVolume();
         int currentVolume = playbackInfo.getCurrentVolume();
         return new PlaybackInfoSnapshot(playbackType, attributes, volumeControl, maxVolume, currentVolume);
      }
      return null;
   }

   /**
    * Prefers the state reported by the extra session binder. If that binder is absent or the call
    * fails, it falls back to the controller's platform state, converted, or null.
    */
   public PlaybackStateSnapshot getPlaybackStateCompat() {
      MediaSessionHolder holder = (MediaSessionHolder)this.primary;
      // The extra binder may be null before the session connects, in which case only the platform
      // state is used.
      SessionBinder session = holder.extraBinder.get();
      if (session != null) {
         try {
            return session.getPlaybackState();
         } catch (RemoteException | SecurityException e) {
            Log.e("MediaControllerCompat", "Dead object in getPlaybackState.", e);
         }
      }

      // Reached when the binder is missing or failed; a null platform state yields null.
      PlaybackState playbackState = holder.controller.getPlaybackState();
      return playbackState != null ? PlaybackStateSnapshot.fromPlatform(playbackState) : null;
   }

   /**
    * typeId 4 forwards the error to the ResponseCallback with the stored HttpCall. Other typeIds
    * log the message and reject the bridge promise, using TaskLog.TAG as the error code.
    */
   @Override
   public void onFailure(Call call, IOException e) {
      switch(this.typeId) {
      // Exceptions from the callback are swallowed after the fatal check, so one failing listener
      // does not crash the caller.
      case 4:
         try {
            ((ResponseCallback)this.primary).onFailure((HttpCall)this.secondary, e);
         } catch (Throwable callbackError) {
            FatalErrors.throwIfFatal(callbackError);
            callbackError.printStackTrace();
         }
         return;
      // The same tag is used for the log entry and as the rejection code, and the message may be
      // null.
      default: {
         String tag = TaskLog.TAG;
         Log.e(tag, String.valueOf(e.getMessage()));
         ((BridgePromise)this.primary).reject(tag, e.getMessage(), e);
         return;
      }
      }
   }
}

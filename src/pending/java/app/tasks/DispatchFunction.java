/*
 * Packs many unrelated single-argument callbacks into one Function1 type. The constructor records
 * a kind number and a target, and invoke switches on the kind, casts the target and argument to
 * the types that branch expects, and runs its logic. Branches cover SQLite binding and connection
 * setup, React host and screen-header callbacks, theme selection, update-check decisions and
 * serialization descriptor building. Any kind outside 0 to 24 falls to the default branch, which
 * sets an update controller's launcher. A target or argument of the wrong type fails with
 * ClassCastException at the cast.
 */
package app.tasks;

import android.app.Activity;

import com.facebook.react.animated.NativeAnimatedModule;
import com.facebook.react.bridge.ReadableArrayBuilder;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.inspector.FrameTimingSequence;
import com.facebook.react.fabric.mounting.MountItemDispatcher;
import com.facebook.react.fabric.mounting.mountitems.DispatchCommandMountItem;
import com.facebook.react.runtime.ReactHostImpl;
import com.facebook.react.runtime.ReactHostInspectorTarget;
import com.welrania.app.R;
import com.welrania.app.feature.learning.PlayerModule;

import java.util.HashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import async.Completion;
import async.Deferred;
import collections.BaseCollection;
import descriptorfactory.DescriptorFactory;
import directives.Directive;
import entities.UpdateEntity;
import errors.UnexpectedBranchException;
import filters.FilterTarget;
import functional.Unit;
import app.dispatch2.ComponentHolder;
import imageload.EmptyResult;
import imageload.LoadResult;
import imageload.LoadedResult;
import jsonmodel.JsonObject;
import launcher.UpdateLauncher;
import layout.HeightSource;
import manifests.ResponseHeaders;
import manifests.UpdateManifest;
import policy.SelectionPolicy;
import polymorphism.PolymorphicTypeSerializer;
import reactlisteners.InstanceEventListener;
import reacthost.HostReactContext;
import reacthost.InstanceCreation;
import reflection.CallableFunction;
import reflection.ReflectedType;
import reflection.TypeProjection;
import reflection.Variance;
import runtime.Intrinsics;
import runtime.TypeReference;
import screens.HeaderConfig;
import serialdescriptors.ContextualKind;
import serialdescriptors.Descriptor;
import serialdescriptors.DescriptorBuilder;
import serializers.StringDescriptors;
import serializers.TripleSerializer;
import sqlite.SqliteDatabase;
import sqlite.SqliteProgram;
import sqlitedriver.DatabaseConnection;
import taskutil.Task;
import themehost.ThemedActivityHost;
import theming.ThemedContext;
import updatecheck.DirectivePart;
import updatecheck.ManifestPart;
import updatecheck.PrimaryDirective;
import updatecheck.SecondaryDirective;
import updatecheck.UpdateCheckResult;
import updatecheck.UpdateResponse;
import updates.PersistentObserver;
import updates.UpdateController;
import updatesmodule.UpdatesModule;
import values.DoubleValue;
import viewcontrols.ControlEvent;
import viewcontrols.ControlPanel;
import work.WorkSpecBuilder;

/**
 * A {@link Function1} that runs one of several callbacks, selected by {@code kind}, against
 * {@code target}.
 */
public final class DispatchFunction implements Function1 {
  /**
   * Fixed at construction; picks the branch of invoke on every call.
   */
  public final int kind;
  /**
   * Holds the branch's state; its real type depends on kind, and each branch casts it without
   * checking.
   */
  public final Object target;

  public DispatchFunction(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Always builds a kind-18 instance that completes target when invoked; completion is not stored.
   */
  public DispatchFunction(Deferred target, Completion completion) {
    this.kind = 18;
    this.target = target;
  }

  @Override
  public final Object invoke(Object p0) {
    int kind = this.kind;
    Unit unit = Unit.INSTANCE;

    switch (kind) {
      // Checks that the argument is non-null but never passes it on; the result is whatever the
      // stored Callable returns.
      case 0: {
        Callable callable = (Callable) this.target;
        Intrinsics.checkParameterNotNull("it", (SqliteDatabase) p0);
        try {
          return callable.call();
        } catch (Exception e) {
          // rethrow always throws, so checked exceptions from call leave unwrapped and the outer
          // throw is never reached.
          throw rethrow(e);
        }
      }

      // Stores the non-null connection in the target's database field and returns Unit.
      case 1: {
        DatabaseConnection db = (DatabaseConnection) p0;
        Intrinsics.checkParameterNotNull("db", db);
        ((ConnectionManager) this.target).database = db;
        return unit;
      }

      case 2: {
        LearningTripleFunction config = (LearningTripleFunction) p0;
        Intrinsics.checkParameterNotNull("config", config);
        return ((Database) this.target).configure(config);
      }

      // Forwards the program, wrapped in an ItemWrapper, to another DispatchFunction held as
      // target.
      case 3: {
        SqliteProgram supportSQLiteProgram = (SqliteProgram) p0;
        Intrinsics.checkParameterNotNull("it", supportSQLiteProgram);
        ((DispatchFunction) this.target).invoke(new ItemWrapper(supportSQLiteProgram));
        return unit;
      }

      // Binds every recorded argument of a BoundQuery to the statement, using the 1-based SQLite
      // parameter index both for the arrays and for the bind calls.
      case 4: {
        SqliteProgram statement = (SqliteProgram) p0;
        Intrinsics.checkParameterNotNull("it", statement);
        BoundQuery program = (BoundQuery) this.target;
        int indices = program.argCount;
        // With argCount 0 nothing is bound; with argCount 2, indices 1 and 2 are bound and slot 0
        // of each array is never read.
        if (1 > indices) {
          return unit;
        }

        for (int i = 1; i < indices + 1; i++) {
          int type = program.bindingTypes[i];
          // Type codes are 1 null, 2 long, 3 double, 4 string and 5 blob; any other code leaves
          // that parameter unbound.
          switch (type) {
            case 1:
              statement.bindNull(i);
              break;
            case 2:
              statement.bindLong(i, program.longBindings[i]);
              break;
            case 3:
              statement.bindDouble(i, program.doubleBindings[i]);
              break;
            case 4: {
              String str = program.stringBindings[i];
              // A string or blob slot marked with its type but holding null stops binding with
              // IllegalArgumentException, leaving earlier parameters already bound.
              if (str == null) {
                throw new IllegalArgumentException("Required value was null.");
              }
              statement.bindString(i, str);
              break;
            }
            case 5: {
              byte[] bArr = program.blobBindings[i];
              if (bArr == null) {
                throw new IllegalArgumentException("Required value was null.");
              }
              statement.bindBlob(i, bArr);
              break;
            }
            default:
              break;
          }

          if (i == indices) {
            break;
          }
        }

        return unit;
      }

      // Applies a loaded back-button image to the header config; an EmptyResult changes nothing.
      case 5: {
        HeaderConfig headerConfig = (HeaderConfig) this.target;
        LoadResult result = (LoadResult) p0;
        Intrinsics.checkParameterNotNull("result", result);
        if (!result.equals(EmptyResult.INSTANCE)) {
          // Any LoadResult other than EmptyResult and LoadedResult is rejected.
          if (!(result instanceof LoadedResult)) {
            throw new UnexpectedBranchException(0);
          }

          headerConfig.setBackButtonIcon$react_native_screens_release(((LoadedResult) result).image);
          if (!headerConfig.updatePending) {
            headerConfig.requestUpdate();
          }
        }

        return unit;
      }

      case 6:
        return MountItemDispatcher.d((MountItemDispatcher) this.target, (DispatchCommandMountItem) p0);

      case 7:
        return PlayerModule.handleJson((PlayerModule) this.target, (JsonObject) p0);

      case 8: {
        ReactHostInspectorTarget inspectorTarget = (ReactHostInspectorTarget) this.target;
        FrameTimingSequence timingSequence = (FrameTimingSequence) p0;
        AtomicInteger n = ReactHostImpl.y;
        Intrinsics.checkParameterNotNull("frameTimingsSequence", timingSequence);
        inspectorTarget.recordFrameTimings(timingSequence);
        return unit;
      }

      // Handles the finished instance-creation task. A failed task is handed to a DispatchRunnable
      // of kind 10 with the host and task, and the lifecycle and listener steps below run only on
      // success.
      case 9: {
        ReactHostImpl reactHostImpl = (ReactHostImpl) this.target;
        Task task = (Task) p0;
        AtomicInteger n2 = ReactHostImpl.y;
        Intrinsics.checkParameterNotNull("task", task);
        if (task.isFailed()) {
          reactHostImpl.e.execute(new DispatchRunnable(10, reactHostImpl, task));
          return unit;
        }

        // A successful task must carry an InstanceCreation result; null throws
        // IllegalStateException.
        Object created = task.getResult();
        if (created == null) {
          throw new IllegalStateException("Required value was null.");
        }

        InstanceCreation creation = (InstanceCreation) created;
        HostReactContext context = creation.context;
        boolean sync = creation.resumeRequested;
        ComponentHolder holder = reactHostImpl.o;
        LifecycleState currentState = (LifecycleState) holder.lifecycleState;
        com.facebook.react.uimanager.f_2 tracker = (com.facebook.react.uimanager.f_2) holder.tracker;
        LifecycleState resumed = LifecycleState.RESUMED;
        // When resume was requested and the holder is not yet RESUMED, the context is resumed and
        // the holder is moved to RESUMED.
        if (sync && currentState != resumed) {
          Activity activity = reactHostImpl.b();
          if ((LifecycleState) holder.lifecycleState != resumed) {
            tracker.a("ReactContext.onHostResume()", null);
            context.onHostResume(activity);
            holder.lifecycleState = resumed;
          }
        } else {
          // Otherwise the context is resumed only if the holder already reports RESUMED, and the
          // holder's state is left unchanged.
          Activity activity = reactHostImpl.b();
          if ((LifecycleState) holder.lifecycleState == resumed) {
            tracker.a("ReactContext.onHostResume()", null);
            context.onHostResume(activity);
          }
        }

        reactHostImpl.n.a("getOrCreateReactInstanceTask()", "Executing ReactInstanceEventListeners");
        // Every registered listener is told about the new context; iterating the
        // CopyOnWriteArrayList works on a snapshot, so listeners added or removed meanwhile do not
        // disturb the loop.
        for (InstanceEventListener eventListener : (CopyOnWriteArrayList<InstanceEventListener>) reactHostImpl.r) {
          eventListener.onContextInitialized(context);
        }

        return unit;
      }

      // Maps the integer argument to a theme: 16 gives the light theme, 32 the dark one and any
      // other value the DayNight theme, which is then applied to the host.
      case 10: {
        ThemedActivityHost host = (ThemedActivityHost) this.target;
        int intValue = (Integer) p0;
        ThemedContext themedContext = host.themedContext;
        if (intValue == 16) {
          themedContext.setTheme(R.style.Theme_Material3_Light_NoActionBar);
        } else if (intValue != 32) {
          themedContext.setTheme(R.style.Theme_Material3_DayNight_NoActionBar);
        } else {
          themedContext.setTheme(R.style.Theme_Material3_Dark_NoActionBar);
        }
        host.themeApplier.applyTheme(themedContext, host);
        return unit;
      }

      // Runs the argument as a predicate on the stored target and returns its Boolean; a null
      // result throws NullPointerException at booleanValue.
      case 11: {
        FilterTarget filterTarget = (FilterTarget) this.target;
        Boolean matches = (Boolean) ((Function1) p0).invoke(filterTarget);
        matches.booleanValue();
        return matches;
      }

      // Renders a type projection as text: a null variance gives the star projection "*",
      // otherwise the type's text prefixed by its variance.
      case 12: {
        TypeReference typeReference = (TypeReference) this.target;
        TypeProjection projection = (TypeProjection) p0;
        Intrinsics.checkParameterNotNull("it", projection);
        typeReference.getClass();
        Variance variance = projection.variance;
        ReflectedType type = projection.type;
        if (variance == null) {
          return "*";
        }

        // A TypeReference renders itself via asString(true); any other type, or a null from
        // asString, falls back to String.valueOf.
        TypeReference reference = type instanceof TypeReference ? (TypeReference) type : null;
        String str2 = reference != null ? reference.asString(true) : null;
        if (str2 == null) {
          str2 = String.valueOf(type);
        }

        // Ordinal 0 gives the bare type, 1 prefixes "in " and 2 prefixes "out ", so a String type
        // with ordinal 1 becomes "in String"; any other ordinal throws.
        int ordinal = variance.ordinal();
        if (ordinal == 0) {
          return str2;
        }

        if (ordinal == 1) {
          return "in " + str2;
        }

        if (ordinal != 2) {
          throw new UnexpectedBranchException(0);
        }

        return "out " + str2;
      }

      // Boxes the double in a DoubleValue before submitting it to the builder.
      case 13: {
        WorkSpecBuilder workSpecBuilder = (WorkSpecBuilder) this.target;
        double doubleValue = (Double) p0;
        workSpecBuilder.submit(new DoubleValue(doubleValue));
        return unit;
      }

      // Decides whether an update response should be launched; a directive in the response always
      // yields false, after checking that it is a PrimaryDirective or SecondaryDirective.
      case 14: {
        PersistentObserver persistentObserver = (PersistentObserver) this.target;
        UpdateResponse response = (UpdateResponse) p0;
        Intrinsics.checkParameterNotNull("updateResponse", response);
        DirectivePart errorResponse = response.directivePart;
        Directive directive = errorResponse != null ? errorResponse.directive : null;
        if (directive != null) {
          if (!(directive instanceof PrimaryDirective) && !(directive instanceof SecondaryDirective)) {
            throw new UnexpectedBranchException(0);
          }
          return new UpdateCheckResult(false);
        }

        // Without a manifest part or manifest the answer is false; otherwise the selection policy
        // compares the manifest's entity with the launched update, using the response header
        // filters when headers are present and null when not.
        ManifestPart manifestPart = response.manifestPart;
        if (manifestPart != null) {
          UpdateManifest manifest = manifestPart.manifest;
          if (manifest != null) {
            SelectionPolicy policy = persistentObserver.selectionPolicy;
            UpdateEntity candidate = manifest.getEntity();
            UpdateEntity launched = persistentObserver.launchedUpdate;
            ResponseHeaders headers = response.headers;
            boolean shouldLaunch = policy.shouldLaunch(candidate, launched, headers != null ? headers.getFilters() : null);
            return new UpdateCheckResult(shouldLaunch);
          }
        }

        return new UpdateCheckResult(false);
      }

      // Same decision as kind 14, but the policy and launched update come from an
      // UpdateController, whose launched update is read through getLaunchedUpdate.
      case 15: {
        UpdateController controller = (UpdateController) this.target;
        UpdateResponse response = (UpdateResponse) p0;
        DirectivePart errorResponse = response.directivePart;
        Directive directive = errorResponse != null ? errorResponse.directive : null;
        if (directive != null) {
          if (!(directive instanceof PrimaryDirective) && !(directive instanceof SecondaryDirective)) {
            throw new UnexpectedBranchException(0);
          }
          return new UpdateCheckResult(false);
        }

        ManifestPart manifestPart = response.manifestPart;
        if (manifestPart != null && manifestPart.manifest != null) {
          UpdateManifest manifest = manifestPart.manifest;
          SelectionPolicy policy = controller.selectionPolicy;
          UpdateEntity candidate = manifest.getEntity();
          UpdateEntity launched = controller.getLaunchedUpdate();
          ResponseHeaders headers = response.headers;
          boolean shouldLaunch = policy.shouldLaunch(candidate, launched, headers != null ? headers.getFilters() : null);
          return new UpdateCheckResult(shouldLaunch);
        }

        return new UpdateCheckResult(false);
      }

      case 16:
        ControlPanel.handle((ControlPanel) this.target, (ControlEvent) p0);
        return unit;

      // The number argument is ignored; the result is the view's current height as a boxed float.
      case 17: {
        HeightSource heightSource = (HeightSource) this.target;
        Number number = (Number) p0;
        return (float) heightSource.getView().getHeight();
      }

      // The Throwable argument is ignored; the deferred is completed with null whatever the cause.
      case 18: {
        Deferred deferred = (Deferred) this.target;
        Throwable cause = (Throwable) p0;
        deferred.complete(null);
        return unit;
      }

      case 19:
        return NativeAnimatedModule.a((HashSet) this.target, (ReadableArrayBuilder) p0);

      // Describes a polymorphic value as two elements, a string "type" and a contextual "value";
      // for a base class named Shape the value's serial name is
      // kotlinx.serialization.Polymorphic<Shape>.
      case 20: {
        PolymorphicTypeSerializer serializer = (PolymorphicTypeSerializer) this.target;
        DescriptorBuilder builder = (DescriptorBuilder) p0;
        Intrinsics.checkParameterNotNull("$this$buildSerialDescriptor", builder);
        DescriptorBuilder.element(builder, "type", StringDescriptors.STRING);
        DescriptorBuilder.element(builder, "value",
            DescriptorFactory.build("kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName() + ">",
                ContextualKind.INSTANCE, new Descriptor[0]));
        return unit;
      }

      // Spreads the first two array elements into the target's two-argument invoke; a shorter
      // array throws ArrayIndexOutOfBoundsException and extra elements are ignored.
      case 21: {
        CallableFunction function = (CallableFunction) this.target;
        Object[] objArray = (Object[]) p0;
        Intrinsics.checkParameterNotNull("<destruct>", objArray);
        Object first = objArray[0];
        Object second = objArray[1];
        ((Function2) function).invoke(first, second);
        return unit;
      }

      // Turns an element into text, printing "(this Collection)" when the element is the
      // collection itself rather than calling String.valueOf on it.
      case 22: {
        BaseCollection collection = (BaseCollection) this.target;
        if (p0 == collection) {
          return "(this Collection)";
        }

        return String.valueOf(p0);
      }

      // Formats one descriptor element as its name and serial name, so element 0 named id with
      // serial name kotlin.Int gives "id: kotlin.Int".
      case 23: {
        int index = (Integer) p0;
        Descriptor descriptor = (Descriptor) this.target;
        return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
      }

      // Adds the first, second and third elements in that order, each using the descriptor of its
      // own component serializer.
      case 24: {
        TripleSerializer tripleSerializer = (TripleSerializer) this.target;
        DescriptorBuilder builder = (DescriptorBuilder) p0;
        Intrinsics.checkParameterNotNull("$this$buildClassSerialDescriptor", builder);
        DescriptorBuilder.element(builder, "first", tripleSerializer.firstSerializer.getDescriptor());
        DescriptorBuilder.element(builder, "second", tripleSerializer.secondSerializer.getDescriptor());
        DescriptorBuilder.element(builder, "third", tripleSerializer.thirdSerializer.getDescriptor());
        return unit;
      }

      // Reached for any kind not listed above; installs the launcher on the module's controller,
      // and getClass throws NullPointerException if that controller is null.
      default: {
        UpdatesModule module = (UpdatesModule) this.target;
        UpdateLauncher launcher = (UpdateLauncher) p0;
        Intrinsics.checkParameterNotNull("currentLauncher", launcher);
        UpdateController controller = module.controller;
        controller.getClass();
        controller.launcher = launcher;
        return unit;
      }
    }
  }

  /** Rethrows a checked exception without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

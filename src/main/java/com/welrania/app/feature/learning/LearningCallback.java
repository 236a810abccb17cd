/*
 * Implements a two-argument function whose meaning is chosen by kind, with target as the object
 * each branch casts and acts on, so one class serves many callbacks. Kinds 0 and 1 hand both
 * arguments to AppModule and NativeProxy. Kinds 2 and 3 search text from a start index for a
 * delimiter and return its start and length. Kind 4 checks a coroutine context element against a
 * collector's context while counting, kind 5 builds a view by reflection, and kind 6 and the
 * default resize screen views. Each kind must be paired with a target of the matching type, or the
 * casts throw ClassCastException.
 */
package com.welrania.app.feature.learning;

import android.content.Context;
import android.view.View;

import app.dispatch.EventTriple;

import app.screens2.ScreenView;

import base.VoidResult;

import collections.ListOps;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.swmansion.reanimated.NativeProxy;

import coroutines.ChildHandle;
import coroutines.ChildHandleRegistry;
import coroutines.CoroutineJob;
import coroutines.JobKeys;

import execution.ContextElement;
import execution.ContextKey;

import flow.CheckedCollector;

import hosts.ScreenHost;

import interop.CloseableUtils;

import java.lang.reflect.Constructor;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import measure.ScreenMeasurer;

import ranges.IndexRange;
import ranges.Progression;

import reflection.ViewDescriptor;

import runtime.ModuleFunction;

import scopes.ScopeJob;

import screens.ResizableScreen;
import screens.ScreenEvent;

import text.TextCompare;
import text.TextSearch;

import views.ViewProvider;

// Two-argument callback whose behaviour is selected by kind
public final class LearningCallback implements Function2 {
  /**
   * Chooses the branch in invoke; any value outside 0 to 6 runs the default branch.
   */
  public final int kind;
  /**
   * Object the chosen branch casts and works on; its type must fit kind.
   */
  public final Object target;

  public LearningCallback(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    switch (this.kind) {
      case 0:
        return AppModule.handleStrings((AppModule) this.target, (String) first, (String) second);
      case 1:
        return NativeProxy.c((NativeProxy) this.target, (Integer) first, (JavaOnlyMap) second);
      case 2:
        {
          char[] delimiters = (char[]) this.target;
          CharSequence sequence = (CharSequence) first;
          int index = (Integer) second;
          // Finds the first position at or after index holding any char in delimiters, negative
          // meaning none; for delimiters {',', ';'}, text "a;b" and index 0, found is 1 and the
          // result is (1, 1).
          int found = TextSearch.indexOfAnyChar(sequence, delimiters, index, false);
          Pair pair;
          if (found < 0) {
            pair = null;
          } else {
            Integer start = found;
            // A single-char delimiter always has length 1.
            Integer length = 1;
            pair = new Pair<>(start, length);
          }
          return pair;
        }
      case 3:
        {
          List delimiters = (List) this.target;
          CharSequence sequence = (CharSequence) first;
          int index = (Integer) second;
          int size = delimiters.size();
          Pair pair = null;
          Pair match;
          search: {
            // One delimiter takes a direct substring search, while several are tried at each
            // position in turn.
            if (size == 1) {
              String delimiter = (String) ListOps.single(delimiters);
              int found = TextSearch.indexOfString(sequence, delimiter, index, 4);
              if (found >= 0) {
                Integer start = found;
                match = new Pair<>(start, delimiter);
              } else {
                match = null;
              }
            } else {
              // A negative start index is clamped to 0 before the range up to the text length is
              // built.
              Progression range = new IndexRange(index = index < 0 ? 0 : index, sequence.length(), 1);
              boolean isString = sequence instanceof String;
              int step = range.step;
              int last = range.last;
              if (isString) {
                // Skips the scan when the range is empty for its step direction, leaving match
                // null.
                if (step > 0 && index <= last || step < 0 && last <= index) {
                  while (true) {
                    Iterator iterator = delimiters.iterator();
                    Object candidate;
                    String delimiter;
                    String text;
                    // Tries delimiters in list order at the current position, so the first listed
                    // match wins: for "a--b" from 0, ["--", "-"] gives (1, 2) while ["-", "--"]
                    // gives (1, 1).
                    do {
                      if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                      }
                      candidate = iterator.next();
                      delimiter = (String) candidate;
                      text = (String) sequence;
                    } while (!TextCompare.regionMatches(0, index, delimiter.length(), delimiter, text, false));
                    String matched = (String) candidate;
                    if (matched != null) {
                      Integer start = index;
                      match = new Pair<>(start, matched);
                      break search;
                    }
                    // Stops after the last position of the range has been checked; otherwise
                    // advances by step.
                    if (index == last) {
                      break;
                    }
                    index += step;
                  }
                  match = null;
                } else {
                  match = null;
                }
              } else if (step > 0 && index <= last || step < 0 && last <= index) {
                while (true) {
                  Iterator iterator = delimiters.iterator();
                  Object candidate;
                  String delimiter;
                  do {
                    if (!iterator.hasNext()) {
                      candidate = null;
                      break;
                    }
                    candidate = iterator.next();
                    delimiter = (String) candidate;
                  } while (!TextSearch.regionMatchesAt(delimiter, 0, sequence, index, delimiter.length(), false));
                  String matched = (String) candidate;
                  if (matched != null) {
                    Integer start = index;
                    match = new Pair<>(start, matched);
                    break search;
                  }
                  if (index == last) {
                    break;
                  }
                  index += step;
                }
                match = null;
              } else {
                match = null;
              }
            }
          }
          // Turns (position, delimiter) into (position, delimiter length); no match leaves the
          // result null.
          if (match != null) {
            Object start = match.getFirst();
            Integer length = ((String) match.getSecond()).length();
            pair = new Pair<>(start, length);
          }
          return pair;
        }
      case 4:
        {
          CheckedCollector collector = (CheckedCollector) this.target;
          int count = (Integer) first;
          ContextElement element = (ContextElement) second;
          // Looks up the element with the same key in the collector's own context.
          ContextKey key = element.getKey();
          ContextElement collectElement = collector.collectContext.get(key);
          // For the job element, climbs from the emitting job through scope jobs via their parent
          // handles until it reaches the collector's job, a job that is not a scope job, or null.
          if (key == JobKeys.jobKey) {
            CoroutineJob collectJob = (CoroutineJob) collectElement;
            CoroutineJob emissionParent = (CoroutineJob) element;
            // Walk up through scope jobs until the collecting job or a non-scope job is reached
            while (true) {
              if (emissionParent == null) {
                emissionParent = null;
                break;
              }
              if (emissionParent == collectJob || !(emissionParent instanceof ScopeJob)) {
                break;
              }
              ScopeJob scopeJob = (ScopeJob) emissionParent;
              ChildHandle handle = (ChildHandle) ChildHandleRegistry.parentHandle.get(scopeJob);
              if (handle != null) {
                emissionParent = handle.getParent();
                continue;
              }
              emissionParent = null;
            }
            // Any other end point means the emission runs under a different job than the
            // collection.
            if (emissionParent != collectJob) {
              throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                  + emissionParent + ", expected child of " + collectJob
                  + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                  .toString());
            }
            // count rises only when the collector has a job; with both jobs null the check passes
            // and count stays unchanged.
            if (collectJob != null) {
              count++;
            }
          } else if (element != collectElement) {
            // A differing non-job element marks the contexts as unequal with Integer.MIN_VALUE,
            // while each match adds 1, so two matching elements from a start of 0 give 2.
            count = Integer.MIN_VALUE;
          } else {
            count++;
          }
          return count;
        }
      case 5:
        {
          ViewProvider provider = (ViewProvider) this.target;
          Context context = (Context) first;
          ModuleFunction appContext = (ModuleFunction) second;
          Constructor plainConstructor = null;
          Constructor fullConstructor = null;
          try {
            // Prefers a constructor taking both the Context and the ModuleFunction; its absence is
            // not an error.
            fullConstructor = CloseableUtils.javaClassOf((ViewDescriptor) provider.viewClass)
                .getConstructor(Context.class, ModuleFunction.class);
          } catch (NoSuchMethodException e) {
            // falls back to the context-only constructor below
          }
          View view;
          if (fullConstructor != null) {
            try {
              Object instance = fullConstructor.newInstance(context, appContext);
              view = (View) instance;
            } catch (Throwable e) {
              // Any failure while constructing, including the cast to View, goes to
              // createFallbackView together with the throwable.
              view = provider.createFallbackView(context, appContext, e);
            }
          } else {
            try {
              plainConstructor = CloseableUtils.javaClassOf((ViewDescriptor) provider.viewClass)
                  .getConstructor(Context.class);
            } catch (NoSuchMethodException e) {
              // reported below
            }
            // Neither constructor exists, so no view can be built.
            if (plainConstructor == null) {
              throw new IllegalStateException("Didn't find a correct constructor for " + (ViewDescriptor) provider.viewClass);
            }
            try {
              Object instance = plainConstructor.newInstance(context);
              view = (View) instance;
            } catch (Throwable e) {
              view = provider.createFallbackView(context, appContext, e);
            }
          }
          return view;
        }
      case 6:
        {
          ResizableScreen screen = (ResizableScreen) this.target;
          Integer width = (Integer) first;
          Integer height = (Integer) second;
          // Updates the content size from the new width and height using the display density, then
          // notifies React with a ScreenEvent on the dispatcher and surface taken from the
          // screen's emitter.
          ScreenMeasurer.updateSize(screen.content, screen.getResources().getDisplayMetrics().density,
              width, height, null, null, 24);
          EventTriple emitter = screen.getEventEmitter$react_native_screens_release();
          ((EventDispatcher) emitter.third)
              .dispatchEvent(new ScreenEvent(UIManagerHelper.getSurfaceId((ReactContext) emitter.second), emitter.first, 1));
          return VoidResult.INSTANCE;
        }
      default:
        {
          ScreenHost host = (ScreenHost) this.target;
          Integer height = (Integer) first;
          ScreenView view = host.subview;
          // Only the height is passed here; the other size values stay null.
          ScreenMeasurer.updateSize(view.frame, view.getResources().getDisplayMetrics().density,
              null, null, null, height, 14);
          return VoidResult.INSTANCE;
        }
    }
  }
}

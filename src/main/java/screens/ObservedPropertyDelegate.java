/*
 * Acts as one observable-property delegate whose change hooks depend on a kind fixed by the chosen
 * constructor, and each constructor also sets the initial value and the target. After a real
 * change, kind 0 notifies a stack header listener, kind 2 invalidates a header view and posts a
 * runnable, kind 3 replaces a view's background colour, kind 4 marks a rounded drawable for redraw
 * and kind 5 refreshes a header config. Kind 1 instead guards writes in beforeChange, rejecting
 * them while the renderer options are read-only. A kind with no case in a hook falls back to the
 * base behaviour.
 */
package screens;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import intrinsics.Intrinsics;

import java.lang.ref.Reference;

import properties.ObservableProperty;

import reflect.KProperty;

import renderer.RendererOptions;

import style.FillStyle;

/** ObservableProperty whose change callbacks are chosen by the kind set in the constructor. */
public final class ObservedPropertyDelegate extends ObservableProperty {

  /**
   * Selects the branch in both hooks; the constructors set it to a value from 0 to 5, and target
   * must have the type that this kind casts it to.
   */
  public final int kind;

  public final Object target;

  @Override
  public void afterChange(KProperty property, Object oldValue, Object newValue) {
    switch (kind) {
      case 0 -> {
        Intrinsics.checkNotNullParameter("property", property);
        HeaderMode newMode = (HeaderMode) newValue;
        // Modes are compared by identity, so setting the same mode again notifies nothing.
        if ((HeaderMode) oldValue != newMode) {
          OnChangeListener listener;
          LearningTripleFunction adapterBase = (LearningTripleFunction) target;
          Reference reference = adapterBase.getOnStackHeaderSubviewChangeListener$react_native_screens_release();

          // The listener is held through a reference, and a missing or cleared reference skips the
          // update.
          if ((reference != null) && ((listener = (OnChangeListener) reference.get()) != null)) {
            ((stack.ScreenStack) listener).update(2);
          }
        }
      }

      case 2 -> {
        header.HeaderConfigView view = (header.HeaderConfigView) target;

        Intrinsics.checkNotNullParameter("property", property);
        boolean newValue2 = ((Boolean) newValue).booleanValue();

        if (newValue2 != ((Boolean) oldValue).booleanValue()) {
          view.invalidateHeader(null);
          view.getInvalidationFlags$react_native_screens_release().dirty = true;
          view.post(new app.task.DispatchRunnable(10, view));
        }
      }

      case 3 -> {
        Intrinsics.checkNotNullParameter("property", property);
        Integer newValue3 = (Integer) newValue;
        if (!Intrinsics.areEqual(newValue3, (Integer) oldValue)) {
          View view = ((views.ViewWrapper) target).view;
          // A null colour clears the background rather than creating a drawable; a change from
          // null to 0xFF000000 installs an opaque black ColorDrawable.
          ColorDrawable drawable = newValue3 != null ? new ColorDrawable(newValue3.intValue()) : null;
          view.setBackground(drawable);
        }
      }

      case 4 -> {
        Intrinsics.checkNotNullParameter("property", property);
        if (!Intrinsics.areEqual(oldValue, newValue)) {
          drawable.RoundedDrawable drawable = (drawable.RoundedDrawable) target;

          drawable.needsRedraw = true;
          drawable.invalidateSelf();
        }
      }

      case 5 -> {
        Intrinsics.checkNotNullParameter("property", property);
        if ((config.HeaderPolicy) oldValue != (config.HeaderPolicy) newValue) {
          ((config.HeaderConfig) target).refresh();
        }
      }

      default -> {
        super.afterChange(property, oldValue, newValue);
      }
    }
  }

  @Override
  public void beforeChange(KProperty property) {
    switch (kind) {
      case 1 -> {
        Intrinsics.checkNotNullParameter("property", property);
        // Throwing here stops the write before the stored value changes.
        if (((RendererOptions) target).readOnly) {
          throw new IllegalStateException("Cannot modify readonly DescriptorRendererOptions");
        }
      }

      default -> {
        super.beforeChange(property);
      }
    }
  }

  public ObservedPropertyDelegate(LearningTripleFunction target) {
    super(HeaderMode.OFF);
    this.kind = 0;
    this.target = target;
  }

  /**
   * Only kind 1 takes its initial value from the caller; every other constructor fixes its own
   * starting value.
   */
  public ObservedPropertyDelegate(Object initial, RendererOptions options) {
    super(initial);
    this.kind = 1;
    this.target = options;
  }

  public ObservedPropertyDelegate(header.HeaderConfigView view) {
    super(Boolean.FALSE);
    this.kind = 2;
    this.target = view;
  }

  public ObservedPropertyDelegate(views.ViewWrapper wrapper) {
    super(null);
    this.kind = 3;
    this.target = wrapper;
  }

  public ObservedPropertyDelegate(drawable.RoundedDrawable drawable) {
    super(FillStyle.SOLID);
    this.kind = 4;
    this.target = drawable;
  }

  public ObservedPropertyDelegate(config.HeaderConfig headerConfig) {
    super(config.HeaderPolicy.INHERIT);
    this.kind = 5;
    this.target = headerConfig;
  }
}

/*
 * Keeps rounded background highlights in step with a view's text. applyHighlights replaces visible
 * BackgroundColorSpans with HighlightSpans tied to the view and places the AnimatedHighlightSpan
 * for the range given to setRange; clearHighlights undoes both. attachObserver registers the draw
 * listeners, and onDraw reapplies highlights. Once the view id no longer matches, the view is
 * dropped from SpannedTextHolder.textCache and its spans are restored. The view is held weakly,
 * and each entry point checks that it still exists.
 */
package app.diagnostics;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewOverlay;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import jl.i_2;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class HighlightController implements ViewTreeObserver.OnPreDrawListener, ViewTreeObserver.OnDrawListener, View.OnAttachStateChangeListener {
    /**
     * Observer the listeners are registered on; attachObserver compares it with the view's current
     * observer so registration happens once per observer.
     */
    public ViewTreeObserver observer;
    public final float density;
    /**
     * Range highlight made by setRange; spannable is the text it is attached to, or null while it
     * is unattached.
     */
    public AnimatedHighlightSpan span;
    public Spannable spannable;
    /**
     * Supplies the Layout of views that are not TextViews, both for finding their text and for
     * HighlightSpan drawing.
     */
    public final Function1 textOf;
    /**
     * Id captured at construction; onPreDraw and onViewAttachedToWindow clear everything once the
     * view's id differs from it, and onDraw then does nothing.
     */
    public final int viewId;
    public final WeakReference viewRef;
    /**
     * -1 marks no range; setRange creates a span only for start >= 0 and end > start.
     */
    public int start = -1;
    public int end = -1;

    public HighlightController(View view, float f, Function1 function1) {
        this.density = f;
        this.textOf = function1;
        this.viewId = view.getId();
        this.viewRef = new WeakReference(view);
    }

    /**
     * applyHighlights attaches either the span or its key, depending on the view type, so both are
     * removed here; a TextView also loses the overlay drawable.
     */
    public final void removeHighlight() {
        View view;
        AnimatedHighlightSpan animatedHighlightSpan = this.span;
        if (animatedHighlightSpan != null) {
            Spannable spannable = this.spannable;
            if (spannable != null) {
                spannable.removeSpan(animatedHighlightSpan);
            }
            Spannable spannable2 = this.spannable;
            if (spannable2 != null) {
                spannable2.removeSpan(animatedHighlightSpan.spanKey);
            }
            Object obj = this.viewRef.get();
            if (obj instanceof TextView) {
                view = (TextView) obj;
            } else {
                view = null;
            }
            if (view != null) {
                ViewOverlay overlay = view.getOverlay();
                if (overlay != null) {
                    overlay.remove(animatedHighlightSpan.overlay);
                }
            }
        }
        this.spannable = null;
        this.span = null;
    }

    /**
     * A TextView's own text is used, and other views go through textOf; a missing Layout or text
     * that is not Spannable yields null, which makes applyHighlights and clearHighlights do
     * nothing.
     */
    public final Spannable findSpannable(View view) {
        CharSequence text;
        if (view instanceof TextView) {
            text = ((TextView) view).getText();
        } else {
            Layout layout = (Layout) this.textOf.invoke(view);
            if (layout != null) {
                text = layout.getText();
            } else {
                text = null;
            }
        }
        if (text instanceof Spannable) {
            return (Spannable) text;
        }
        return null;
    }

    /**
     * Full teardown: removes the listeners and turns each HighlightSpan owned by this view back
     * into a plain BackgroundColorSpan with the same color, range and flags, reversing
     * applyHighlights.
     */
    public final void clearHighlights() {
        removeHighlight();
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.removeOnAttachStateChangeListener(this);
            detachObserver();
            Spannable spannableFindSpannable = findSpannable(view);
            if (spannableFindSpannable != null) {
                Object[] spans = spannableFindSpannable.getSpans(0, spannableFindSpannable.length(), HighlightSpan.class);
                i_2.e("getSpans(...)", spans);
                for (HighlightSpan highlightSpan : (HighlightSpan[]) spans) {
                    if (highlightSpan.viewRef.get() == view) {
                        int spanStart = spannableFindSpannable.getSpanStart(highlightSpan);
                        int spanEnd = spannableFindSpannable.getSpanEnd(highlightSpan);
                        int spanFlags = spannableFindSpannable.getSpanFlags(highlightSpan);
                        spannableFindSpannable.removeSpan(highlightSpan);
                        spannableFindSpannable.setSpan(new BackgroundColorSpan(highlightSpan.getBackgroundColor()), spanStart, spanEnd, spanFlags);
                    }
                }
            }
        }
    }

    /**
     * Listeners are registered only while the view is attached and its observer has changed, and
     * the old registration is dropped first; highlights are applied and the view invalidated
     * either way.
     */
    public final void attachObserver() {
        View view = (View) this.viewRef.get();
        if (view == null) {
            return;
        }
        if (view.isAttachedToWindow() && this.observer != view.getViewTreeObserver()) {
            detachObserver();
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            viewTreeObserver.addOnPreDrawListener(this);
            viewTreeObserver.addOnDrawListener(this);
            this.observer = viewTreeObserver;
        }
        applyHighlights(view);
        view.invalidate();
    }

    public final void detachObserver() {
        ViewTreeObserver viewTreeObserver = this.observer;
        if (viewTreeObserver != null) {
            // Removing listeners from an observer that is no longer alive throws
            // IllegalStateException, so a dead observer is simply forgotten.
            if (!viewTreeObserver.isAlive()) {
                viewTreeObserver = null;
            }
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnPreDrawListener(this);
                viewTreeObserver.removeOnDrawListener(this);
            }
        }
        this.observer = null;
    }

    /**
     * Returns true when something changed that needs a redraw. If the text object changed, the
     * range highlight moves from the old text to the new one, but only if end still fits. For
     * example, end 12 on a 10-character text leaves it unattached with spannable null, so the next
     * call tries again.
     */
    public final boolean applyHighlights(View view) {
        Spannable spannableFindSpannable = findSpannable(view);
        if (spannableFindSpannable == null) {
            return false;
        }
        boolean spanMoved = false;
        AnimatedHighlightSpan animatedHighlightSpan = this.span;
        if (animatedHighlightSpan != null) {
            Object spanKey = animatedHighlightSpan.spanKey;
            Spannable spannable = this.spannable;
            if (spannable != spannableFindSpannable) {
                if (spannable != null) {
                    spannable.removeSpan(animatedHighlightSpan);
                }
                Spannable spannable2 = this.spannable;
                if (spannable2 != null) {
                    spannable2.removeSpan(spanKey);
                }
                this.spannable = null;
                if (this.end <= spannableFindSpannable.length()) {
                    boolean isTextView = view instanceof TextView;
                    // A TextView gets the key span and draws the highlight through its overlay
                    spannableFindSpannable.setSpan(!isTextView ? animatedHighlightSpan : spanKey, this.start, this.end, 33);
                    if (isTextView) {
                        ((TextView) view).getOverlay().add(animatedHighlightSpan.overlay);
                    }
                    this.spannable = spannableFindSpannable;
                    spanMoved = true;
                }
            }
        }
        boolean changed = spanMoved;
        // The overlay drawable is sized to the whole TextView on every call so it follows resizes,
        // but it is redrawn only when the span has just moved.
        if ((view instanceof TextView) && animatedHighlightSpan != null) {
            Drawable drawable = animatedHighlightSpan.overlay;
            TextView textView = (TextView) view;
            drawable.setBounds(0, 0, textView.getWidth(), textView.getHeight());
            if (changed) {
                drawable.invalidateSelf();
            }
        }
        Object[] spans = spannableFindSpannable.getSpans(0, spannableFindSpannable.length(), BackgroundColorSpan.class);
        i_2.e("getSpans(...)", spans);
        for (BackgroundColorSpan backgroundColorSpan : (BackgroundColorSpan[]) spans) {
            // Fully transparent spans are skipped, and HighlightSpans already owned by this view
            // are skipped so later passes do not convert them again.
            if (Color.alpha(backgroundColorSpan.getBackgroundColor()) != 0 && (!(backgroundColorSpan instanceof HighlightSpan) || ((HighlightSpan) backgroundColorSpan).viewRef.get() != view)) {
                int spanStart = spannableFindSpannable.getSpanStart(backgroundColorSpan);
                int spanEnd = spannableFindSpannable.getSpanEnd(backgroundColorSpan);
                int spanFlags = spannableFindSpannable.getSpanFlags(backgroundColorSpan);
                spannableFindSpannable.removeSpan(backgroundColorSpan);
                spannableFindSpannable.setSpan(new HighlightSpan(view, backgroundColorSpan.getBackgroundColor(), this.density, this.textOf), spanStart, spanEnd, spanFlags);
                changed = true;
            }
        }
        return changed;
    }

    /**
     * An identical range is ignored. Otherwise the old highlight is removed and the range is
     * stored even when invalid, e.g. (5, 5) leaves span null; the new span is attached by the next
     * applyHighlights, not here.
     */
    public final void setRange(int start, int end) {
        if (this.start != start || this.end != end) {
            removeHighlight();
            this.start = start;
            this.end = end;
            View view = (View) this.viewRef.get();
            if (view != null && start >= 0 && end > start) {
                this.span = new AnimatedHighlightSpan(view);
            }
        }
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        View view = (View) this.viewRef.get();
        // Converting spans makes applyHighlights return true and asks for one more frame; on that
        // frame the converted span is already owned by this view, so the call returns false and
        // the repeat ends.
        if (view != null && view.getId() == this.viewId && applyHighlights(view)) {
            view.invalidate();
        }
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        View view = (View) this.viewRef.get();
        if (view == null) {
            return true;
        }
        // Only an id change matters here; the method always returns true so the draw goes ahead.
        if (view.getId() != this.viewId) {
            SpannedTextHolder.textCache.remove(view, this);
            clearHighlights();
        }
        return true;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        i_2.f("view", view);
        // A reattached view may have a new ViewTreeObserver, so when the id still matches the
        // listeners are registered again.
        if (view.getId() != this.viewId) {
            SpannedTextHolder.textCache.remove(view, this);
            clearHighlights();
        } else {
            attachObserver();
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        i_2.f("view", view);
        // Only the observer listeners are removed; spans and the attach listener stay so that
        // onViewAttachedToWindow can restore them.
        detachObserver();
    }

    // The names AppModule.roundedTextHighlights calls this controller by.

    public final WeakReference getViewReference() {
        return this.viewRef;
    }

    public final void refresh() {
        attachObserver();
    }

    public final void release() {
        clearHighlights();
    }
}

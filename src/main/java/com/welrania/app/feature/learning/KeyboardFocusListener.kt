package com.welrania.app.feature.learning

import android.view.ViewTreeObserver
import android.widget.EditText

/**
 * One-shot: on the first gain of window focus it unregisters itself and posts the action to the
 * edit text (the same listener as FocusKeyboardListener, for a Kotlin action).
 */
class KeyboardFocusListener(
  private val viewTreeObserver: ViewTreeObserver,
  private val editText: EditText,
  private val action: () -> Unit,
) : ViewTreeObserver.OnWindowFocusChangeListener {
  override fun onWindowFocusChanged(hasFocus: Boolean) {
    if (!hasFocus) return
    // Removing a listener from a ViewTreeObserver that is no longer alive throws.
    if (viewTreeObserver.isAlive) {
      viewTreeObserver.removeOnWindowFocusChangeListener(this)
    }
    // Posting defers the action until after the focus change has been dispatched.
    editText.post { action() }
  }
}

package com.welrania.app.feature.learning

import android.content.Context
import androidx.webkit.WebViewCompat

/** The reader's runtime facts the JS side asks for. */
object ReaderRuntime {
  object WebViewVersionProvider {
    /** The installed WebView's version name, or null when no WebView package is known. */
    fun currentWebViewVersion(context: Context): String? =
      WebViewCompat.getCurrentWebViewPackage(context)?.versionName
  }
}

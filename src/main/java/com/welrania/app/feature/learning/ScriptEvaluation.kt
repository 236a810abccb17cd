package com.welrania.app.feature.learning

import android.content.Context
import android.webkit.WebView
import app.diagnostics.ScriptInjectingWebViewClient
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonElement

/**
 * Runs the command's "script" in a hidden WebView, with the properties of its "env" object on
 * globalThis, and returns the script's value as JSON; a throwing script or a lost renderer fails
 * with SCRIPT_EVALUATION_FAILED. Must be called on the main thread.
 */
internal suspend fun evaluateScript(context: Context, command: JsonElement): xo.k {
    val webView = WebView(context)
    try {
        return suspendCancellableCoroutine { continuation ->
            webView.settings.javaScriptEnabled = true
            webView.webViewClient = ScriptInjectingWebViewClient(jo.k(continuation), jl.p_2(), xo.k.wrap(command))
            webView.loadDataWithBaseURL(null, "<!doctype html><html></html>", "text/html", "UTF-8", null)
        } as xo.k
    } finally {
        webView.destroy()
    }
}

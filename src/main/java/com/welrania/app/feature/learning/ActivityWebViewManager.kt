/*
 * Exposes LearnWebView to React Native under the name WelraNiaActivityWeb, creating a new view for
 * each instance and passing the pageLanguage prop straight to it.
 */
package com.welrania.app.feature.learning

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import future.b1_2
import wa.a_2

class ActivityWebViewManager : SimpleViewManager<LearnWebView>() {
    override fun getName(): String = "WelraNiaActivityWeb"

    @a_2(name = "pageLanguage")
    fun setPageLanguage(view: LearnWebView, language: String?) {
        view.setPageLanguage(language)
    }

    override fun createViewInstance(reactContext: ThemedReactContext): LearnWebView {
        return LearnWebView(reactContext)
    }

    override fun onDropViewInstance(view: LearnWebView) {
        // The web view is destroyed before the base class handles the drop.
        view.destroyWebView()
        super.onDropViewInstance(view)
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> {
        // The single direct event, topActivityStatus, is keyed to the registrationName and
        // onActivityStatus pair.
        val registration: Map<*, *> = b1_2.t("registrationName", "onActivityStatus")
        return mapOf(
            "topActivityStatus" to registration
        )
    }
}

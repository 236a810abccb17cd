package app.host

import kotlinx.coroutines.flow.MutableStateFlow

/** Takes text shared into the app and hands it to the flow JS reads as `sharedText`. */
class ShareIntake(private val sharedText: MutableStateFlow<String?>) {
    fun submit(text: String?) {
        sharedText.value = text
    }
}

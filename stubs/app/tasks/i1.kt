// Stand-in for an obfuscated merged suspend-lambda class: the 3-argument form runs a block and completes a CompletableDeferred with its outcome; kind 20 loads expo-updates' reload-screen image into its view.
package app.tasks

import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class i1 private constructor(body: suspend CoroutineScope.() -> Any?) :
    Function2<Any?, Any?, Any?> by (body as Function2<Any?, Any?, Any?>) {

    constructor(deferred: ik.p_2, block: Function2<*, *, *>, completion: yg.c_2<*>?) : this({
        try {
            deferred.real.complete((block as suspend CoroutineScope.() -> Any?).invoke(this))
        } catch (e: Throwable) {
            deferred.real.completeExceptionally(e)
        }
        Unit
    })

    /**
     * The kind argument is never read: this constructor always loads the image, whereas a merged
     * lambda class picks its body by kind.
     */
    constructor(url: Uri, view: mg.f_2, imageView: ImageView, completion: yg.c_2<*>?, kind: Int) : this({
        try {
            val bitmap = withContext(Dispatchers.IO) {
                val scheme = url.scheme
                val input = if (scheme == "http" || scheme == "https") URL(url.toString()).openStream()
                else imageView.context.contentResolver.openInputStream(url)
                input?.use { BitmapFactory.decodeStream(it) }
            }
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap)
            }
        } catch (e: Exception) {
            Log.w("ReloadScreen", "Failed to load reload screen image", e)
        }
        Unit
    })
}

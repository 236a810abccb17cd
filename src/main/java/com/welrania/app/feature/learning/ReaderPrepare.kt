package com.welrania.app.feature.learning

import android.content.Context
import assets.ReaderAssets
import engine.ReaderEngine
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The platform command "readerPrepare": the reader runtime in [assets] (a folder under
 * files/<ReaderAssets.assetFolder> holding index.html, as a surface's assetPath) becomes the current
 * runtime under [key]. A prewarmed or parked engine of another runtime or folder can no longer be
 * taken by a surface, so it is destroyed; the surfaces drop and prewarm engines under this key.
 */
suspend fun handleReaderPrepareCommand(context: Context, assets: String, key: String) {
    val root = File(context.filesDir, ReaderAssets.assetFolder).canonicalFile
    val folder = File(assets).canonicalFile
    require(folder.toPath().startsWith(root.toPath()) && File(folder, "index.html").isFile)
    // The engines' WebViews live on the main thread.
    withContext(Dispatchers.Main) {
        ReaderEngine.runtimeKey = key
        ReaderEngine.prewarmed?.let { engine ->
            if (engine.pendingUrl != key || engine.currentFolder != folder) {
                ReaderEngine.prewarmed = null
                engine.destroy()
            }
        }
        ReaderEngine.parked?.let { engine ->
            if (engine.pendingUrl != key || engine.currentFolder != folder) {
                ReaderEngine.parked = null
                engine.destroy()
            }
        }
    }
}

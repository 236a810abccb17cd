package app.host

import android.graphics.Rect
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import com.facebook.react.runtime.ReactHostImpl
import com.welrania.app.app.MainActivity
import com.welrania.app.feature.learning.AppModule
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes each window layout of the activity (kind 0): keeps the folding feature's bounds in
 * [MainActivity.visibleFrame] and tells JS through [AppModule.foldingFeatureChanged] when they change.
 */
class Emitter(
    val activity: MainActivity,
    val kind: Int
) : FlowCollector<WindowLayoutInfo> {

    override suspend fun emit(value: WindowLayoutInfo) {
        val feature = value.displayFeatures.firstOrNull { it is FoldingFeature }
        val frame = feature?.bounds?.let { Rect(it) }
        if (frame == activity.visibleFrame) return
        activity.visibleFrame = frame
        (activity.reactHost as ReactHostImpl).c()?.getNativeModule(AppModule::class.java)?.foldingFeatureChanged()
    }
}

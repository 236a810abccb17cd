/*
 * Routes a window-insets callback to one of several receivers, chosen by the integer kind fixed at
 * construction. The target is cast to the type that kind expects, so a mismatched pair throws
 * ClassCastException on the first dispatch. Kinds 1, 2, 4 and the default return the insets
 * unchanged, kind 0 returns whatever its delegate returns, and kind 3 returns CONSUMED.
 */
package com.swmansion.reanimated.keyboard

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import cache.CacheUtil
import com.facebook.react.bridge.WritableNativeMap
import com.swmansion.rnscreens.ScreenStackFragment
import insetsview.InsetsStateUpdate
import insetsview.InsetsStateView
import layout.InsetsHolder
import units.DimensionUtils

/** Insets listener shared by several views; [kind] selects how [target] receives the insets. */
class WindowInsetsDispatcher(val kind:Int,val target:Any):OnApplyWindowInsetsListener{
override fun onApplyWindowInsets(view:View,insets:WindowInsetsCompat):WindowInsetsCompat=when(kind){
0->WindowsInsetsManager.b(target as WindowsInsetsManager,view,insets)
1->{
val root=target as View
val statusBars=insets.getInsets(129)
// Reassigning layoutParams, rather than only mutating them, makes the view request a new layout
// with the new height.
root.layoutParams=root.layoutParams.apply{height=statusBars.top}
insets
}
2->{
val holder=target as InsetsHolder
holder.topInset=insets.getInsets(647).top
holder.bottomInset=insets.getInsets(647).bottom
// Both fields are written before update(), so it sees the top and bottom values from the same
// callback.
holder.update()
insets
}
3->{
val token=target as InsetsStateView
val systemInsets=insets.getInsets(647)
val emitter=token.stateWrapper
if(emitter!=null){
val map=WritableNativeMap()
// Each edge is passed through DimensionUtils.toDip before it goes into the state map.
map.putDouble("left",DimensionUtils.toDip(systemInsets.left))
map.putDouble("top",DimensionUtils.toDip(systemInsets.top))
map.putDouble("bottom",DimensionUtils.toDip(systemInsets.bottom))
map.putDouble("right",DimensionUtils.toDip(systemInsets.right))
emitter.updateState(map)
}else{
// No state wrapper yet: hand the update to the native modules thread
val manager=token.reactContext
manager.runOnNativeModulesQueueThread(InsetsStateUpdate(token,systemInsets,manager))
}
WindowInsetsCompat.CONSUMED
}
4->{
(target as CacheUtil).applyInsets(insets)
insets
}
else->{
(target as ScreenStackFragment).h0(insets)
insets
}
}
}

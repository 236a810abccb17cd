// Stand-in for Expo's ExpoReactHostDelegate under an invented name: the packages and bundle a React host is built from.
package app.host

import android.content.Context
import com.facebook.react.ReactPackage
import java.lang.ref.WeakReference

class ReactHostDelegate(
  val application: WeakReference<out Context>,
  private val reactPackages: List<ReactPackage>,
  val jsMainModuleName: String,
  val bundleAssetName: String,
  val registeredModules: List<HostHandler>,
) : com.facebook.react.runtime.ReactHostDelegate {
  override fun getJsMainModulePath(): String = jsMainModuleName

  override fun getReactPackages(): List<ReactPackage> = reactPackages

  /** As React Native's default delegate does, an instance exception is rethrown. */
  override fun handleInstanceException(error: Exception) {
    throw error
  }
}

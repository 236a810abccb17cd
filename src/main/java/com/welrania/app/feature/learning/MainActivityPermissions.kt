package com.welrania.app.feature.learning

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import bridge.PermissionCallback
import com.facebook.react.runtime.ReactHostImpl
import com.welrania.app.app.MainActivity
import org.json.JSONObject

/** The request code the microphone prompt answers under. */
const val MICROPHONE_REQUEST_CODE = 7301

/**
 * Asks for the microphone; the answer goes to every promise waiting in AppModule, as the status
 * microphonePermission reports ("granted" or "blocked").
 */
fun MainActivity.requestMicrophonePermission() {
  requestPermissionsWithCallback(
    arrayOf(Manifest.permission.RECORD_AUDIO),
    MICROPHONE_REQUEST_CODE,
    object : PermissionCallback {
      override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        if (requestCode != MICROPHONE_REQUEST_CODE) return false
        val granted = grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
        val module = (reactHost as ReactHostImpl).c()?.getNativeModule(AppModule::class.java) ?: return true
        val answer = JSONObject().put("status", if (granted) "granted" else "blocked").toString()
        module.permissionWaiters.toList().forEach { it.resolve(answer) }
        module.permissionWaiters.clear()
        return true
      }
    },
  )
}

/** Opens the app's page in the system settings; false when no activity takes it. */
fun MainActivity.presentApplicationSettings(): Boolean =
  try {
    startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
    true
  } catch (e: ActivityNotFoundException) {
    false
  }

// Stand-in for React Native's WindowUtil: the edge-to-edge switch views read.
@file:JvmName("WindowUtilKt")

package com.facebook.react.views.view

/** Whether the app draws edge to edge; set once by the activity. */
var isEdgeToEdgeFeatureFlagOn: Boolean = false
  private set

fun setEdgeToEdgeFeatureFlagOn() {
  isEdgeToEdgeFeatureFlagOn = true
}

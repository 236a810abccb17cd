package com.welrania.app.feature.learning

/**
 * The completion handle RecordingController.exportClip hands to the playback's playAudio along
 * with the clip's file and range. Nothing in the tree calls a member of it yet.
 */
interface ReactTaskFunction

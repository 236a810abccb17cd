package com.welrania.app.feature.learning

/**
 * What RecordingController.exportClip hands to the playback's playAudio: told the clip's path once
 * the replayed clip has ended (ExerciseCommandHandler's replayRecording passes one, or null).
 */
typealias ReactTaskFunction = ((String) -> Unit)?

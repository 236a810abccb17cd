package app.media

/** The other builds' names for the player class; PlaybackController is the copy that builds. */
typealias PlaybackManager = PlaybackController
typealias Playback = PlaybackController

package com.welrania.app.feature.learning

/** The YouTube sign-in view under the name its view manager uses. */
typealias YouTubeLoginView = YouTubePlayerView

package app.bootstrap

/** The app's container under its readable name (the hand-wired copy stays in src/pending). */
typealias AppContainer = app.host.ApiClient

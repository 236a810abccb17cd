package host

/** The app's container under the name RecordingController reads it by. */
typealias ApiClient = app.host.ApiClient

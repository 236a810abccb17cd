package app.host

/** The container's network side as the lazy providers read it: `network` is the backend client. */
internal class Services(val network: app.http.call.ApiClient)

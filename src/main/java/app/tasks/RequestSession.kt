package app.tasks

/** The session a request is made for, as the update helpers hand it on. */
interface RequestSession

package app.tasks

/**
 * The locale supplier the API client is built with: each call reads the current app locale from it
 * for its x-locale header.
 */
interface TaskDispatcher : () -> String

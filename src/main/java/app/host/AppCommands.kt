package app.host

/**
 * JS's named commands (AppModule.command): the command dispatcher sets [handler], which answers
 * each command (name, payload, the JS epoch it was sent in) with JSON text; a command no handler
 * takes fails as an unknown one.
 */
class AppCommands {
    @Volatile
    var handler: (suspend (name: String, payload: String, epoch: String) -> String)? = null

    suspend fun execute(name: String, payload: String, epoch: String): String {
        val current = handler ?: throw IllegalArgumentException("Unknown command: $name")
        return current(name, payload, epoch)
    }
}

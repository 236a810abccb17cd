// Stand-in for a library's scheduled step (a merged lambda runs it on the main thread with a value).
package scheduling

fun interface ScheduledAction {
    fun run(value: Long): Any?
}

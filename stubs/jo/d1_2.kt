// Stand-in for an obfuscated copy of kotlinx.coroutines.Job; of presents a real Job under this name.
package jo

import kotlinx.coroutines.Job

interface d1_2 : Job {
    /** A real job seen through this name; every call goes to the job. */
    class View(val job: Job) : d1_2, Job by job {
        override fun toString(): String = job.toString()
    }

    companion object {
        @JvmStatic
        fun of(job: Job): d1_2 = job as? d1_2 ?: View(job)
    }
}

// Stand-in for an obfuscated copy of kotlinx.coroutines' SupervisorJobImpl: the real SupervisorJob, by delegation.
package ik

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

class r1_2(private val job: CompletableJob = SupervisorJob()) : CompletableJob by job

// Stand-in for an obfuscated payload class that a semaphore-guarded handler is invoked with (the readable twin of LearningJob calls it app.events.Payload); no member of it is read.
package ai;

public class f_2 {
}

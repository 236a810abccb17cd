// Stand-in for an obfuscated WorkManager object handed to the blocking-counter holder (kind 2); only its type is read.
package app.tasks;

public final class c0_2 {
}

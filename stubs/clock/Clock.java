// Stand-in for a copy of WorkManager's androidx.work.Clock (the time source of the work database).
package clock;

public interface Clock extends androidx.work.Clock {
}

// Stand-in for an obfuscated clock interface of a cache library (DEFAULT: the system's wall clock in milliseconds).
package clocks;

public interface ClockSource {
    ClockSource DEFAULT = System::currentTimeMillis;

    long now();
}

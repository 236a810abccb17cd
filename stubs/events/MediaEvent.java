// Stand-in for the event a Media3 session component hands each registered callback (SessionRunnable kind 0 dispatches it).
package events;

public interface MediaEvent {
}

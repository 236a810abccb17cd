// Stand-in for the value a library state registry hands its listeners (TypeDispatcher tag 19 hands its activity).
package playback;

public interface MediaEvent {
}

// Stand-in for the owner of a Media3 controller listener (only passed along when a custom command is sent).
package app.session;

public class ListenerOwner {
}

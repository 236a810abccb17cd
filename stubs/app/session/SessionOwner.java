// Stand-in for the owner of a Media3 session snapshot task (only passed along).
package app.session;

public class SessionOwner {
}

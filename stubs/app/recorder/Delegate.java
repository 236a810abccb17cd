// Stand-in for the collaborator a merged library holder keeps as its handler in its one-argument form (identity unsure: nothing reads it).
package app.recorder;

public interface Delegate {
}

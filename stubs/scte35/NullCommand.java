// Stand-in for Media3's SpliceNullCommand.
package scte35;

public final class NullCommand extends SpliceCommand {
    public NullCommand() {
    }
}

// Stand-in for Media3's SpliceScheduleCommand.ComponentSplice (the component of a scheduled splice).
package scheduling;

public final class ScheduleComponent {
    public final int componentTag;

    public ScheduleComponent(int componentTag) {
        this.componentTag = componentTag;
    }
}

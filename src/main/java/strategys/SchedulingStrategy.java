/*
 * The single operation every scheduling algorithm provides to the window.
 */
package strategys;

public interface SchedulingStrategy {
    public void schedule();
}

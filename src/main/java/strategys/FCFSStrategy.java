/*
 * Runs processes one after another in the queue's order without preemption. Each start time
 * depends on the previous finish time and on the process's own arrival.
 */
package strategys;

import java.util.ArrayList;

import os.Process;

public class FCFSStrategy extends BaseStrategy implements SchedulingStrategy{

    public FCFSStrategy(ArrayList<Process> processes) {
        super(processes);
    }

    @Override
    public void schedule() {
        int tick=0;
        Process p = null;
        while (!queue.isEmpty()) {
            p = queue.removeFirst();
            // A process that arrived while the CPU was busy starts at tick. Otherwise the CPU
            // idles until its arrival; for example, tick 4 and arrival 7 start it at 7, and tick
            // becomes 7 plus its burst.
            if (p.getArrive() < tick) {
                p.setStartTime(tick);
                tick += p.getDuration();
            } else {
                p.setStartTime(p.getArrive());
                tick = p.getArrive() + p.getDuration();
            }
            p.setFinishTime(tick);
            p.setWaitTime(p.getStartTime() - p.getArrive());
            p.setReactTime(p.getWaitTime());
            p.setTurnAroundTime(p.getFinishTime() - p.getArrive());
        }
    }
}

package strategys;

import java.util.ArrayList;
import java.util.LinkedList;

import os.Process;

public class RRStrategy extends BaseStrategy implements SchedulingStrategy {

    private int slice;

    public RRStrategy(ArrayList<Process> processes, int slice) {
        super(processes);
        this.slice = slice;
    }

    @Override
    public void schedule() {
        LinkedList<Process> queue2 = new LinkedList<Process>();
        int tick = 0;
        
        while (!queue.isEmpty()) {
            for (Process p : queue) {
                // Admits each unfinished process not yet in queue2 once its arrival is at most one
                // slice past tick. A preempted process is not put back when its slice ends; this
                // pass re-adds it after the others.
                if (tick + slice >= p.getArrive() && !queue2.contains(p)) {
                    queue2.add(p);
                }
            }
            if (queue2.isEmpty()) {
                // When nothing is ready, the clock advances by a whole slice.
                tick += slice;
            } else {
                Process p = queue2.removeFirst();
                // the CPU stays idle until the process arrives; the admission pass then runs
                // again at the new tick before it is dispatched
                if (tick < p.getArrive()) {
                    tick = p.getArrive();
                    queue2.addFirst(p);
                    continue;
                }
                // Start and response times are set only on a process's first turn, while they are
                // still -1.
                if (p.getStartTime() == -1) {
                    p.setStartTime(tick);
                }
                if (p.getReactTime() == -1) {
                    p.setReactTime(p.getStartTime() - p.getArrive());
                }
                if (p.getDurationLeft() <= slice) {
                    tick += p.getDurationLeft();
                    p.setFinishTime(tick);
                    p.setTurnAroundTime(p.getFinishTime() - p.getArrive());
                    // Waiting time is derived from the totals, overwriting the per-slice
                    // increments. Example: arrival 0, burst 5, finish 9 gives a wait of 4.
                    p.setWaitTime(p.getFinishTime() - p.getArrive() - p.getDuration());
                    queue.remove(p);                    
                } else {
                    for (Process proc : queue2) {
                        proc.setWaitTime(proc.getWaitTime() + slice);
                    }
                    p.setDurationLeft(p.getDurationLeft() - slice);
                    tick += slice;
                }
            }

        }
    }
}

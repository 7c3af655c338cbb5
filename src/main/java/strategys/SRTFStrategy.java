/*
 * Preemptive shortest-remaining-time scheduling, driven by the distinct arrival times. For each
 * interval up to the next arrival, the ready process with the least remaining time runs until it
 * finishes or the next arrival interrupts it. After the last arrival, the remaining processes
 * finish in order of remaining time.
 */
package strategys;

import java.util.ArrayList;
import java.util.LinkedList;

import os.Process;

public class SRTFStrategy extends BaseStrategy implements SchedulingStrategy {

    public SRTFStrategy(ArrayList<Process> processes) {
        super(processes);
    }

    @Override
    public void schedule() {        
        // The queue filled by the base constructor is discarded, because it is rebuilt for each
        // arrival interval.
        queue.clear();
        int tick = 0;
        LinkedList<Integer> arrives = new LinkedList<Integer>();
        for (Process p : processes) {
            if (arrives.isEmpty()) {
                arrives.add(p.getArrive());
            } else {
                // Only a value equal to the previous one is dropped, so repeated arrival times
                // collapse only when they are adjacent in the list order.
                if (arrives.getLast() != p.getArrive()) {
                    arrives.add(p.getArrive());
                }
            }
        }
        
        for (int i = 0; i < arrives.size(); i++) {
            // the CPU stays idle until the next arrival
            if (tick < arrives.get(i)) {
                tick = arrives.get(i);
            }
            // The queue is always empty when a new interval begins, so every arrived unfinished
            // process is added exactly once.
            for (Process p : processes) {
                if (p.getArrive() <= arrives.get(i) && p.getDurationLeft() > 0) {
                    queue.add(p);
                }
            }
            
            while (!queue.isEmpty()) {                               
                Process p = getProcessWithMinDuration(queue);
                // After the last arrival nothing can preempt, so the chosen process runs to
                // completion.
                if (i + 1 >= arrives.size()) {
                    // While the remaining time still equals the full burst, the process has not
                    // run yet, so this is where its start and response times are recorded.
                    if (p.getDuration() == p.getDurationLeft()) {
                        p.setReactTime(tick - p.getArrive());
                        p.setStartTime(tick);
                    }
                    tick += p.getDurationLeft();
                    p.setDurationLeft(0);
                    p.setFinishTime(tick);
                    p.setTurnAroundTime(p.getFinishTime() - p.getArrive());
                    p.setWaitTime(p.getFinishTime() - p.getArrive()- p.getDuration());
                    queue.remove(p);
                } else {
                    if (p.getDuration() == p.getDurationLeft()) {
                        p.setReactTime(tick - p.getArrive());
                        p.setStartTime(tick);
                    }
                    // For example, at tick 2 with 5 units left and the next arrival at 4, the
                    // process keeps 3 units and tick becomes 4. The queue is cleared so that the
                    // next interval re-gathers every ready process.
                    if (p.getDurationLeft() + tick > arrives.get(i + 1)) {
                        p.setDurationLeft(p.getDurationLeft() - (arrives.get(i+1) - tick));                        
                        tick = arrives.get(i+1);
                        queue.clear();
                    } else {
                        tick += p.getDurationLeft();
                        p.setDurationLeft(0);
                        p.setFinishTime(tick);
                        p.setTurnAroundTime(p.getFinishTime() - p.getArrive());
                        // The waiting time is whatever is not running time: turnaround minus
                        // burst.
                        p.setWaitTime(p.getFinishTime() - p.getArrive()- p.getDuration());
                        queue.remove(p);
                    }
                }
            }
        }
    }

    /**
     * Picks by remaining time, not full burst, and the earliest queue entry wins ties. It returns
     * null on an empty queue, but the caller's loop never passes one.
     */
    private Process getProcessWithMinDuration(LinkedList<Process> ps) {
        if (ps.isEmpty()) {
            return null;
        }
        Process tmp = ps.getFirst();
        for (Process process : ps) {
            if (process.getDurationLeft() < tmp.getDurationLeft()) {
                tmp = process;
            }
        }
        return tmp;
    }
}

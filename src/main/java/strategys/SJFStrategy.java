/*
 * Non-preemptive shortest-job-first: each pass runs the shortest arrived process to completion,
 * advancing time one unit at a time while nothing has arrived.
 */
package strategys;

import java.util.ArrayList;

import os.Process;

public class SJFStrategy extends BaseStrategy implements SchedulingStrategy {

    public SJFStrategy(ArrayList<Process> processes) {
        super(processes);
    }

    @Override
    public void schedule() {
        int tick = 0;
        Process tmp = null;
        while (!queue.isEmpty()) {
            tmp = null;
            // A strict comparison keeps the earlier queue entry on ties. For example, A arrives at
            // 0 with burst 5, B at 1 with burst 2 and C at 2 with burst 1: A runs 0–5, then C runs
            // 5–6, then B runs 6–8 and waits 5.
            for (Process p : queue) {
                if (p.getArrive() <= tick) {
                    if (tmp == null) {
                        tmp = p;
                        continue;
                    }
                    if (tmp.getDuration() > p.getDuration()) {
                        tmp = p;
                    }
                }
            }
            if (tmp == null) {
                tick++;
                continue;
            } else {
                tmp.setStartTime(tick);
                tick += tmp.getDuration();
                tmp.setFinishTime(tick);
                tmp.setWaitTime(tmp.getStartTime() - tmp.getArrive());
                tmp.setReactTime(tmp.getWaitTime());
                tmp.setTurnAroundTime(tmp.getFinishTime() - tmp.getArrive());
                queue.remove(tmp);
            }
        }
    }
}

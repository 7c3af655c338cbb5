/*
 * The common base for the strategies: the caller's list kept by reference, plus a work queue that
 * holds the same Process objects in list order.
 */
package strategys;

import java.util.ArrayList;
import java.util.LinkedList;

import os.Process;

public abstract class BaseStrategy {
    protected LinkedList<Process> queue = new LinkedList<Process>();
    protected ArrayList<Process> processes;
    
    public BaseStrategy(ArrayList<Process> processes){
        this.processes = processes;
        for(Process process:this.processes){
            queue.add(process);
        }
    }
}

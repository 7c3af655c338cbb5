/*
 * Holds one process's given name, arrival and burst, plus a remaining burst and the timing results
 * that callers fill in through the setters. toString prints all of them as the Hungarian result
 * line that the window and the tests compare against. compareTo orders by arrival only, so a
 * stable sort such as Collections.sort keeps equal arrivals in their input order.
 */
package os;

/**
 * One process of the exercise: its input data and the times a strategy fills in. The natural
 * order is by arrival time.
 */
public class Process implements Comparable<Process> {

    private String name;
    private int arrive;
    private int duration;
    /**
     * Starts equal to the burst, so the remaining time can be counted down while toString still
     * prints the original burst.
     */
    private int durationLeft;
    /**
     * -1 means not yet started, and toString prints -1 for a process that was never given a start.
     */
    private int startTime = -1;
    private int finishTime;
    private int waitTime = 0;
    /**
     * -1 until set; like startTime, it is printed as is.
     */
    private int reactTime = -1;
    private int turnAroundTime;

    public Process(String name, int arrive, int duration) {
        this.name = name;
        this.arrive = arrive;
        this.duration = duration;
        this.durationLeft = duration;
    }

    @Override
    public int compareTo(Process o) {
        // Integer.compare avoids the overflow that subtracting two arrivals could cause, and equal
        // arrivals compare as 0.
        return Integer.compare(arrive, o.arrive);
    }

    public int getArrive() {
        return arrive;
    }

    public int getDuration() {
        return duration;
    }

    public int getDurationLeft() {
        return durationLeft;
    }

    public void setDurationLeft(int durationLeft) {
        this.durationLeft = durationLeft;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(int finishTime) {
        this.finishTime = finishTime;
    }

    public int getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(int waitTime) {
        this.waitTime = waitTime;
    }

    public int getReactTime() {
        return reactTime;
    }

    public void setReactTime(int reactTime) {
        this.reactTime = reactTime;
    }

    public void setTurnAroundTime(int turnAroundTime) {
        this.turnAroundTime = turnAroundTime;
    }

    @Override
    public String toString() {
        return name + " (Beérkezés: " + arrive + ", Löketidő: " + duration + ") Kezdés: " + startTime
            + ", Befejezés: " + finishTime + ", Várakozás: " + waitTime + ", Válaszidő: " + reactTime
            + ", Körülfordulás: " + turnAroundTime;
    }
}

/*
 * Runs each scheduling strategy on three processes and compares every process's toString line with
 * times worked out by hand. In every expected line, turnaround is finish minus arrival, wait is
 * turnaround minus burst, and response is start minus arrival. The list stays in arrival order
 * whatever order the processes ran in, so check reads results by position.
 */
package strategys;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import os.Process;

/**
 * Each strategy on a small input, sorted as MainFrame sorts it; the times were worked out by hand.
 */
public class StrategysTest {

    private static ArrayList<Process> sorted(Process... ps) {
        // Copies the arguments into a mutable list before sorting it by arrival.
        ArrayList<Process> processes = new ArrayList<Process>(Arrays.asList(ps));
        Collections.sort(processes);
        return processes;
    }

    private static void check(ArrayList<Process> processes, String... lines) {
        // The sizes are compared first, so a dropped or extra process fails before any line is
        // compared.
        assertEquals(lines.length, processes.size());
        for (int i = 0; i < lines.length; i++) {
            assertEquals(lines[i], processes.get(i).toString());
        }
    }

    @Test
    public void fcfsRunsInArrivalOrderAndIdlesUntilArrival() {
        // B ends at 5 and C arrives at 8, so the CPU idles and C starts at its arrival with wait
        // 0.
        ArrayList<Process> ps = sorted(new Process("C", 8, 1), new Process("A", 0, 3), new Process("B", 1, 2));
        new FCFSStrategy(ps).schedule();
        check(ps,
            "A (Beérkezés: 0, Löketidő: 3) Kezdés: 0, Befejezés: 3, Várakozás: 0, Válaszidő: 0, Körülfordulás: 3",
            "B (Beérkezés: 1, Löketidő: 2) Kezdés: 3, Befejezés: 5, Várakozás: 2, Válaszidő: 2, Körülfordulás: 4",
            "C (Beérkezés: 8, Löketidő: 1) Kezdés: 8, Befejezés: 9, Várakozás: 0, Válaszidő: 0, Körülfordulás: 1");
    }

    @Test
    public void sjfLetsALaterShortJobOvertake() {
        // A runs 0 to 5 without interruption; at 5, C (burst 1) beats B (burst 4) even though it
        // arrived later, so C runs 5 to 6 and B runs 6 to 10.
        ArrayList<Process> ps = sorted(new Process("C", 2, 1), new Process("A", 0, 5), new Process("B", 1, 4));
        new SJFStrategy(ps).schedule();
        check(ps,
            "A (Beérkezés: 0, Löketidő: 5) Kezdés: 0, Befejezés: 5, Várakozás: 0, Válaszidő: 0, Körülfordulás: 5",
            "B (Beérkezés: 1, Löketidő: 4) Kezdés: 6, Befejezés: 10, Várakozás: 5, Válaszidő: 5, Körülfordulás: 9",
            "C (Beérkezés: 2, Löketidő: 1) Kezdés: 5, Befejezés: 6, Várakozás: 3, Válaszidő: 3, Körülfordulás: 4");
    }

    @Test
    public void srtfPreemptsForShorterRemainingTime() {
        // At 1, B's 2 beats A's remaining 4, so B runs 1 to 3; at 3, A's 4 ties with C's 4 and A
        // keeps the CPU until 7, after which C runs 7 to 11.
        ArrayList<Process> ps = sorted(new Process("A", 0, 5), new Process("B", 1, 2), new Process("C", 2, 4));
        new SRTFStrategy(ps).schedule();
        check(ps,
            "A (Beérkezés: 0, Löketidő: 5) Kezdés: 0, Befejezés: 7, Várakozás: 2, Válaszidő: 0, Körülfordulás: 7",
            "B (Beérkezés: 1, Löketidő: 2) Kezdés: 1, Befejezés: 3, Várakozás: 0, Válaszidő: 0, Körülfordulás: 2",
            "C (Beérkezés: 2, Löketidő: 4) Kezdés: 7, Befejezés: 11, Várakozás: 5, Válaszidő: 5, Körülfordulás: 9");
    }

    @Test
    public void rrTakesTurnsOfOneSlice() {
        // With a slice of 2: A runs 0 to 2, then B 2 to 4, C 4 to 5, A 5 to 7, B 7 to 8 and A 8 to
        // 9, so C, arriving at 2, queues ahead of A's re-entry at 2.
        ArrayList<Process> ps = sorted(new Process("A", 0, 5), new Process("B", 1, 3), new Process("C", 2, 1));
        new RRStrategy(ps, 2).schedule();
        check(ps,
            "A (Beérkezés: 0, Löketidő: 5) Kezdés: 0, Befejezés: 9, Várakozás: 4, Válaszidő: 0, Körülfordulás: 9",
            "B (Beérkezés: 1, Löketidő: 3) Kezdés: 2, Befejezés: 8, Várakozás: 4, Válaszidő: 1, Körülfordulás: 7",
            "C (Beérkezés: 2, Löketidő: 1) Kezdés: 4, Befejezés: 5, Várakozás: 2, Válaszidő: 2, Körülfordulás: 3");
    }

    @Test
    public void rrAdmitsAtTheArrivalItIdledUntil() {
        // A ends at 1, and the CPU idles until B arrives at 4; B runs 4 to 6, then C, arriving at
        // 6, goes ahead of B's re-entry and runs 6 to 8, and B finishes 8 to 10 with a wait of 2.
        ArrayList<Process> ps = sorted(new Process("A", 0, 1), new Process("B", 4, 4), new Process("C", 6, 2));
        new RRStrategy(ps, 2).schedule();
        check(ps,
            "A (Beérkezés: 0, Löketidő: 1) Kezdés: 0, Befejezés: 1, Várakozás: 0, Válaszidő: 0, Körülfordulás: 1",
            "B (Beérkezés: 4, Löketidő: 4) Kezdés: 4, Befejezés: 10, Várakozás: 2, Válaszidő: 0, Körülfordulás: 6",
            "C (Beérkezés: 6, Löketidő: 2) Kezdés: 6, Befejezés: 8, Várakozás: 0, Válaszidő: 0, Körülfordulás: 2");
    }
}

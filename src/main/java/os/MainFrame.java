/*
 * A Swing window in which the user enters between one and ten processes as rows of name, arrival
 * time and burst time, picks one of four scheduling algorithms, and runs it. The results appear in
 * a read-only text area on the right. Each panel is built once by a lazy getter that initialize
 * reaches, and the row list processInfoPanels drives both what is shown and what is scheduled. On
 * start, the valid rows become Process objects, which are sorted and handed to the chosen
 * strategy. The strategy writes its computed times into those same objects, and each one is then
 * printed.
 */
package os;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;

import strategys.FCFSStrategy;
import strategys.RRStrategy;
import strategys.SJFStrategy;
import strategys.SRTFStrategy;
import strategys.SchedulingStrategy;

public class MainFrame extends JFrame {

    private static final long serialVersionUID = 1L;
    private JPanel jContentPane = null;
    private JPanel resultPanel = null;
    private JPanel settingsPanel = null;
    private JPanel processPanel = null;
    /**
     * Holds the rows in display order, and is the only source the start handler reads; the plus
     * and minus handlers keep its size between 1 and 10.
     */
    private ArrayList<ProcessInfoPanel> processInfoPanels = null;
    private JButton plusButton = null;
    private JButton minusButton = null;
    private JMenuBar jJMenuBar = null;
    private JButton aboutButton = null;
    private JList algList = null;
    private JLabel algInfoLabel = null;
    private JButton startButton = null;
    /**
     * Created inside getResultPanel rather than at declaration, so it exists only after the
     * content pane has been built.
     */
    private JTextArea resTextArea = null;

    public MainFrame() {
        super();
        initialize();
    }

    /**
     * The menu bar and content pane are installed before the window is shown. createBufferStrategy
     * needs a displayable window and throws IllegalStateException otherwise, so it must come after
     * setVisible(true).
     */
    private void initialize() {
        this.setSize(800, 600);
        this.setJMenuBar(getJJMenuBar());
        this.setContentPane(getJContentPane());
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setVisible(true);
        this.createBufferStrategy(2);
        this.setTitle("Általános ütemezési algoritmusok- megoldóprogram");
    }

    /**
     * Building the settings panel also builds the process panel, the algorithm list and the start
     * button, so those fields are set as a side effect of this call.
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            GridLayout gridLayout = new GridLayout();
            gridLayout.setRows(1);
            gridLayout.setColumns(2);
            this.setJMenuBar(jJMenuBar);
            jContentPane = new JPanel();
            jContentPane.setDoubleBuffered(true);
            jContentPane.setLayout(gridLayout);
            jContentPane.add(getSettingsPanel(), null);
            jContentPane.add(getResultPanel(), null);
        }
        return jContentPane;
    }

    private JPanel getResultPanel() {
        if (resultPanel == null) {
            resultPanel = new JPanel();
            // The text area asks for 30 rows by 30 columns; longer output scrolls inside the
            // scroll pane instead of growing the panel.
            resTextArea = new JTextArea(30,30);
            resTextArea.setEditable(false);
            JScrollPane scrollPane = new JScrollPane(resTextArea);
            resultPanel.add(scrollPane);
            resultPanel.setLayout(new FlowLayout());
        }
        return resultPanel;
    }

    private JPanel getSettingsPanel() {
        if (settingsPanel == null) {
            settingsPanel = new JPanel();
            settingsPanel.add(getProcessPanel());
            algInfoLabel = new JLabel("Ütemezési algoritmus: ");
            settingsPanel.add(algInfoLabel);
            settingsPanel.add(getAlgList());
            
            startButton = new JButton("Ütemezés futtatása");
            startButton.setPreferredSize(new Dimension(300, 30));
            startButton.addActionListener(new myStartButtonListener());
            settingsPanel.add(startButton);
            settingsPanel.setLayout(new FlowLayout());
        }
        return settingsPanel;
    }

    /**
     * The button row is added first, so displayComponents places every process row below it; the
     * panel starts with one empty row.
     */
    private JPanel getProcessPanel() {
        if (processPanel == null) {
            processPanel = new JPanel();
            processPanel.setPreferredSize(new Dimension(390, 400));
            processPanel.setBorder(BorderFactory.createLineBorder(Color.black));
            processInfoPanels = new ArrayList<ProcessInfoPanel>();
            processInfoPanels.add(new ProcessInfoPanel());
            plusButton = new JButton("Hozzáad");
            plusButton.addActionListener(new myPlusButtonListener());
            plusButton.setPreferredSize(new Dimension(100, 20));
            minusButton = new JButton("Töröl");
            minusButton.addActionListener(new myMinusButtonListener());
            minusButton.setPreferredSize(new Dimension(100, 20));
            JPanel p = new JPanel();
            p.add(plusButton);
            p.add(minusButton);
            processPanel.add(p);
            processPanel.setLayout(new BoxLayout(processPanel, BoxLayout.Y_AXIS));
            displayComponents();
        }
        return processPanel;
    }

    /**
     * Appends each row in list order after whatever processPanel already holds, which keeps the
     * button row on top.
     */
    public void displayComponents() {
        for (int i = 0; i < processInfoPanels.size(); i++) {
            processPanel.add(processInfoPanels.get(i));
        }
    }

    /**
     * Detaches only the rows currently in the list and leaves the button row in place.
     */
    public void removeComponents() {
        for (int i = 0; i < processInfoPanels.size(); i++) {
            processPanel.remove(processInfoPanels.get(i));
        }
    }

    private class myPlusButtonListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // Adding is ignored once ten rows exist.
            if (processInfoPanels.size() < 10) {
                // All rows are detached and re-appended so that the panel's children match the
                // list order, including the new last row.
                removeComponents();
                processInfoPanels.add(new ProcessInfoPanel());
                displayComponents();
                // Hiding and reshowing the frame makes it lay out and paint the changed set of
                // rows.
                setVisible(false);
                setVisible(true);
            }

        }
    }

    private class myMinusButtonListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // At least one row always remains, so the table is never empty.
            if (processInfoPanels.size() > 1) {
                // This must run before the list shrinks. Otherwise the dropped row would no longer
                // be in the list, and it would stay on screen.
                removeComponents();
                processInfoPanels.remove(processInfoPanels.size() - 1);
                displayComponents();
                setVisible(false);
                setVisible(true);
            }

        }
    }

    private class myAboutButtonListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            String s = "Általános ütemezési algoritmusok - megoldóprogram (1.1 verzió)\n\n"
                + "Készült a Mintavári Főiskola\n"
                + "Operációs rendszerek (MINTA101) tárgy hallgatói számára.\n\n"
                + "MINTA LAB, 2011 (http://info.minta.example)\n"
                + "Készítette: Minta Péter (minta.peter AT mail.example)";
            // Shows the text in a modal information dialog positioned over the content pane.
            JOptionPane.showMessageDialog(jContentPane, s, "Névjegy", JOptionPane.INFORMATION_MESSAGE);
        }
    }

    private JMenuBar getJJMenuBar() {
        if (jJMenuBar == null) {
            jJMenuBar = new JMenuBar();
            FlowLayout fl = new FlowLayout();
            // With right alignment, the single about button sits at the right edge of the menu
            // bar.
            fl.setAlignment(FlowLayout.RIGHT);
            jJMenuBar.setLayout(fl);
            aboutButton = new JButton("Névjegy");
            aboutButton.addActionListener(new myAboutButtonListener());
            jJMenuBar.add(aboutButton);
        }
        return jJMenuBar;
    }

    private JList getAlgList() {
        if (algList == null) {
            // The start handler picks the algorithm by the prefix of these labels, so a renamed
            // label needs a matching startsWith check.
            String[] algs = {"FCFS - First Came First Served", "SJF - Shortest Job First", "RR - Round Robin","SRTF - Shortest Reamining Time First"};

            algList = new JList(algs);
            // A single range may be selected, but getSelectedValue returns only the lowest
            // selected entry. Index 0 is preselected, so FCFS is the default.
            algList.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            algList.setLayoutOrientation(JList.HORIZONTAL_WRAP);
            // A count of -1 with horizontal wrap fits as many labels per row as the width allows.
            algList.setVisibleRowCount(-1);
            algList.setSelectedIndex(0);

        }
        return algList;
    }

    private class myStartButtonListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // The area is cleared first, so an aborted run or one with no valid rows leaves it
            // empty rather than showing stale results.
            resTextArea.setText("");
            ArrayList<Process> processes = new ArrayList<Process>();
            for (ProcessInfoPanel pip : processInfoPanels) {
                // -1 is the marker for an unusable field, and such rows are skipped without
                // notice. The name is not checked, so blank names pass. Each getter parses its
                // field again on every call.
                if (pip.getArrive() == -1 || pip.getDuration() == -1) {
                    continue;
                }
                Process p = new Process(pip.getProcessName(), pip.getArrive(), pip.getDuration());
                processes.add(p);
            }
            // Sorted by Process's natural ordering. FCFS serves the processes in exactly this
            // order, and SRTF's merging of equal arrival times only works when equal values are
            // adjacent.
            Collections.sort(processes);
            
            // With no valid rows, or no algorithm selected, the result area stays empty.
            if(!processes.isEmpty() && algList.getSelectedValue() != null){
                SchedulingStrategy ss = null;
                String selectedAlg = algList.getSelectedValue().toString();
                
                if(selectedAlg.startsWith("RR")){
                    // Cancelling the dialog yields null, and parseInt rejects null with
                    // NumberFormatException. So cancel, non-numeric input and a slice of zero or
                    // less all end the run, leaving the result area empty.
                    String sSlice = JOptionPane.showInputDialog("Időszelet hossza?");
                    int slice;
                    try{
                        slice = Integer.parseInt(sSlice);
                        if(slice <= 0){
                            return;
                        }
                        ss = new RRStrategy(processes, slice);
                    }catch(NumberFormatException ex){
                        return;
                    }                    
                }
                
                if(selectedAlg.startsWith("SJF")){
                    ss = new SJFStrategy(processes);
                }
                
                if(selectedAlg.startsWith("SRTF")){
                    ss = new SRTFStrategy(processes);
                }
                
                if(selectedAlg.startsWith("FCFS")){
                    ss = new FCFSStrategy(processes);
                }
                
                // Each of the four labels matches exactly one prefix above, which is what keeps ss
                // non-null here.
                ss.schedule();
                String s = "";
                // The strategy filled its times into these same objects, so printing the list
                // shows the results in sorted order, not in finishing order.
                for(Process p:processes){
                    s += p.toString() + "\n";
                }
                resTextArea.setText(s);
            }
        }
    }
}

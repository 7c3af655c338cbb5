/*
 * One input row of the process table: a name, an arrival time and a burst time field laid out left
 * to right. The numeric getters re-read and parse the text on every call and return -1 for
 * anything unusable, which the start handler uses to skip the row.
 */
package os;

import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ProcessInfoPanel extends JPanel {

    private static final long serialVersionUID = 6473290307110209955L;
    private JLabel nameLabel = new JLabel("Név:");
    private JTextField nameTextField;
    private JLabel arriveLabel;
    private JTextField arriveTextField;
    private JLabel durationLabel;
    private JTextField durationTextField;

    public ProcessInfoPanel() {
        super();
        nameLabel.setPreferredSize(new Dimension(40, 20));
        nameTextField = new JTextField(4);
        // An explicit preferred size overrides the width the 4-column setting would give, and
        // FlowLayout honours it.
        nameTextField.setPreferredSize(new Dimension(20, 20));
        arriveLabel = new JLabel("Beérkezés:");
        arriveLabel.setPreferredSize(new Dimension(80, 20));
        arriveTextField = new JTextField(4);
        arriveTextField.setPreferredSize(new Dimension(20, 20));
        durationLabel = new JLabel("Löketidő:");
        durationLabel.setPreferredSize(new Dimension(70, 20));
        durationTextField = new JTextField(4);
        durationTextField.setPreferredSize(new Dimension(20, 20));
        this.setLayout(new FlowLayout());
        this.add(nameLabel);
        this.add(nameTextField);
        this.add(arriveLabel);
        this.add(arriveTextField);
        this.add(durationLabel);
        this.add(durationTextField);
    }

    /**
     * Returns the raw text without trimming or checking, so it may be empty.
     */
    public String getProcessName() {
        return nameTextField.getText();
    }

    /**
     * The burst time must be a positive integer. For example, "3" gives 3, while "0", "-2", an
     * empty field or "abc" all give -1.
     */
    public int getDuration() {
        try {
            int d = Integer.parseInt(durationTextField.getText());
            if (d > 0) {
                return d;
            } else {
                return -1;
            }

        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The arrival time may be 0, meaning the process arrives at the start. Only negative or
     * unparsable text gives -1.
     */
    public int getArrive() {
        try {
            int a = Integer.parseInt(arriveTextField.getText());
            if (a >= 0) {
                return a;
            } else {
                return -1;
            }

        } catch (NumberFormatException e) {
            return -1;
        }
    }
    
}

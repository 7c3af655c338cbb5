/*
 * Drives a real MainFrame the way a user would: it finds buttons, process rows and text areas by
 * walking the Swing component tree, clicks buttons by their caption and types into a row's text
 * fields. Each test builds its own frame, and close disposes it afterwards. The last test uses a
 * ProcessInfoPanel on its own to pin down which inputs the panel rejects as -1.
 */
package os;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Test;

/**
 * The window as a user drives it; it needs a display (xvfb-run -a).
 */
public class MainFrameTest {

    private MainFrame frame;

    @After
    public void close() {
        if (frame != null) {
            frame.dispose();
        }
    }

    /**
     * Depth-first walk in getComponents order that also recurses into matches, since Swing
     * components are Containers; every hit is appended to the shared list, which is returned for
     * chaining.
     */
    private static <T> ArrayList<T> find(Container c, Class<T> type, ArrayList<T> found) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                find((Container) child, type, found);
            }
        }
        return found;
    }

    private ArrayList<ProcessInfoPanel> rows() {
        return find(frame.getContentPane(), ProcessInfoPanel.class, new ArrayList<ProcessInfoPanel>());
    }

    private void click(String text) {
        // Searches from the root pane rather than the content pane, so buttons outside the content
        // pane are found too; the first button whose text matches exactly is clicked.
        for (AbstractButton b : find(frame.getRootPane(), AbstractButton.class, new ArrayList<AbstractButton>())) {
            if (text.equals(b.getText())) {
                b.doClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Types name, arrival and burst into a row. */
    private static void type(ProcessInfoPanel row, String... texts) {
        // Fields are filled in tree order, so fewer texts leave the later fields untouched.
        ArrayList<JTextField> fields = find(row, JTextField.class, new ArrayList<JTextField>());
        for (int i = 0; i < texts.length; i++) {
            fields.get(i).setText(texts[i]);
        }
    }

    @Test
    public void fcfsListsValidRowsInArrivalOrder() {
        frame = new MainFrame();
        // The window starts with one row, so two adds give the three rows filled below.
        click("Hozzáad");
        click("Hozzáad");
        type(rows().get(0), "B", "1", "2");
        // A burst of 0 is rejected by the panel, as the last test shows, so X is left out of the
        // result.
        type(rows().get(1), "X", "0", "0");
        // A is entered after B but arrives at 0, so it runs first: A takes 0 to 3, and B, arriving
        // at 1, waits until 3, giving a wait of 2 and a turnaround of 5 - 1 = 4.
        type(rows().get(2), "A", "0", "3");
        click("Ütemezés futtatása");
        JTextArea result = find(frame.getContentPane(), JTextArea.class, new ArrayList<JTextArea>()).get(0);
        assertEquals("A (Beérkezés: 0, Löketidő: 3) Kezdés: 0, Befejezés: 3, Várakozás: 0, Válaszidő: 0, Körülfordulás: 3\n"
            + "B (Beérkezés: 1, Löketidő: 2) Kezdés: 3, Befejezés: 5, Várakozás: 2, Válaszidő: 2, Körülfordulás: 4\n",
            result.getText());
    }

    @Test
    public void rowsStayBetweenOneAndTen() {
        frame = new MainFrame();
        // Twelve adds push past the cap, and the extra clicks leave ten rows.
        for (int i = 0; i < 12; i++) {
            click("Hozzáad");
        }
        assertEquals(10, rows().size());
        // Twelve deletes run past the floor, and one row always remains.
        for (int i = 0; i < 12; i++) {
            click("Töröl");
        }
        assertEquals(1, rows().size());
    }

    @Test
    public void panelSkipsBadArrivalAndBurst() {
        ProcessInfoPanel row = new ProcessInfoPanel();
        // Arrival 0 is accepted but burst 0 is not, so arrival must be at least 0 and burst at
        // least 1.
        type(row, "A", "0", "0");
        assertEquals(0, row.getArrive());
        assertEquals(-1, row.getDuration());
        // A negative arrival and a non-number burst both read as -1.
        type(row, "A", "-3", "x");
        assertEquals(-1, row.getArrive());
        assertEquals(-1, row.getDuration());
        // An empty arrival also reads as -1.
        type(row, "A", "", "1");
        assertEquals(-1, row.getArrive());
        assertEquals(1, row.getDuration());
    }
}

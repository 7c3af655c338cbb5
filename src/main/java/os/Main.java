/*
 * Starts the program by creating the scheduling window and showing it.
 */
package os;

public class Main {

    public static void main(String[] args) {
        
        MainFrame mf = new MainFrame();
        mf.setVisible(true);
    }

}

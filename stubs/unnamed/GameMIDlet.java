/* Stand-in for the wrapped game's MIDlet. */
package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public class GameMIDlet extends MIDlet {

    public void startApp() {
        Display.getDisplay(this).setCurrent(new Form("Game"));
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }
}

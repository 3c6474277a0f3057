package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class WRAPPER extends GameMIDlet {

    /**
     * Application is started
     */
    private boolean started;
    /**
     * Set while the key check is in progress
     */
    private static boolean running;
    
    /**
     * Screen that was current at the first launch, restored when the game starts
     */
    private Displayable previousDisplayable;

    public static void launch(MIDlet self) {
        // only a WRAPPER instance may be launched, anything else quits
        if (!(self instanceof WRAPPER)) {
            self.notifyDestroyed();
            return;
        }
        // Static, so it holds back game start in startApp until restart or quit clears it.
        running = true;
        KeyVerifier kv = new KeyVerifier(self);
        kv.setAppId("YOUR_APP_ID");
        kv.setMidlet((WRAPPER)self);
        kv.verify();
    }
    
    /**
     * Ends the key check and quits the application
     */
    public final void quit() {
        running = false;
        notifyDestroyed();
    }

    /**
     * Start
     */
    public void startApp() {
        if (started) { // already launched once
            if (!running) { // no key check in progress
                if (previousDisplayable != null) { // a saved screen exists
                    // restore screen
                    Display.getDisplay(this).setCurrent(previousDisplayable);
                }
                try { // invoke game start
                    super.startApp();
                } catch (Exception e) {/*ignored*/
                }
            }
        } else { // first launch
            // Set before the check begins, so a startApp call during the check, such as a resume
            // after pause, skips the game start.
            running = true;
            started = true;
            // save current screen as a previous
            previousDisplayable = Display.getDisplay(this).getCurrent();
            KeyVerifier kv = new KeyVerifier(this);
            kv.setAppId("YOUR_APP_ID");
            kv.setMidlet(this);
            kv.verifyOnStart();
        }
    }

    /**
     * Ends the key check and starts the game
     */
    public final void restart() {
        // Cleared first because startApp only starts the game when started is set and no key check
        // is running; otherwise this call would do nothing.
        running = false;
        try {
            startApp();
        } catch (Exception e) {
            throw new Error(e.getMessage());
        }
    }
    
}

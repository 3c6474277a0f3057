/*
 * Shows a key box and, when OK is pressed with text in it, checks the key on a background thread
 * against the server named by the Key-Server application property. A reply of exactly OK after
 * trimming restarts the wrapper. Any other reply, or a failed request, quits it. setMidlet must be
 * called before OK, since run uses the wrapper.
 */
package unnamed;

import java.io.InputStream;
import javax.microedition.io.Connector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/** Key box, checked by the Key-Server property's server */
public class KeyVerifier extends TextBox implements CommandListener, Runnable {

    private MIDlet midlet;
    private String appId;
    private WRAPPER wrapper;

    public KeyVerifier(MIDlet midlet) {
        // Title Key, empty at first, at most 64 characters of any kind.
        super("Key", "", 64, TextField.ANY);
        this.midlet = midlet;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setMidlet(WRAPPER wrapper) {
        this.wrapper = wrapper;
    }

    public void verify() {
        addCommand(new Command("OK", Command.OK, 1));
        setCommandListener(this);
        Display.getDisplay(midlet).setCurrent(this);
    }

    public void verifyOnStart() {
        verify();
    }

    public void commandAction(Command c, Displayable d) {
        // With an empty box OK does nothing, so the box stays shown.
        if (size() > 0) {
            new Thread(this).start();
        }
    }

    public void run() {
        String reply = "";
        try {
            // With appId g1 and key abc, the request goes to the property value followed by
            // ?app=g1&key=abc.
            InputStream in = Connector.openInputStream(midlet.getAppProperty("Key-Server")
                    + "?app=" + appId + "&key=" + getString());
            for (int b; (b = in.read()) != -1;) {
                reply += (char) b;
            }
            in.close();
        } catch (Exception e) {/*refused*/
        }
        if (reply.trim().equals("OK")) {
            wrapper.restart();
        } else {
            wrapper.quit();
        }
    }
}

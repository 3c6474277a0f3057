/*
 * Starts the wrapper in a headless emulator with in-memory record stores, then drives the key box
 * through the same OK command path a soft key uses. It checks that an empty key leaves the box up
 * and that restart shows the Game form. It then checks that a second startApp replaces the form
 * and that a typed key ends the wrapper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class WRAPPERTest {

    private WRAPPER wrapper;

    private Displayable current() throws Exception {
        // Waits so screen changes and the key-check thread can settle before the current screen is
        // read.
        Thread.sleep(500);
        return Display.getDisplay(wrapper).getCurrent();
    }

    private void ok(Displayable box) {
        // Goes through the emulator's display access, so the box's own listener receives the
        // command.
        MIDletBridge.getMIDletAccess(wrapper).getDisplayAccess().commandAction(new Command("OK", Command.OK, 1), box);
    }

    @Test
    public void keyCheckHoldsGameBack() throws Exception {
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "unnamed.WRAPPER"});
        wrapper = (WRAPPER) MIDletBridge.getCurrentMIDlet();
        TextBox box = (TextBox) current();
        wrapper.startApp();
        // The box is empty, so no check thread starts and the same box must stay current.
        ok(box);
        assertSame(box, current());
        // Calls restart directly, the path a reply of OK would take.
        wrapper.restart();
        Displayable game = current();
        assertEquals("Game", game.getTitle());
        wrapper.startApp();
        assertNotSame(game, current());
        WRAPPER.launch(wrapper);
        box = (TextBox) current();
        box.setString("key");
        // A non-empty key starts the check, and the test expects the wrapper to stop being the
        // current MIDlet.
        ok(box);
        Thread.sleep(500);
        assertNotSame(wrapper, MIDletBridge.getCurrentMIDlet());
        GameMIDlet other = new GameMIDlet();
        WRAPPER.launch(other);
        // A GameMIDlet built directly was never started by the emulator, so it is expected to have
        // no context.
        assertNull(MIDletBridge.getMIDletContext(other));
    }
}

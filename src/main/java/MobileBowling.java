/*
 * Registered MIDlet entry point that shows a single GameCanvas and runs its init once.
 */
import javax.microedition.lcdui.Display;

import ngame.midlet.RegisteredMIDlet;

public class MobileBowling extends RegisteredMIDlet {
    private GameCanvas GCanvas;
    private boolean bFirst = true;
    
    public MobileBowling() {
        GCanvas = new GameCanvas(this);
    }

    protected void startRegisteredApp() {
        Display.getDisplay(this).setCurrent(GCanvas);
        // init runs on the first call only; later calls just make the canvas current again.
        if (bFirst) {
            GCanvas.init();
            bFirst = false;
        }
    }

    public void pauseApp() {
    }

    public void midletExit() {
        exit();
    }
}

package ngame.midlet;

import javax.microedition.midlet.MIDlet;

/**
 * This program's MIDlet base class: starts the game and ends the MIDlet.
 */
public abstract class RegisteredMIDlet extends MIDlet {

    protected void startApp() {
        startRegisteredApp();
    }

    protected abstract void startRegisteredApp();

    protected void destroyApp(boolean unconditional) {
    }

    public void exit() {
        destroyApp(true);
        notifyDestroyed();
    }
}

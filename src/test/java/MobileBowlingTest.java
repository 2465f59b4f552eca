/*
 * Six presses of down from the first item light item six, and fire there leaves the emulator
 * holding no context for the MIDlet, so it has ended.
 */
import static org.junit.Assert.assertNull;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MobileBowlingTest
{
	@Test
	public void startsOnTheTitleLoadsToTheMenuAndItemSixEndsTheMIDlet() throws Exception
	{
		Phone p = new Phone("memory");
		p.toMenu();

		for (int i = 0; i < 6; i++) p.action(Canvas.DOWN);
		p.waitFor(s -> Phone.menu(s, 6));
		p.press(p.fire);

		assertNull(MIDletBridge.getMIDletContext(p.midlet));
	}
}

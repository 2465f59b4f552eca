import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import org.junit.Test;

public class InGameKeysTest
{
	@Test
	public void scoreBoardQuitMiniHelpAndSoundKeys() throws Exception
	{
		// The seed must go in before the Phone is built, because rand is a static field.
		Phone.seed(5);	// the first ball leaves two pins
		Phone p = new Phone("memory");
		p.toMenu();
		p.press('1');
		p.press(p.fire);
		final int left = p.roll(0, true, 80);
		p.press(p.fire);
		// The game screen is back when the finger shows and the pins left by the first ball still
		// stand.
		Phone.Sight game = s -> Phone.shows(s, "finger", 49, 120) && Phone.standing(s) == left;
		p.waitFor(game);

		// '#' toggles the sound, which nothing draws
		Field sound = GameCanvas.class.getDeclaredField("bSound");
		// bSound is private, so it is read from the canvas by reflection.
		sound.setAccessible(true);
		p.press('#');
		assertEquals(false, sound.get(p.canvas));
		p.press('#');
		assertEquals(true, sound.get(p.canvas));

		p.press('*');
		p.waitFor(s -> Phone.showsText(s, "MINI HELP", 60, 6, Graphics.TOP | Graphics.HCENTER, 0));
		p.press(p.fire);
		p.waitFor(game);

		// '1' shows the board so far; the soft key asks, and no goes back
		p.press('1');
		// The board shows the first ball's knocked-down pins, 10 - left, as one digit.
		p.waitFor(s -> Phone.shows(s, "board", 3, 80) && Phone.shows(s, "score/" + (10 - left), 8, 85));
		p.press(Phone.SOFT1);
		p.waitFor(s -> Phone.shows(s, "sureNo", 3, 90));
		p.action(Canvas.RIGHT);
		p.waitFor(s -> Phone.shows(s, "sureYes", 3, 90));
		p.action(Canvas.LEFT);
		p.waitFor(s -> Phone.shows(s, "sureNo", 3, 90));
		p.press(p.fire);
		p.waitFor(s -> !Phone.shows(s, "sureNo", 3, 90) && Phone.shows(s, "board", 3, 80));
		p.press(p.fire);
		p.waitFor(game);

		// yes goes back to the menu, and the next game starts afresh
		p.press('1', Phone.SOFT1);
		// Left from no also reaches yes, so either direction switches the answer.
		p.action(Canvas.LEFT);
		p.waitFor(s -> Phone.shows(s, "sureYes", 3, 90));
		p.press(p.fire);
		p.waitFor(s -> Phone.menu(s, 1));
		p.press('1');
		p.press(p.fire);
		// All ten pins stand, so nothing from the left game carries over.
		p.waitFor(s -> Phone.shows(s, "finger", 49, 120) && Phone.standing(s) == 10);
	}
}

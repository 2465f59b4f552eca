/*
 * Checks from the menu that keys with no item change nothing, that '4' pages through two help
 * screens and '5' shows the credits, and that fire returns to the menu with that item lit.
 */
import javax.microedition.lcdui.Graphics;

import org.junit.Test;

public class MenuScreensTest
{
	static final int HEADER = Graphics.TOP | Graphics.HCENTER;

	@Test
	public void helpHasTwoPagesCreditsOneAndAKeyGoesBackToTheMenu() throws Exception
	{
		Phone p = new Phone("memory");
		p.toMenu();
		p.press('0', '7', '8', '9', '*', '#');	// no menu item
		Thread.sleep(300);
		p.waitFor(s -> Phone.menu(s, 1));

		p.press('4');
		p.waitFor(s -> Phone.showsText(s, "HELP (1/2)", 60, 6, HEADER, 0));
		p.press(p.fire);
		p.waitFor(s -> Phone.showsText(s, "HELP (2/2)", 60, 6, HEADER, 0));
		p.press(p.fire);
		p.waitFor(s -> Phone.menu(s, 4));

		p.press('5');
		p.waitFor(s -> Phone.showsText(s, "CREDITS", 60, 6, HEADER, 0));
		p.press(p.fire);
		p.waitFor(s -> Phone.menu(s, 5));
	}
}

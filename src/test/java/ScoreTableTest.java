/*
 * Writes a score table into a file-backed record store and checks that the score screen lists it
 * with the average. It then plays one game whose total must sort into fourth place, pushing the
 * lowest score out. A second start on the same store must read the same five scores back.
 */
import static org.junit.Assert.assertArrayEquals;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Graphics;

import org.junit.Test;

public class ScoreTableTest
{
	static final int TOPLEFT = Graphics.TOP | Graphics.LEFT;

	/**
	 * Scores sit in fixed spots, three in a left column and two in a right one; the average
	 * divides only by the nonzero scores, so 300, 200, 100, 5, 1 gives 606 / 5 = 121.
	 */
	static boolean showsTable(int [] s, int ... top)
	{
		int sum = 0, n = 0;
		for (int i = 0; i < 5; i++) if (top[i] != 0) { sum += top[i]; n++; }
		return Phone.showsText(s, "1. " + top[0], 10, 35, TOPLEFT, 0)
				&& Phone.showsText(s, "2. " + top[1], 10, 50, TOPLEFT, 0)
				&& Phone.showsText(s, "3. " + top[2], 10, 65, TOPLEFT, 0)
				&& Phone.showsText(s, "4. " + top[3], 70, 35, TOPLEFT, 0)
				&& Phone.showsText(s, "5. " + top[4], 70, 50, TOPLEFT, 0)
				&& Phone.showsText(s, "AVERAGE : " + sum / n, 35, 90, TOPLEFT, 0);
	}

	@Test
	public void showsTheTopFiveSortsInANewTotalAndALaterStartReadsItBack() throws Exception
	{
		Phone.seed(5);
		Phone p = new Phone("file");
		Phone.writeTable(300, 200, 100, 5, 1);
		p.toMenu();
		p.press('3');
		p.waitFor(s -> showsTable(s, 300, 200, 100, 5, 1));
		p.press(p.fire);
		p.waitFor(s -> Phone.menu(s, 3));

		// a game of one ball that hits
		p.press('1');
		p.press(p.fire);
		List<Integer> rolls = new ArrayList<Integer>();
		p.frame(0, false, 80, rolls, true, false);
		for (int f = 1; f < 10; f++) p.frame(0, f == 9, 80, rolls, false, false);
		final int total = Phone.score(rolls);
		p.waitFor(s -> Phone.shows(s, "total", 19, 48));
		assertArrayEquals(new int [] {300, 200, 100, total, 5}, Phone.table());
		p.press(p.fire);
		p.waitFor(s -> Phone.menu(s, 1));
		p.press('3');
		p.waitFor(s -> showsTable(s, 300, 200, 100, total, 5));
		// Fire leaves the table, then '6' picks the last menu item and ends the MIDlet before the
		// later start reopens the file store.
		p.press(p.fire, '6');

		Phone later = new Phone("file");
		later.toMenu();
		later.press('3');
		later.waitFor(s -> showsTable(s, 300, 200, 100, total, 5));
	}
}

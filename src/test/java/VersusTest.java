/*
 * Plays a two-player game in which player 1 on the boy misses every ball and player 2 on the guy
 * hits every ball, frames alternating. The result must show the loser on the left, the winner on
 * the right and player 2's total, while the score table stays all zeros.
 */
import static org.junit.Assert.assertArrayEquals;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class VersusTest
{
	@Test
	public void playersAlternateFramesAndTheResultShowsTheWinnerAndBothTotals() throws Exception
	{
		Phone p = new Phone("memory");
		p.toMenu();
		p.press('2');
		p.press(p.fire);	// player 1 takes the boy

		// player 2 starts on the girl and steps over the boy both ways
		p.waitFor(s -> Phone.shows(s, "stg", 39, 41));
		p.action(Canvas.LEFT);
		p.waitFor(s -> Phone.shows(s, "stg", 2 * 39, 41));
		p.action(Canvas.RIGHT);
		p.waitFor(s -> Phone.shows(s, "stg", 39, 41));
		p.action(Canvas.LEFT);
		p.waitFor(s -> Phone.shows(s, "stg", 2 * 39, 41));
		p.press(p.fire);

		p.waitFor(s -> Phone.shows(s, "vs", 46, 59));
		p.press(p.fire);

		List<Integer> first = new ArrayList<Integer>(), second = new ArrayList<Integer>();
		for (int f = 0; f < 10; f++) {
			p.frame(0, f == 9, 33, first, false, false);
			// Three hits are planned, but a frame stops after a strike or two balls, so the third
			// ball is bowled only in the tenth.
			p.frame(2, f == 9, 33, second, true, true, true);
		}

		int total = Phone.score(second);
		p.waitFor(s -> Phone.shows(s, "rlose", 6, 30) && Phone.shows(s, "rwin", 72, 30)
				&& Phone.shows(s, "rscore", 14, 86) && Phone.shows(s, "rscore", 80, 86)
				&& Phone.showsNumber(s, total, 97, 90, 5));
		assertArrayEquals(new int [] {0, 0, 0, 0, 0}, Phone.table());

		p.press(p.fire);
		p.waitFor(s -> Phone.menu(s, 1));
	}
}

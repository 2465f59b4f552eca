/*
 * Plays whole single-player games with a seeded random so pin falls repeat. Each ball's fallen
 * pins go into a list, which is scored by ten-pin rules and compared with what the game draws and
 * stores. The first test also walks the bowler choice, stance and hook controls; the second checks
 * a tenth frame of a spare and then a strike.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class SinglePlayerTest
{
	static final boolean HIT = true, MISS = false;

	@Test
	public void bowlsTenFramesScoresThemAndWritesTheTotalToTheTable() throws Exception
	{
		Phone.seed(5);	// 8/ 8,0 0,10 X X 0,10 9/ 9,0 0,10 X..
		Phone p = new Phone("memory");
		p.toMenu();
		p.press('1');
		p.action(Canvas.LEFT);
		// Left from the first bowler lights the third, drawn two slots of 39 across, so the choice
		// wraps round.
		p.waitFor(s -> Phone.shows(s, "stg", 2 * 39, 41));
		p.press(p.fire);

		// the standing position moves by 5
		p.action(Canvas.RIGHT);
		p.waitFor(s -> Phone.match(s, "finger", 54, 120) == 1);
		p.action(Canvas.LEFT);
		p.waitFor(s -> Phone.match(s, "finger", 49, 120) == 1);

		// the guy's hook runs from -1 to 2 and wraps round
		p.waitFor(s -> Phone.shows(s, "hookp", 100, 18));
		p.action(Canvas.UP);
		p.waitFor(s -> Phone.shows(s, "hookp", 100, 12));
		p.action(Canvas.UP);
		p.waitFor(s -> Phone.shows(s, "hookp", 100, 30));
		p.action(Canvas.DOWN);
		p.waitFor(s -> Phone.shows(s, "hookp", 100, 12));
		p.action(Canvas.DOWN);
		p.waitFor(s -> Phone.shows(s, "hookp", 100, 18));

		List<Integer> rolls = new ArrayList<Integer>();
		boolean [][] plan = {{HIT, HIT}, {HIT, MISS}, {MISS, HIT}};
		// Frames one to nine repeat hit-hit, hit-miss, miss-hit; the tenth plans three hits so any
		// bonus ball is bowled.
		for (int f = 0; f < 9; f++) p.frame(2, false, 80, rolls, plan[f % 3]);
		p.frame(2, true, 80, rolls, HIT, HIT, HIT);

		int total = Phone.score(rolls);
		p.waitFor(s -> Phone.shows(s, "total", 19, 48) && Phone.showsNumber(s, total, 79, 56, 7));
		// Only the first slot holds a score because the memory store started empty.
		assertArrayEquals(new int [] {total, 0, 0, 0, 0}, Phone.table());
	}

	@Test
	public void aTenthFrameOfASpareAndThenAStrikeStillShowsItsTotal() throws Exception
	{
		Phone.seed(3);	// no roll before the last takes a random number: its strike comes from nStraight[8]
		Phone p = new Phone("memory");
		p.toMenu();
		p.press('1');
		p.press(p.fire);
		List<Integer> rolls = new ArrayList<Integer>();
		for (int f = 0; f < 9; f++) p.frame(0, false, 80, rolls, MISS, MISS);
		p.frame(0, true, 80, rolls, MISS, HIT, HIT);
		assertEquals(20, Phone.score(rolls));
		p.waitFor(s -> Phone.showsNumber(s, 20, 109, 113, 6));
	}
}

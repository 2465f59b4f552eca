import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.List;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The real MobileBowling started in MicroEmulator's headless mode, played through its keys
 * and looked at through what its canvas paints.
 */
class Phone
{
	/**
	 * Key code of the soft key that asks about leaving a game.
	 */
	static final int SOFT1 = -6;
	/**
	 * The index into these names is the bowler number that roll and frame take.
	 */
	static final String [] BOWLER = {"cboy", "cgirl", "cguy"};
	/** the top of each bowler's power gauge: the strongest roll */
	static final int [] TOP_POWER = {57, 62, 52};
	/** where the standing pins are drawn */
	static final int [] PIN_X = {59,56,62,53,59,65,50,56,62,68};
	/**
	 * PIN_X and PIN_Y pair by index, one entry for each of the ten pins.
	 */
	static final int [] PIN_Y = {27,25,25,23,23,23,21,21,21,21};
	static final int WHITE = 0xffffff;

	final MIDlet midlet;
	final GameCanvas canvas;
	final int fire;

	/** Starts the MIDlet; rms is "memory" (a new empty store) or "file" (kept between starts) */
	Phone(String rms) throws Exception
	{
		// The system class loader makes GameCanvas here the class the MIDlet runs, so the cast and
		// reflection below work.
		Headless.main(new String[] {"--usesystemclassloader", "--rms", rms, "MobileBowling"});
		midlet = MIDletBridge.getCurrentMIDlet();
		// Waits up to 400 × 25 ms = 10 s for the MIDlet to set its canvas.
		for (int i = 0; i < 400 && Display.getDisplay(midlet).getCurrent() == null; i++) Thread.sleep(25);
		canvas = (GameCanvas) Display.getDisplay(midlet).getCurrent();
		// FIRE has no fixed key code, so the canvas is asked for it.
		fire = canvas.getKeyCode(Canvas.FIRE);
	}

	/** Makes the pin falls repeatable */
	static void seed(long seed) throws Exception
	{
		java.lang.reflect.Field rand = GameCanvas.class.getDeclaredField("rand");
		rand.setAccessible(true);
		rand.set(null, new Random(seed));
	}

	//------------------------- keys ---------------------------

	void press(int ... keys)
	{
		// Keys go straight to keyPressed on the test thread, one after another with no wait
		// between them.
		for (int i = 0; i < keys.length; i++) canvas.keyPressed(keys[i]);
	}

	void action(int gameAction) { press(canvas.getKeyCode(gameAction)); }

	/** Presses the key in the frame in which the screen shows the sight */
	void pressWhen(Sight sight, int key) throws Exception
	{
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(5)) {
			// Looking and pressing under the canvas lock puts the key in the frame that was seen,
			// as far as the game advances under that lock.
			synchronized (canvas) {
				if (sight.in(screen())) { canvas.keyPressed(key); return; }
			}
		}
		// Fails after 20 s of polling every 5 ms.
		fail("never seen: " + sight);
	}

	//------------------------- screen -------------------------

	interface Sight { boolean in(int [] screen) throws Exception; }

	/** What the canvas paints, in game coordinates from y 5 (paint moves it by 4,-5) */
	int [] screen()
	{
		Image img = Image.createImage(124, 146);
		Graphics g = img.getGraphics();
		g.setColor(0x010203);	// what the canvas leaves outside its clip
		g.fillRect(0, 0, 124, 146);
		synchronized (canvas) { canvas.paint(g); }
		int [] px = new int[124 * 146];
		img.getRGB(px, 0, 124, 0, 0, 124, 146);
		return px;
	}

	/**
	 * Maps a game x, y to the pixel index, with y 5 as row 0 and x 0 as column 4, so (0, 5) gives
	 * index 4. Alpha is dropped.
	 */
	static int rgb(int [] screen, int x, int y) { return screen[(y - 5) * 124 + x + 4] & 0xffffff; }

	int [] waitFor(Sight sight) throws Exception
	{
		for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(10)) {
			int [] s = screen();
			if (sight.in(s)) return s;
		}
		fail("never seen: " + sight);
		// fail throws, so this null is never returned.
		return null;
	}

	static int [] pixels(Image img)
	{
		int [] px = new int[img.getWidth() * img.getHeight()];
		img.getRGB(px, 0, img.getWidth(), 0, 0, img.getWidth(), img.getHeight());
		return px;
	}

	/** How much of the image stands on the screen at x, y (others may be drawn over it) */
	static double match(int [] screen, String png, int x, int y) throws Exception
	{
		Image img = Image.createImage("/" + png + ".png");
		int [] px = pixels(img);
		int same = 0, seen = 0;
		for (int i = 0; i < px.length; i++) {
			int sy = y + i / img.getWidth();
			if (sy < 5 || px[i] >>> 24 != 0xff) continue;	// off the screen or see-through
			seen++;
			if (rgb(screen, x + i % img.getWidth(), sy) == (px[i] & 0xffffff)) same++;
		}
		// With no opaque pixel on screen this is 0/0, NaN, which fails both > 0.5 and == 1.
		return (double) same / seen;
	}

	static boolean shows(int [] screen, String png, int x, int y) throws Exception
	{
		// More than half is enough, since other images may cover part of it.
		return match(screen, png, x, y) > 0.5;
	}

	/** Whether the text stands on the screen as the game's font draws it in that colour */
	static boolean showsText(int [] screen, String text, int x, int y, int anchor, int color)
	{
		Image img = Image.createImage(124, 146);
		Graphics g = img.getGraphics();
		g.translate(4, -5);
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		g.setColor(color);
		g.drawString(text, x, y, anchor);
		int [] px = pixels(img);
		int w = g.getFont().stringWidth(text);
		int left = (anchor & Graphics.HCENTER) != 0 ? x - w / 2 : x;
		// Only rows from the top down to the baseline are compared, so descenders do not count.
		for (int j = y; j < y + g.getFont().getBaselinePosition(); j++) {
			for (int i = left; i < left + w; i++) {
				// Each pixel must agree on whether it has the colour; any other colour counts as
				// no text.
				if (((px[(j - 5) * 124 + i + 4] & 0xffffff) == color) != (rgb(screen, i, j) == color)) return false;
			}
		}
		return true;
	}

	/** The menu with item n lit */
	static boolean menu(int [] s, int n) { return rgb(s, 20, 20 * n - 8) == 0xde1a00; }

	/** The pins that stand on the set position and score screens */
	static int standing(int [] s) throws Exception
	{
		int n = 0;
		for (int i = 0; i < 10; i++) if (shows(s, "pinsmall", PIN_X[i], PIN_Y[i])) n++;
		return n;
	}

	//------------------------- play ---------------------------

	void toMenu() throws Exception
	{
		waitFor(s -> shows(s, "open", 0, 6));
		press(fire);
		waitFor(s -> menu(s, 1));
	}

	/** One ball from the middle of the lane: hit goes straight at the head pin, else into the gutter; returns the pins left */
	int roll(int bowler, boolean hit, int boardY) throws Exception
	{
		waitFor(s -> match(s, BOWLER[bowler], 1, 1) == 1 && shows(s, "finger", 49, 120));
		press(fire);
		// The second fire goes when 64,100 turns white for a hit, or 56,104 for the gutter.
		pressWhen(s -> hit ? rgb(s, 64, 100) == WHITE : rgb(s, 56, 104) == WHITE, fire);
		final int [] floor = pixels(Image.createImage("/floor.png"));
		final int y = TOP_POWER[bowler];
		// The third fire goes once the floor at the bowler's top gauge row is covered. floor.png
		// rows are taken as 120 pixels wide.
		pressWhen(s -> rgb(s, 117, y) != (floor[y * 120 + 117] & 0xffffff), fire);
		return standing(waitFor(s -> shows(s, "board", 3, boardY)));
	}

	/** Bowls one frame as planned (true a hit), adds the pins of each ball to rolls and goes on */
	void frame(int bowler, boolean tenth, int boardY, List<Integer> rolls, boolean ... plan) throws Exception
	{
		int up = 10;
		for (int r = 0; r < plan.length; r++) {
			int left = roll(bowler, plan[r], boardY);
			// Pins down are those up before the ball less those left, e.g. 10 up and 2 left gives
			// 8.
			rolls.add(up - left);
			press(fire);
			// A strike or spare sets all ten again, which only matters in the tenth.
			up = left == 0 ? 10 : left;
			if (!tenth && (left == 0 || r == 1)) return;
			// The tenth gives a third ball only after a strike or spare with its first two.
			if (tenth && r == 1 && rolls.get(rolls.size() - 2) + rolls.get(rolls.size() - 1) < 10) return;
		}
	}

	/** Ten-pin scoring of the pins of each ball */
	static int score(List<Integer> rolls)
	{
		int total = 0, i = 0;
		for (int f = 0; f < 10; f++) {
			// A strike reads two rolls past itself, so the tenth must have bowled its bonus balls.
			// For example, 10, 3, 4 gives 17.
			if (rolls.get(i) == 10) { total += 10 + rolls.get(i + 1) + rolls.get(i + 2); i++; }
			else if (rolls.get(i) + rolls.get(i + 1) == 10) { total += 10 + rolls.get(i + 2); i += 2; }
			else { total += rolls.get(i) + rolls.get(i + 1); i += 2; }
		}
		return total;
	}

	/** Whether the number stands in digits from its last at x, going left by step */
	static boolean showsNumber(int [] s, int n, int x, int y, int step) throws Exception
	{
		// Digits are checked from the last. For example, 120 with step 7 at x 79 puts 0 at 79, 2
		// at 72 and 1 at 65. n = 0 checks nothing and passes.
		for (int i = 0; n != 0; i++, n /= 10) if (!shows(s, "score/" + n % 10, x - i * step, y)) return false;
		return true;
	}

	//------------------------- score table --------------------

	/** The top 5 as the record store holds them: record i has the scores 1 to i, each as UTF */
	static int [] table() throws Exception
	{
		// false: the store must already exist, or this throws.
		RecordStore db = RecordStore.openRecordStore("jgebowlscr", false);
		int [] top = new int[db.getNumRecords()];
		for (int i = 0; i < top.length; i++) {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(db.getRecord(i + 1)));
			for (int k = 0; k <= i; k++) {
				int n = Integer.parseInt(in.readUTF());
				// Each record repeats all higher scores and adds one, e.g. record 3 holds 300,
				// 200, 100.
				if (k < i && n != top[k]) fail("record " + (i + 1) + " does not repeat score " + (k + 1));
				top[i] = n;
			}
		}
		db.closeRecordStore();
		return top;
	}

	/** Writes a new table in the same format, as an earlier game would have */
	static void writeTable(int ... top) throws Exception
	{
		// Deleting first starts from no records. A missing store's exception is ignored.
		try { RecordStore.deleteRecordStore("jgebowlscr"); } catch (Exception e) {}
		RecordStore db = RecordStore.openRecordStore("jgebowlscr", true);
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(os);
		for (int i = 0; i < top.length; i++) {
			// The stream is never reset, so record i holds every score up to i, the shape table
			// expects.
			dos.writeUTF(Integer.toString(top[i]));
			db.addRecord(os.toByteArray(), 0, os.size());
		}
		db.closeRecordStore();
	}
}

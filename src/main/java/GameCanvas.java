/*
 * Runs a bowling game on a 120 by 146 off-screen buffer, which paint copies to the display through
 * a shared clip rectangle. The first key press starts a worker thread that loads resources and
 * then loops: it sleeps SLEEP_TIME, draws the scene named by nCurrentScene into the buffer, and
 * asks for a repaint. keyPressed holds the same object lock and changes the scene and player
 * settings. A roll passes through position, direction and power scenes, a lane animation, a crash
 * animation that knocks pins using CPattern tables, and a score scene. Images load lazily and are
 * dropped between scenes; the five best single-player totals live in a RecordStore.
 */
import com.nokia.mid.ui.DeviceControl;
import com.nokia.mid.ui.FullCanvas;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

//################################################################
//
//## 전역 상수 정의
//
//################################################################

class GameCanvas extends FullCanvas implements Runnable
{

	/**
	 * Size of the off-screen buffer. Every scene draws in these coordinates, and paint shifts them
	 * by (4, -5) on the device screen.
	 */
	private static final int GAME_WIDTH = 120;
	private static final int GAME_HEIGHT = 146;

	/** 화면의 스크린 영역 */
	private static final int SCRN_HEIGHT = 133;

	/** 위치 플래그 */
	private static final int TOPLEFT	= 20;

	/** 색상 정의
	 */
	private static final int BLACK		= 0x000000;	//검정
	private static final int WHITE		= 0xffffff;	//흰색
	private static final int LIGHTGRAY	= 0xaaaaaa;	//연한 회색
	private static final int DARKGRAY	= 0x555555;	//어두운 회색

	/*
	 * @brief Whole canvas size screen buffer
	 **/
	private Graphics bufferedGraphics;		// graphics of the buffer image
	/**
	 * All drawing goes into this image through bufferedGraphics, and paint only copies it, so a
	 * tick that draws nothing leaves the previous picture on screen.
	 */
	private Image bufferedImage;			// buffer image

	// to move whole position
	private static boolean bMoveWholePosition = true;
	/*
	 * @brief Clipping Rectangle
	 * @description It defines what is on the screen.
	 */

	private static int clipx = 0;
	/**
	 * With clipx, these static fields form the rectangle of the buffer that paint copies.
	 * changeClip sets them, so during the lane and crash scenes only that part of the buffer
	 * reaches the screen.
	 */
	private static int clipy = 0;
	private static int clipw = GAME_WIDTH;
	private static int cliph = GAME_HEIGHT;
	
	/** Random */
	private static Random rand = new Random();

    // Game flow scene
	final private static int SCENE_TITLE			= 1;
	/**
	 * Scene ids are only compared for equality in run and keyPressed, so their values need only be
	 * distinct.
	 */
	final private static int SCENE_MENU				= 2;

	// Board logic scene
	final private static int SCENE_LIST_HELP		= 21;
	final private static int SCENE_LIST_HELP2		= 29;
	final private static int SCENE_LIST_CREDIT		= 25;
	final private static int SCENE_LIST_SETTING		= 22;
	final private static int SCENE_LIST_HIGHSCORE	= 24;

    // game mode (single or 2 player)
	final private static int SCENE_SELECT_PLAYER 	= 4;
	final private static int SCENE_VERSUS			= 41;

	// play mode (single player)
	final private static int SCENE_GAME_SET_POSITION_P		= 51;
	final private static int SCENE_GAME_SET_DIRECTION_P		= 52;
	final private static int SCENE_GAME_SET_POWER_P			= 53;
	final private static int SCENE_GAME_ROLLING_P			= 54;
	final private static int SCENE_GAME_CRASH_P				= 55;
	final private static int SCENE_GAME_SCORE_P				= 56;
	/**
	 * The temporary score, mini help and quit-confirm scenes overlay play. They return to the
	 * scene saved in nReturnedScene or returnScene.
	 */
	final private static int SCENE_GAME_TEMPORARYSCORE		= 60;
	final private static int SCENE_GAME_TEMPORARYHELP		= 61;
	final private static int SCENE_GAME_QUITTOMENU			= 71;

	final private static int SCENE_GAME_STAGE_END		= 7;
    final private static int SCENE_GAME_RECORD			= 8;

	//-------------- Game player setting -------------

	/** Game scene */
	private int nCurrentScene = 0;
	/**
	 * Scene to resume when the temporary score or mini help overlay closes.
	 */
	private int nReturnedScene = 0;
	/**
	 * Index 0 or 1 of the player whose roll is in progress. It selects the row in every per-player
	 * array and is swapped by changeNextTurn.
	 */
	private int nTurnOfPlayer = 0;
	/**
	 * 1 for single player, 2 for versus; set by the menu and tested throughout to choose layouts
	 * and turn handling.
	 */
	private int nTheNumberOfPlayers = 1;
	/**
	 * Highlighted row of the options screen, kept in 0..2 by the UP/DOWN handling.
	 */
	private int nPositionOfEnv = 0;				//set status define line position
	private boolean bVibrator = true;		//set vibrator
	private boolean bSound = true;		//set sound
	private boolean bBacklight = true;		//set backlight
	/**
	 * Only reset by resetState; no shown code reads or changes it.
	 */
	private int nStage = 0;								//current game stage
	/**
	 * Tick counter of the crash animation. drawCrash runs steps 0 to 5 and wraps it back to 0.
	 */
	private int nCrashStep = 0;						//crash step
	/**
	 * Set when the lane roll ends, so the first crash tick frees the lane images and keeps the
	 * full clip.
	 */
	private boolean bNewScene = true;		//is new scene starting?

	/**
	 * Set by attackPinFinish for a banner-worthy strike and read by drawScore to blink the strike
	 * image.
	 */
	private boolean isStrike = false;
	/**
	 * True when no pin is left standing after a roll. Computed in crash step 5; makes drawScore
	 * animate the character.
	 */
	private boolean isClear = false;

	//--------- Set Resource ----------

	/** Title **/
	private Image imgTitle;

	/** select side, select msg, select player */
	private Image imgSelectMsg;
	private Image imgState;
	private Image imgSelectPlayerTitle[] = new Image[2];
	private Image imgSelectTarget;

	/** select device */
	private Image imgPower[] = new Image[3];
	private Image imgGageHook[] = new Image[3];
	private Image imgHookSelection[] = new Image[3];

	/** game start */
	private Image imgBoy;
	private Image imgBoyAnimation[] = new Image[2];
	private Image imgGirl;
	private Image imgGirlAnimation[] = new Image[2];
	private Image imgGuy;
	private Image imgGuyAnimation[] = new Image[2];
	private Image imgCharacterMask;
	private Image imgVersus;
	private Image imgTextPlayer[] = new Image[2];
	private Image imgFloorWhole;
	private Image imgGageDirection;
	private Image imgGageHookPoint;
	private Image imgPosition;
	private Image imgPinSmall;

	/** score board */
	private Image imgBoard;
	private Image imgBoardMask;
	private Image imgSureYes;
	private Image imgSureNo;
	private Image imgStrike;
	private Image imgStrike_s;
	private Image imgScore[] = new Image[10];
	private Image imgTotal;
	private Image imgScoreMiss;
	private Image imgScoreSpare;
	private Image imgScoreStrike;

	/** lane rolling */
	private Image imgLane;
	private Image imgLaneBall;
	private Image imgLanePin;

	/** crash */
	private Image imgCrashBack;
	private Image imgPin[] = new Image[3];
	private Image imgBall[] = new Image[3];

	/** Game over */
	private Image imgTextWin;
	private Image imgTextLose;
	private Image imgScoreBox;

	/** capture */
	private Image imgCapture;

	//-------- init position/power/Hook ---------

	/** score list */

	private int [] nScoreList = {0, 0, 0, 0, 0, 0};


	/**
	 * One row per character, giving the y positions the power marker visits in order as it moves
	 * up and back. Each value is also a key in nPowerEachIndex, which convertPositionToRealPower
	 * turns into a power.
	 */
	private static int [][] nActorPower =
			{{57,62,68,74,79,84,79,74,68,62},
			{62,68,74,79,84,79,74,68},
			{52,57,62,68,74,79,84,79,74,68,62,57}
			};

	/**
	 * Marker y positions from top to bottom. Position i means power 100 - 15 * i, so y 52 gives
	 * 100 and y 84 gives 10.
	 */
	private static int [] nPowerEachIndex = {52,57,62,68,74,79,84};

	/**
	 * Power of the current roll, 10 to 100. The lane scene moves the ball nRealPower / 10 pixels
	 * per tick, and starts the hook sooner for weaker rolls.
	 */
	private static int nRealPower = 100;

	/**
	 * For each character, the lowest and highest hook value the gauge allows. changeHook wraps
	 * between the two.
	 */
	private static int [][] nActorHook =
			{{-2,2},
			{-3,1},
			{-1,2}
			};

	/**
	 * The 16 points of the direction sweep: indexes 0 to 8 move the aim line left to right and 9
	 * to 15 move it back. nArcX and nArcY are the line's tip; nArc is the sideways drift per tick
	 * that the chosen index gives the ball, from -4 to 4.
	 */
	private static int [] nArcX = {48,52,56,60,64,68,72,76,  80,76,72,68,64,60,56,52};
	private static int [] nArcY = {96,93,91,90,89,90,91,93,  96,93,91,90,89,90,91,93};
	private static int [] nArc =  {-4,-3,-2,-1,0,1,2,3,      4,3,2,1,0,-1,-2,-3};

	/**
	 * Drift taken from nArc when the direction is confirmed. Used by the lane roll, and together
	 * with the hook to choose crash positions and pin patterns.
	 */
	private static int nRealDirection = 0;

	/**  The position of pins on the lane */

	private static int [][] nPinPosition =
			{{62,59,65,56,62,68,53,59,65,71},
			{27,25,25,23,23,23,21,21,21,21},
			{18,14,14,10,10,10,6,6,6,6},
			{59,51,67,44,59,74,38,52,66,80},
			{12,9,9,6,6,6,3,3,3,3}
			};

	//-------- Player, Lane traquireing ---------

	private int [] nCurrentPlayer = {0,0};				//current player
	/**
	 * Hook chosen by each player, within that character's nActorHook range. Added to the ball x
	 * each tick late in the roll.
	 */
	private int [] nCurrentHookOnGage = {0,0};			//current Hook on rolling line
	/**
	 * Status per pin: 1 standing, 0 down, 3 or 6 knocked in this roll. Knocked pins are drawn with
	 * the falling images until attackPinFinish turns them to 0.
	 */
	private int [] nPinStatus = {1,1,1,1,1,1,1,1,1,1};

	/**
	 * Ball x for the three crash frames, computed in crash step 0. -50 keeps a gutter ball out of
	 * the drawn area.
	 */
	private int [] nBallXonCrash = {0,0,0};
	/**
	 * Rows give the x for crash frames one to three, and columns the five lane-x buckets. The
	 * centre column is 60 in every row.
	 */
	private int [][] nBallXonCrashArray = {{25,43,60,77,95},{28,44,60,76,92},{32,46,60,74,88}};

	/**
	 * Pins taken per ball, indexed [player][frame][ball], with -1 meaning not rolled yet. Frames 0
	 * to 8 have two balls and the tenth has three. A strike's second ball is stored as 0.
	 */
	private int [][][] nPinGain_player = {{{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1,-1}},
			{{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1,-1}}};

	/**
	 * Running total per frame, -1 until drawBoard can settle it once the needed bonus balls have
	 * been thrown.
	 */
	private int [][] nPoint_player = {{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1},{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1}};

	/**
	 * Rolls taken by each player. After the increment in attackPinFinish it is the roll's 1-based
	 * number. Roll n lands in frame (n-1)/2, ball (n-1)%2, except roll 21. A strike in frames 1 to
	 * 9 advances it by two.
	 */
	private int [] nTimeOfRolling_player = {0,0};
	/**
	 * Pins knocked by the most recent roll.
	 */
	private int nTempGain = 0;

	/**
	 * Scratch value reduced digit by digit while drawing totals.
	 */
	private int nTempScore;
	/**
	 * Scratch drawing position shared by the board and digit loops.
	 */
	private int nPointX;
	private int nPointY;
	/**
	 * Flipped in crash step 3 and forced true after a strike. At the score scene, true means the
	 * rack is finished and the pins are reset.
	 */
	private boolean isFirstShot = true;

	/**
	 * Ball position in buffer coordinates during the lane roll. x from 50 to 73 is on the lane; 47
	 * and 76 mark the gutters.
	 */
	private int nRollingBallXonLane = 65;
	private int nRollingBallYonLane = 130;

	//--------- Player status --------------

	private int nPlayerPower = 0;
	private int nPlayerDirection = 0;
	private int nPlayerHook = 0;
	/**
	 * Standing x of each player's marker, kept in 5..114 by the LEFT/RIGHT handling.
	 */
	private int [] nPlayerPosition = {60,60};

	//--------- progress status -----------
	private int SLEEP_TIME 	= 100;
	/**
	 * Menu row 1 to 6. It is drawn highlighted and activated by FIRE or soft key 1.
	 */
	private int nSelectedMenu = 1;
	/**
	 * Flipped between 0 and 1 by -1 * (x - 1) each tick that uses it, picking one of two animation
	 * frames.
	 */
	private int nAnimationToggle = 0;
	/**
	 * Guards the thread start, so repeated key presses on the title start only one worker.
	 */
	private boolean bRun = false;
	private boolean bMakeBack = true;

	/**
	 * Number of drawProgress calls loadResource makes (1 plus 10), so the bar is full on the last
	 * call.
	 */
	private int maxProgress=11;
	private int numProgress=0;
	private Image imgLoad[] = new Image[2];

	/*
	 * @brief Owning MIDlet
	 */
	private MobileBowling midletBowling;

	/*
	 * @brief Sound status
	 */
	private int	nSndStrike = 1;


	/*
	 * @brief Score DB Handle
	 */
	private RecordStore db;

	boolean areYouSure = false;


	//################################################################
	//
	//## Key 정의
	//
	//################################################################

	private static final int	EMULATOR_SOFT1	= -6;
	/**
	 * Left and right soft-key codes. The emulator and device constants hold the same values, so
	 * either name matches the same press.
	 */
	private static final int	EMULATOR_SOFT2	= -7;

	private static final int KEY_SOFT1		= -6;
	private static final int KEY_SOFT2		= -7;



	/**
	 * Current choice in the quit dialog; true quits to the menu.
	 */
	private boolean yesno = false;
	/**
	 * Scene restored when the quit dialog is declined.
	 */
	private int returnScene = 0;

	//################################################################
	//
	//## 초기화 부분
	//
	//################################################################

	/*
	 * @brief Construct constructor
	 */

	GameCanvas(MobileBowling midlet)
	{
		// The owning MIDlet is kept so the menu's exit entry can call midletExit on it.
		midletBowling = midlet;
                           // Create main buffer graphics & save
	    bufferedImage = Image.createImage( GAME_WIDTH, GAME_HEIGHT);
	    // The buffer and its Graphics are created once here and reused by every draw method.
	    bufferedGraphics = bufferedImage.getGraphics();
	    bufferedGraphics.setFont( Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL) );
		 // 이때 쓸 수 있는 폰트는
		 // Font.FACE_PROPORTIONAL |Font.FACE_SYSTEM |Font.FACE_MONOSPACE
		 // Font.STYLE_BOLD |Font.STYLE_PLAIN |Font.STYLE_ITALIC
		 // Font.SIZE_LARGE |Font.SIZE_MEDIUM |Font.SIZE_SMALL
	}

	/*
	 * @brief game canvas initialiing function
	 */

	void init()
	{
		// Sound 생성 및 컨테이너 리소스 로딩
		soundLoad();
		// drawTitle sets SCENE_TITLE; the first key press there starts the worker thread that
		// loads everything else.
		drawTitle();
	}

	/*
	 * @brief Clear all the images in the array
	 */
   void clear(Image[] image)
	{
		// Nulls each slot so the images can be reclaimed. The lazy loaders test one slot, usually
		// slot 0, for null and then reload the whole array.
		for (int i = 0; i < image.length; i++)
		{
			image[i] = null;
		}
   }

   /*
    * @brief Audio loading routine
    */
	void soundLoad()
	{
	}

	/**
	 * Clears pins, ball counts, totals and per-game flags for a new game, and drops images the
	 * next game reloads. Only player 1's standing position is reset; character picks and options
	 * stay as they were.
	 */
	public void resetState()
	{
		// New arrays are built with the same shapes as the field initialisers, including the third
		// slot of the tenth frame.
		nPinStatus = new int [] {1,1,1,1,1,1,1,1,1,1};

		nPinGain_player = new int [][][] {{{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1,-1}},
			{{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1},{-1,-1,-1}}};

		nPoint_player = new int [][] {{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1},{-1,-1,-1,-1,-1,-1,-1,-1,-1,-1}};
		nTurnOfPlayer = 0;
		nTimeOfRolling_player[0] = 0;
		nTimeOfRolling_player[1] = 0;
		nTempGain = 0;
		nTempScore = 0;
		isFirstShot = true;
		nSndStrike = 1;

		nSelectedMenu = 1;
		bRun = false;
		bMakeBack = true;
		// set in game play mode(single/versus)
		nPlayerPosition[0] = 60;

		nCurrentHookOnGage[0] = 0;
		nCurrentHookOnGage[1] = 0;

		imgSureYes = null;
		imgSureNo = null;
		imgBoy = null;
		imgGirl = null;
		imgGuy = null;
		clear(imgBoyAnimation);
		clear(imgGirlAnimation);
		clear(imgGuyAnimation);
		imgTextWin = null;
		imgTextLose = null;
		imgTotal = null;
		clear(imgScore);
		imgScoreBox = null;

		// Asks the VM to reclaim the images just released.
		System.gc();
	}

	/*
	 * @brief canvas repaint Virtual function
	 * @param Rendering시의 그래픽 객체
	 */

	// 폰화면출력입니다 4,-5
	public void paint( Graphics g )
	{
		// translate is relative, so subtracting the current translation first gives an absolute
		// offset of (4, -5) whatever the Graphics held before.
		g.translate(4-g.getTranslateX(), -5-g.getTranslateY());
		// Only the clip rectangle of the buffer is copied, which limits the visible update during
		// the lane and crash scenes.
		g.setClip(clipx, clipy, clipw, cliph);
		g.drawImage( bufferedImage, 0, 0, TOPLEFT );
	}


	/*
	 * @brief Call repaint method contain context whole
	 */
	private void repaintAll()
	{
		// Requests the whole canvas; what actually changes is still bounded by the clip set in
		// paint.
		repaint( 0, 0, getWidth(), getHeight() );
	}

	/**
	 * @brief 랜덤 값 생성 메소드
	 * @decription int 형식의 랜덤을 최소/최대값 사이에서 생성한다.
	 *
	 * @param 시작값
	 * @param 종료값
	 */
	private static int rand(int startNum, int endNum)
	{

		// The unsigned shift clears the sign bit, so the modulo is never negative. For example,
		// rand(-2, 7) computes x % 10 - 2, which lies in -2..7.
		int x = rand.nextInt() >>> 1;
		return x % (endNum-startNum+1)+startNum;
	}

/*
********************************************************************************
********************************************************************************
***
*** Thread 부분
***
********************************************************************************
********************************************************************************
*/

	/*
	 * @brief 게임 로직 부분
	 */
	public void run()
	{
		// Loading runs on this worker thread, after the title is shown, and ends by switching to
		// SCENE_MENU.
		loadResource();

		// The loop has no exit; an exception in one tick is printed and the next tick continues.
		while (true)
		{
			try{
				// Sleeping first sets the tick rate. attackPinFinish raises SLEEP_TIME to 1500
				// after a strike, crash step 5 restores 100, and the ending uses 300.
				Thread.sleep(SLEEP_TIME);

				// keyPressed is synchronized on the same canvas, so a key never changes scene
				// state halfway through a draw.
				synchronized (this)
				{
					// A scene with no case here, such as SCENE_TITLE, draws nothing and only
					// repaints the existing buffer.
					switch ( nCurrentScene )
					{
						case SCENE_MENU :
							drawMenu();
						break;
						case SCENE_SELECT_PLAYER :
							drawSelectPlayer();
						break;
						case SCENE_GAME_SET_POSITION_P :
							// Restores the full clip, which the lane roll or crash may have
							// narrowed.
							changeClip(0,0,GAME_WIDTH,GAME_HEIGHT);
							drawSetPosition();
						break;
						case SCENE_GAME_SET_DIRECTION_P :
							changeClip(0,0,GAME_WIDTH,GAME_HEIGHT);
							drawSetDirection();
						break;
						case SCENE_GAME_SET_POWER_P :
							// drawSetPower redraws only the power-bar column, over the picture the
							// direction scene left.
							drawSetPower();
						break;
						case SCENE_GAME_ROLLING_P :
							drawLaneRolling();
						break;
						case SCENE_GAME_CRASH_P :
							drawCrash();
						break;
						case SCENE_GAME_SCORE_P :
							changeClip(0,0,GAME_WIDTH,GAME_HEIGHT);
							drawScore();
						break;
						case SCENE_VERSUS :
							drawVersus();
						break;
						case SCENE_GAME_STAGE_END :
							// The ending animates on a slower 300 ms tick; the ending's key
							// handler sets it back to 100.
							SLEEP_TIME = 300;
							drawEnding();
						break;
						case SCENE_LIST_SETTING :
							drawEnvironment();
						break;
						case SCENE_LIST_HIGHSCORE :
							showHighScore();
						break;
						case SCENE_LIST_HELP :
							drawHelp();
						break;
						case SCENE_LIST_HELP2 :
							drawHelp2();
						break;
						case SCENE_LIST_CREDIT :
							drawCredit();
						break;
						case SCENE_GAME_TEMPORARYSCORE :
							drawTemporaryBoard();
						break;
						case SCENE_GAME_TEMPORARYHELP :
							// Mini help reuses help page one and then paints over its title bar
							// with a different title.
							drawHelp();
							bufferedGraphics.setColor( 0xef7c00 );
							bufferedGraphics.fillRect( 0, 6, GAME_WIDTH, 13 );
							bufferedGraphics.setColor( BLACK );
							bufferedGraphics.drawString("MINI HELP",   60, 6,  Graphics.TOP | Graphics.HCENTER);
						break;
						case SCENE_GAME_QUITTOMENU :
							drawSure();
						break;
					}

					// Repaints every tick, even when the scene drew nothing new.
					repaintAll();

				}

			}catch(Exception e){System.out.println("Exception at run() method : " + e.toString());}
		}
	}


	//=====================================================================
	//===========================                   =======================
	//===========================      Call vibration    =======================
	//===========================                   =======================
	//=====================================================================
	private void callVibration(int time) {
		// Vibrates at level 100 for time milliseconds, but only while the vibration option is on.
		if(bVibrator) DeviceControl.startVibra(100, time);
	}
	//=====================================================================
	//===========================      Turn on light       =======================
	//=====================================================================
	private void turnOnLight() {
	}
	//=====================================================================
	//===========================      Toggle sound       =======================
	//=====================================================================
	private void changeSoundVolume()
	{
		// Shared by the '#' key during play; the options screen toggles bSound directly.
		bSound = !bSound;
	}


	//=====================================================================
	//===========================      	Draw Help       =======================
	//=====================================================================

	private void drawHelp()
	{

		// Each tick redraws the whole page starting from the floor image. The three icons are
		// loaded once and freed by keyPressed when moving to page two.
		bufferedGraphics.drawImage(imgFloorWhole, 0, 0, TOPLEFT);

		//prepare Resource
		if(imgPosition == null) imgPosition = load("finger");
		// Slot 2 is the one tested because it is the hook image drawn on this page.
		if(imgGageHook[2] == null) load(imgGageHook, "hook");
		if(imgGageDirection == null) imgGageDirection = load("arc");

		bufferedGraphics.setColor(0xef7c00);
		bufferedGraphics.fillRect(0,6,GAME_WIDTH,13);


		bufferedGraphics.setColor(0xff9d30);
		// The orange panel is inset 4 pixels, with the black frame drawn one pixel outside it.
		bufferedGraphics.fillRect(4,23,GAME_WIDTH-8,GAME_HEIGHT-29);

		bufferedGraphics.setColor(BLACK);
		bufferedGraphics.fillRect(0,19,GAME_WIDTH,2);
		bufferedGraphics.drawRect(3,22,GAME_WIDTH-7,GAME_HEIGHT-28);
		bufferedGraphics.drawImage(imgPosition, 5, 25, TOPLEFT);
		bufferedGraphics.drawImage(imgGageHook[2], 5, 60, TOPLEFT);
		bufferedGraphics.drawImage(imgGageDirection, 5, 95, TOPLEFT);


		// The captions sit to the right of the icons at x 47, three text lines per icon.
		bufferedGraphics.drawString("HELP (1/2)",   60, 6,  Graphics.TOP | Graphics.HCENTER);
		bufferedGraphics.drawString("1.standing", 47, 23, TOPLEFT | Graphics.LEFT);
		bufferedGraphics.drawString("position", 47, 34, TOPLEFT | Graphics.LEFT);
		bufferedGraphics.drawString(":left,right", 47, 45, TOPLEFT | Graphics.LEFT);

		bufferedGraphics.drawString("2.hook", 47, 64, TOPLEFT | Graphics.LEFT);
		bufferedGraphics.drawString(":up,down", 47, 75, TOPLEFT | Graphics.LEFT);

		bufferedGraphics.drawString("3.set angle", 47, 96, TOPLEFT | Graphics.LEFT);
		bufferedGraphics.drawString("& power ", 47, 107, TOPLEFT | Graphics.LEFT);
		bufferedGraphics.drawString(":\'OK\' ", 47, 118, TOPLEFT | Graphics.LEFT);

	}
	//=====================================================================
	//===========================      Draw Help.2        =======================
	//=====================================================================

	private void drawHelp2()
	{
		final String msg[] = { "HELP (2/2)", "4.View Score : ", " \'1\' Button",
			"5.Sound On/Off :", " \'#\' Button","6.Mini Help : ", " \'*\' Button" };

		bufferedGraphics.drawImage(imgFloorWhole, 0, 0, TOPLEFT);
		bufferedGraphics.setColor(0xef7c00);
		bufferedGraphics.fillRect(0,6,GAME_WIDTH,13);

		bufferedGraphics.setColor(0xff9d30);
		bufferedGraphics.fillRect(4,23,GAME_WIDTH-8,GAME_HEIGHT-59);

		bufferedGraphics.setColor(BLACK);
		bufferedGraphics.fillRect(0,19,GAME_WIDTH,2);
		bufferedGraphics.drawRect(3,22,GAME_WIDTH-7,GAME_HEIGHT-58);


		bufferedGraphics.drawString(msg[0],   60, 6,  Graphics.TOP | Graphics.HCENTER);

		// Starts at 1 because msg[0] is the centred title drawn above.
		for(int i=1; i<msg.length; i++){
			bufferedGraphics.drawString(msg[i], 6, (i)*14+10, TOPLEFT | Graphics.LEFT);
		}

	}

	//=====================================================================
	//===========================      Draw Credits        =======================
	//=====================================================================

	private void drawCredit()
	{
		// Same layout as help page two, but the lines after the title start 5 pixels lower, at y =
		// 14 * i + 15.
		final String msg[] = { "CREDITS", "Producer & Designer ", " : Alex Rowan",
			"Programmer", " : Sam Carver","Nokia version", " : Example Games"};


		bufferedGraphics.drawImage(imgFloorWhole, 0, 0, TOPLEFT);
		bufferedGraphics.setColor(0xef7c00);
		bufferedGraphics.fillRect(0,6,GAME_WIDTH,13);

		bufferedGraphics.setColor(0xff9d30);
		bufferedGraphics.fillRect(4,23,GAME_WIDTH-8,GAME_HEIGHT-48);

		bufferedGraphics.setColor(BLACK);
		bufferedGraphics.fillRect(0,19,GAME_WIDTH,2);
		bufferedGraphics.drawRect(3,22,GAME_WIDTH-7,GAME_HEIGHT-47);

		bufferedGraphics.drawString(msg[0],   60, 6,  Graphics.TOP | Graphics.HCENTER);

		// Starts at 1 because msg[0] is the centred title.
		for(int i=1; i<msg.length; i++){
			bufferedGraphics.drawString(msg[i], 6, (i)*14+15, TOPLEFT | Graphics.LEFT);
		}
	}

	//=====================================================================
	//===========================      Player environment set       =======================
	//=====================================================================

	private void drawEnvironment()
	{

		// Redrawn each tick from white. The row at nPositionOfEnv is drawn as white text on a
		// black bar.
		clearScreen(WHITE);

		bufferedGraphics.setColor(BLACK);
		bufferedGraphics.drawRect(5, 5, GAME_WIDTH - 10, GAME_HEIGHT-23);

		// Black tabs for the title and the two soft-key labels, which are written in white at the
		// end.
		bufferedGraphics.fillRect(30,0,60,15);
    bufferedGraphics.fillRect(0,GAME_HEIGHT-15,30,15);
		bufferedGraphics.fillRect(GAME_WIDTH - 30,GAME_HEIGHT-28,30,15);

		if(bVibrator){
			if(nPositionOfEnv != 0) bufferedGraphics.drawString("Vibration : ON", 15, 30, TOPLEFT | Graphics.LEFT);
			else{
				bufferedGraphics.setColor(BLACK);
				// (nPositionOfEnv + 2) * 15 places the bar at y 30 for row 0 and y 45 for row 1,
				// matching the y of the text lines.
				bufferedGraphics.fillRect(10, (nPositionOfEnv+2)*15, GAME_WIDTH - 20, 14);    // y - 4
				bufferedGraphics.setColor(WHITE);
				bufferedGraphics.drawString("Vibration : ON", 15, 30, TOPLEFT | Graphics.LEFT);
			}
		}
		else{
			if(nPositionOfEnv != 0) bufferedGraphics.drawString("Vibration : OFF", 15, 30, TOPLEFT | Graphics.LEFT);
			else{
				bufferedGraphics.setColor(BLACK);
				bufferedGraphics.fillRect(10, (nPositionOfEnv+2)*15, GAME_WIDTH - 20, 14);
				bufferedGraphics.setColor(WHITE);
				bufferedGraphics.drawString("Vibration : OFF", 15, 30, TOPLEFT | Graphics.LEFT);
			}
		}

		bufferedGraphics.setColor(BLACK);
		if(bSound) {
			if(nPositionOfEnv != 1) bufferedGraphics.drawString("Sound : ON", 15, 45, TOPLEFT | Graphics.LEFT);
			else{
				bufferedGraphics.setColor(BLACK);
				bufferedGraphics.fillRect(10, (nPositionOfEnv+2)*15, GAME_WIDTH - 20, 14);
				bufferedGraphics.setColor(WHITE);
				bufferedGraphics.drawString("Sound : ON", 15, 45, TOPLEFT | Graphics.LEFT);
			}
		}
		else {
			if(nPositionOfEnv != 1) bufferedGraphics.drawString("Sound : OFF", 15, 45, TOPLEFT | Graphics.LEFT);
			else{
				bufferedGraphics.setColor(BLACK);
				bufferedGraphics.fillRect(10, (nPositionOfEnv+2)*15, GAME_WIDTH - 20, 14);
				bufferedGraphics.setColor(WHITE);
				bufferedGraphics.drawString("Sound : OFF", 15, 45, TOPLEFT | Graphics.LEFT);
			}
		}


		bufferedGraphics.setColor(BLACK);
		// White text over the black tabs drawn at the top of the method.
		bufferedGraphics.setColor(WHITE);
		bufferedGraphics.drawString("OPTIONS", 60, 1, Graphics.TOP | Graphics.HCENTER);
		bufferedGraphics.drawString("BACK", 3, GAME_HEIGHT-28, TOPLEFT | Graphics.LEFT);
		bufferedGraphics.drawString("OK", GAME_WIDTH - 27, GAME_HEIGHT-28, TOPLEFT | Graphics.LEFT);
	}

	//=====================================================================
	//===========================      Show High Score       =======================
	//=====================================================================
	private void showHighScore () {

		// Entries come from nScoreList as read at load time or sorted by writeScore.
		clearScreen(WHITE);

		bufferedGraphics.setColor(BLACK);
		bufferedGraphics.drawRect(5, 5, GAME_WIDTH - 10, GAME_HEIGHT-23);

		bufferedGraphics.drawString("HIGH SCORE", 35, 10, TOPLEFT | Graphics.LEFT);
		// The first three entries form the left column and entries four and five the right column.
		bufferedGraphics.drawString("1. " + nScoreList[0], 10, 35, TOPLEFT | Graphics.LEFT);
		bufferedGraphics.drawString("2. " + nScoreList[1], 10, 50, TOPLEFT | Graphics.LEFT);
		bufferedGraphics.drawString("3. " + nScoreList[2], 10, 65, TOPLEFT | Graphics.LEFT);
		bufferedGraphics.drawString("4. " + nScoreList[3], 70, 35, TOPLEFT | Graphics.LEFT);
		bufferedGraphics.drawString("5. " + nScoreList[4], 70, 50, TOPLEFT | Graphics.LEFT);

		// 평균 score
		int averageScore = 0;

		// The average counts entries up to the first zero. For example, {150, 120, 0, ...} gives
		// 270 / 2 = 135, and an all-zero list leaves 0 without dividing.
		int i;
		for(i=0; i<5; i++) {
			if(nScoreList[i] != 0) {
				averageScore += nScoreList[i];
			}
			else break;
		}
		// i is the count of non-zero leading entries, so a list whose first entry is 0 skips the
		// division.
		if(i != 0) averageScore /= i;

		bufferedGraphics.drawString("AVERAGE : " + averageScore, 35, 90, TOPLEFT | Graphics.LEFT);

	}

	//=====================================================================
	//===========================      reading best 5 score...     =======================
	//=====================================================================
	private void readScore() {

		// next holds the string length of the previous record, used to skip its part of the next
		// record.
		int i, next = 0;

		try{
      		// The store is created if it does not exist, and a new store is seeded with five zero
      		// scores.
      		db = RecordStore.openRecordStore("jgebowlscr", true);
      		if(db == null) {
        			return;
      		}
      		else if(db.getNumRecords() == 0) {
				// byte convert
				ByteArrayOutputStream os;
				DataOutputStream dos;

				os = new ByteArrayOutputStream();
				dos = new DataOutputStream(os);

				// The byte stream is never reset, so each record added holds every entry written
				// so far: record k contains k UTF strings.
				for(i=0; i<5; i++){
					try{
						dos.writeUTF(Integer.toString(0));
					} catch(IOException e1){System.out.println("Exception at Writing INIT-SCORE");}
					// toByteArray returns everything written to the stream so far, not just this
					// entry.
					byte[] temp_data = os.toByteArray();
					db.addRecord(temp_data,0,temp_data.length);
				}
				dos.close();
				os.close();
      		}
			else {
				// each record holds all scores written before it; skip the earlier part
				for(i=0; i<5; i++){
					// Uses i + 1 because record ids in a newly created store start at 1.
					String mRec = new String(db.getRecord(i+1));
					// writeUTF puts a two-byte length before each string. Skipping the previous
					// record's length plus 2 leaves only the newest entry's digits to parse.
					nScoreList[i] = Integer.parseInt(mRec.substring(next+2));
					next = mRec.length();
				}
			}

      		// The store is opened and closed within each call, so no handle is held between reads.
      		db.closeRecordStore();
  		}
  		catch(Exception e){System.out.println("Exception at readScore() method : " + e.toString());}
	}

	//=====================================================================
	//===========================      writing best 5 score...     =======================
	//=====================================================================
	private void writeScore(int final_score) {

		int i, j, k;

		// Slot 5 holds the new score only for sorting. After the sort it holds the smallest of the
		// six values and is not saved.
		nScoreList[5] = final_score;

		// swap score
		for(i=0; i<5; i++){
			// Exchange sort into descending order, where each outer pass leaves the largest
			// remaining value at i. For example, {150, 120, 90, 0, 0} plus 130 becomes {150, 130,
			// 120, 90, 0}.
			for(j=i+1; j<6; j++){
				if(nScoreList[i] < nScoreList[j]) {
					k = nScoreList[i];
					nScoreList[i] = nScoreList[j];
					nScoreList[j] = k;
				}
			}
		}

		try{
      		db = RecordStore.openRecordStore("jgebowlscr", true);
     		if(db == null) {

        			return;
			}
    		else{
				// Deleting and recreating the store restarts record ids at 1, matching readScore,
				// which reads ids 1 to 5.
				if(db.getNumRecords() != 0){
					db.closeRecordStore();
					RecordStore.deleteRecordStore("jgebowlscr");
					db = RecordStore.openRecordStore("jgebowlscr", true);
				}

				// byte convert
				ByteArrayOutputStream os = new ByteArrayOutputStream();
				DataOutputStream dos = new DataOutputStream(os);

				// Uses the same cumulative layout readScore expects: record i + 1 holds the first
				// i + 1 entries.
				for(i=0; i<5; i++){
					dos.writeUTF(Integer.toString(nScoreList[i]));
					byte[] temp_data = os.toByteArray();
					int nID_ScoreDB = db.addRecord(temp_data,0,temp_data.length);
					System.out.print("nID_ScoreDB[" + i + "] : " + nID_ScoreDB);
				}

				dos.close();
				os.close();

      		}
			db.closeRecordStore();
   	} catch (Exception e){System.out.println("Exeption at writeScore() method : " + e.toString());}

	}

/*
********************************************************************************
********************************************************************************
***
*** Logic method
***
********************************************************************************
********************************************************************************
*/


	/*
	 * @brief keyPress event routine
	 */
	public synchronized void keyPressed( int inkey )
	{
		// The game action lets arrow keys and FIRE work whatever key codes the device uses. Raw
		// codes are still checked for digits, '*', '#' and soft keys.
		int ingameaction = getGameAction(inkey);

		// Each case only changes state; the worker thread draws the result on its next tick.
		switch(nCurrentScene){
		case SCENE_TITLE:
			// Starts the worker once. The title stays on screen until loading finishes.
			if(!bRun) { new Thread(this).start(); bRun = true;}
		break;

		case SCENE_MENU:
		  // Keys '1' to '6' select and activate a menu row directly, since digit key codes equal
		  // their characters.
		  if(inkey>'0' && inkey<'7') {
		  	nSelectedMenu = inkey-'0';
			switch(nSelectedMenu){
		    	case 1:
				nTheNumberOfPlayers = 1;
				nCurrentScene = SCENE_SELECT_PLAYER;
		        break;
		    	case 2:
				nTheNumberOfPlayers = 2;
       			nCurrentScene = SCENE_SELECT_PLAYER;
		        break;
		    	case 3:

				nCurrentScene = SCENE_LIST_HIGHSCORE;

		        break;
		    	case 4:

				nCurrentScene = SCENE_LIST_HELP;

		           break;
		    	case 5:

		           nCurrentScene = SCENE_LIST_CREDIT;

		           break;
		    	case 6:

		           midletBowling.midletExit();
		           break;
			}
		  }else if(inkey == EMULATOR_SOFT1 || ingameaction == Canvas.FIRE) {
			// Soft key 1 or FIRE activates the highlighted row with the same actions as the digit
			// keys.
			switch(nSelectedMenu){
		    	case 1:
				nTheNumberOfPlayers = 1;
				nCurrentScene = SCENE_SELECT_PLAYER;
		        break;
		    	case 2:
				nTheNumberOfPlayers = 2;
       			nCurrentScene = SCENE_SELECT_PLAYER;
		        break;
		    	case 3:

				nCurrentScene = SCENE_LIST_HIGHSCORE;

		        break;
		    	case 4:

				nCurrentScene = SCENE_LIST_HELP;

		           break;
		    	case 5:

		           nCurrentScene = SCENE_LIST_CREDIT;

		           break;
		    	case 6:

		           midletBowling.midletExit();
		           break;
			}
		  }else {
		       switch(ingameaction){
		          case Canvas.UP :
		             // UP and DOWN stop at rows 1 and 6 instead of wrapping.
		             nSelectedMenu = nSelectedMenu - 1 == 0 ? 1 : nSelectedMenu - 1;
		             break;
		          case Canvas.DOWN :
		             nSelectedMenu = nSelectedMenu + 1 == 7 ? 6 : nSelectedMenu + 1;
		             break;
		       }
		  }
		break;

		case SCENE_SELECT_PLAYER:
			// In single player, LEFT and RIGHT cycle through the three characters and confirming
			// goes straight to play.
			if(nTheNumberOfPlayers == 1){

				if(inkey == EMULATOR_SOFT1 || ingameaction == Canvas.FIRE) {
					nCurrentScene = SCENE_GAME_SET_POSITION_P;

				}else {
					switch(ingameaction){
						case Canvas.LEFT :

							// (x + 2) % 3 steps back one character with wrap-around: 0, 2, 1, 0.
							nCurrentPlayer[0] = (nCurrentPlayer[0]+2)%3;
							break;
						case Canvas.RIGHT :

							nCurrentPlayer[0] = (nCurrentPlayer[0]+1)%3;
							break;
					}
				}

			}else {
				if(nTurnOfPlayer == 0) {
					// When player 1 confirms, player 2's pick starts on the next character, so the
					// two never start equal.
					if(inkey == EMULATOR_SOFT1 || ingameaction == Canvas.FIRE) {
						nTurnOfPlayer = 1;
						nCurrentPlayer[1] = (nCurrentPlayer[0]+1)%3;
					}else {
						switch(ingameaction){
							case Canvas.LEFT :

								nCurrentPlayer[0] = (nCurrentPlayer[0]+2)%3;
								break;
							case Canvas.RIGHT :

								nCurrentPlayer[0] = (nCurrentPlayer[0]+1)%3;
								break;
						}
					}
				}else{
					if(inkey == EMULATOR_SOFT1 || ingameaction == Canvas.FIRE) {

						nTurnOfPlayer = 0;
						nCurrentScene = SCENE_VERSUS;
					}else {
						// skip the character already taken by player 1
						switch(ingameaction){
							case Canvas.LEFT :
								// For example, if player 1 has 0 and player 2 has 1, LEFT gives (1
								// + 2) % 3 = 0, which is taken, so it uses (1 + 1) % 3 = 2
								// instead.
								nCurrentPlayer[1] = ((nCurrentPlayer[1]+2)%3 == nCurrentPlayer[0]) ? (nCurrentPlayer[1]+1)%3 : (nCurrentPlayer[1]+2)%3;
								break;
							case Canvas.RIGHT :
								nCurrentPlayer[1] = ((nCurrentPlayer[1]+1)%3 == nCurrentPlayer[0]) ? (nCurrentPlayer[1]+2)%3 : (nCurrentPlayer[1]+1)%3;
								break;
						}
					}
				}

			}

	  		// Leaving character selection frees every selection image; the play scenes load their
	  		// own.
	  		if(nCurrentScene != SCENE_SELECT_PLAYER){
				//clear Image
				clear(imgBoyAnimation);
				clear(imgGirlAnimation);
				clear(imgGuyAnimation);
				imgBoy = null;
				imgGirl = null;
				imgGuy = null;
				imgState = null;
				imgSelectMsg = null;
				imgSelectTarget = null;
				clear(imgPower);
				clear(imgHookSelection);
				clear(imgSelectPlayerTitle);
				imgCharacterMask = null;
		  		System.gc();
    	}
		break;

		case SCENE_GAME_STAGE_END :

			// Any key on the ending screen returns to the menu with cleared game state and the
			// normal tick.
			resetState();
			SLEEP_TIME = 100;
			nCurrentScene = SCENE_MENU;

		break;

		case SCENE_LIST_HIGHSCORE :

			nCurrentScene = SCENE_MENU;

		break;

		case SCENE_LIST_HELP :

			// Frees page one's icons, which page two does not draw.
			imgPosition = null;
			clear(imgGageHook);
			imgGageDirection = null;

			nCurrentScene = SCENE_LIST_HELP2;

		break;

		case SCENE_LIST_HELP2 :

			nCurrentScene = SCENE_MENU;

		break;

		case SCENE_LIST_SETTING :

			// Soft key 1 leaves the options screen without further change.
			if(inkey == EMULATOR_SOFT1 || inkey == KEY_SOFT1) {
				nCurrentScene = SCENE_MENU;

			}else if(inkey == EMULATOR_SOFT2 || inkey == KEY_SOFT2 || ingameaction == Canvas.FIRE
					|| ingameaction == Canvas.LEFT || ingameaction == Canvas.RIGHT) {
				// Soft key 2, FIRE, LEFT or RIGHT toggles the highlighted option; row 2 also calls
				// turnOnLight.
				switch(nPositionOfEnv)
				{
					// 진동
					case 0 :   bVibrator = !bVibrator; break;
					// 소리
					case 1 :	bSound = !bSound; break;
					// 백라이트
					case 2 :	bBacklight = !bBacklight; turnOnLight(); break;
		            	}
			}else {
				switch(ingameaction){
					case Canvas.UP :
						// (x + 2) % 3 moves up with wrap-around, and (x + 1) % 3 moves down.
						nPositionOfEnv = (nPositionOfEnv + 2) % 3 ;
						break;
					case Canvas.DOWN :
						nPositionOfEnv = (nPositionOfEnv + 1) % 3 ;
						break;
				}
			}

		break;

		case SCENE_LIST_CREDIT :

			nCurrentScene = SCENE_MENU;

		break;

		case SCENE_GAME_SET_POSITION_P :

			// Images are freed on every key in this scene; the draw methods reload them on the
			// next tick.
			clear ( imgGageHook );
			imgBoy = null;
			imgGirl = null;
			imgGuy = null;
			imgGageDirection = null;
			imgGageHookPoint = null;
			imgPosition = null;
			imgPinSmall = null;

			System.gc();

			// Confirming maps the standing position 5..114 to a lane x with 25 * pos / 120 + 50,
			// which gives 51 at 5, 62 at 60 and 73 at 114, and puts the ball at the lane's near
			// end.
			if(ingameaction == Canvas.FIRE){
				// 결정된 화살표 위치를 위해서 저장
				nRollingBallXonLane = 25 * nPlayerPosition[nTurnOfPlayer] / 120 + 50 ;
				nRollingBallYonLane = 130;

				nCurrentScene = SCENE_GAME_SET_DIRECTION_P;
			}else if(inkey == '1'){
				// Overlays save the scene so they can return to it when closed.
				nReturnedScene = nCurrentScene;
				nCurrentScene = SCENE_GAME_TEMPORARYSCORE;
			}else if(inkey == '*'){
				nReturnedScene = nCurrentScene;
				nCurrentScene = SCENE_GAME_TEMPORARYHELP;

			}else if(inkey == '#'){
				changeSoundVolume();
			}
			else{
				switch(ingameaction){
					case Canvas.UP :

						changeHook(-1);
						break;
					case Canvas.DOWN :

						changeHook(1);
						break;
					case Canvas.LEFT :
						// Each step moves 5 pixels, clamped to 5..114.
						nPlayerPosition[nTurnOfPlayer] = nPlayerPosition[nTurnOfPlayer]-5 < 5   ? 5   : nPlayerPosition[nTurnOfPlayer]-5;
						break;
					case Canvas.RIGHT :
						nPlayerPosition[nTurnOfPlayer] = nPlayerPosition[nTurnOfPlayer]+5 > 114 ? 114 : nPlayerPosition[nTurnOfPlayer]+5;

						break;
				}
			}
		break;

		case SCENE_GAME_SET_DIRECTION_P :

			// Confirming captures the drift of the point the sweeping line shows now; for example,
			// index 10 gives nArc[10] = 2.
			if(ingameaction == Canvas.FIRE || inkey == KEY_SOFT1){

				nRealDirection = nArc[nPlayerDirection];

				clear ( imgGageHook );
				imgBoy = null;
				imgGirl = null;
				imgGuy = null;
				imgGageHookPoint = null;
				imgPosition = null;
				imgPinSmall = null;
				imgGageDirection = null;

				System.gc();

				nCurrentScene = SCENE_GAME_SET_POWER_P;
			}else if(inkey == '1'){
				nReturnedScene = nCurrentScene;
				nCurrentScene = SCENE_GAME_TEMPORARYSCORE;
			}else if(inkey == '*'){
				nReturnedScene = nCurrentScene;
				nCurrentScene = SCENE_GAME_TEMPORARYHELP;

			}else if(inkey == '#'){
				changeSoundVolume();
			}
			else{
				switch(ingameaction){
					case Canvas.UP :

						changeHook(-1);
						break;
					case Canvas.DOWN :

						changeHook(1);
						break;
				}
			}

		break;

		case SCENE_GAME_SET_POWER_P :

			if(ingameaction == Canvas.FIRE || inkey == KEY_SOFT1){
				// The marker's current y becomes the roll's power. For example, y 62 is index 2 of
				// nPowerEachIndex, which gives power 70.
				nRealPower = convertPositionToRealPower(nActorPower[nCurrentPlayer[nTurnOfPlayer]][nPlayerPower]);

				if(imgLane == null) imgLane = load("lane");
				// Narrows the copied region to the lane image at (42, 4) for the roll animation.
				changeClip(42, 4, imgLane.getWidth()-1, imgLane.getHeight()-1);

				nCurrentScene = SCENE_GAME_ROLLING_P;
			}

		break;

		// The rolling and crash scenes ignore keys; they advance only on ticks.
		case SCENE_GAME_ROLLING_P :

		break;

		case SCENE_GAME_CRASH_P :

		break;

		case SCENE_GAME_SCORE_P :

               // Any key other than soft key 1 continues play; soft key 1 opens the quit dialog.
               if(inkey != KEY_SOFT1) {

				// 2 player mode & the 1st Shot case
				if (isFirstShot)
				{
					// A finished rack gets all pins back. In versus the turn passes while rolls
					// stay under 19, that is, before the tenth frame.
					for(int i=0; i<10; i++) nPinStatus[i] = 1;
					if ((nTheNumberOfPlayers == 2) && (nTimeOfRolling_player[nTurnOfPlayer] < 19)) changeNextTurn();
				}

				// Play continues while the tenth frame's second ball is unrolled, or while its
				// first two balls total ten or more, which earns a third ball.
				if ((nPinGain_player[nTurnOfPlayer][9][1] == -1)
				|| (nPinGain_player[nTurnOfPlayer][9][0] + nPinGain_player[nTurnOfPlayer][9][1] >= 10)){
					nCurrentScene = SCENE_GAME_SET_POSITION_P;
				}else{
					// 1 or 2 Player mode
					if (nTheNumberOfPlayers == 2){
						// The tenth frame is over without a bonus ball. In versus, player 1 hands
						// over to player 2; after player 2 the game ends.
						if (nTurnOfPlayer == 0)
						{
							for(int i=0; i<10; i++) nPinStatus[i] = 1;
							changeNextTurn();
               					nCurrentScene = SCENE_GAME_SET_POSITION_P;
						}
						else
						{
							nCurrentScene = SCENE_GAME_STAGE_END;
						}
					}else{
						nCurrentScene = SCENE_GAME_STAGE_END;
						// In single player, the final total is saved to the high-score store.
						writeScore(nPoint_player[nTurnOfPlayer][9]);
					      changeClip( 0, 0, GAME_WIDTH, GAME_HEIGHT);
					}
				}

				// A recorded third ball also ends the tenth frame, with the same hand-over or
				// ending.
				if (nPinGain_player[nTurnOfPlayer][9][2] != -1) {
					// 1 or 2 Player mode
						if (nTheNumberOfPlayers == 2){
							if (nTurnOfPlayer == 0)
							{
								for(int i=0; i<10; i++) nPinStatus[i] = 1;
								changeNextTurn();
	               					nCurrentScene = SCENE_GAME_SET_POSITION_P;
							}
							else
							{
								nCurrentScene = SCENE_GAME_STAGE_END;
							}
						}else{
							nCurrentScene = SCENE_GAME_STAGE_END;
							writeScore(nPoint_player[nTurnOfPlayer][9]);
						      changeClip( 0, 0, GAME_WIDTH, GAME_HEIGHT);
						}
				}

				// Frees the board images; drawScore and drawBoard reload them when next needed.
				clear ( imgScore );
				imgScoreSpare = null;
				imgScoreStrike = null;
				imgScoreMiss = null;
				imgBoard = null;
				imgBoardMask = null;
				imgPinSmall = null;

			}else{
				returnScene = nCurrentScene;
				nCurrentScene = SCENE_GAME_QUITTOMENU;
			}
		break;

		case SCENE_GAME_TEMPORARYSCORE :

			// The board images are freed on any key. Soft key 1 asks to quit; any other key
			// resumes the saved scene.
			clear ( imgScore );
			imgScoreSpare = null;
			imgScoreStrike = null;
			imgScoreMiss = null;
			imgBoard = null;
			imgBoardMask = null;
			imgPinSmall = null;

			if(inkey == EMULATOR_SOFT1 || inkey == KEY_SOFT1){
				returnScene = nCurrentScene;
				nCurrentScene = SCENE_GAME_QUITTOMENU;
			}else nCurrentScene = nReturnedScene;

		break;

		case SCENE_GAME_TEMPORARYHELP :

			// Any key closes the mini help.
			nCurrentScene = nReturnedScene;

		break;

		case SCENE_VERSUS :

			// Any key on the versus screen starts player 1's first roll.
			nCurrentScene = SCENE_GAME_SET_POSITION_P;

			//clear Image
			clear(imgBoyAnimation);
			clear(imgGirlAnimation);
			clear(imgGuyAnimation);
			imgVersus = null;
			System.gc();

		break;

		case SCENE_GAME_QUITTOMENU :

			// Soft key 1 or FIRE commits the choice: yes resets the game and goes to the menu, no
			// returns to the saved scene.
			if( inkey == KEY_SOFT1 || ingameaction == Canvas.FIRE ) {
				if(yesno){
					resetState();
					nCurrentScene = SCENE_MENU;
					yesno = false;
				}else{
					nCurrentScene = returnScene;
				}
			}else{
				if( ingameaction == Canvas.LEFT || ingameaction == Canvas.RIGHT ){
					// Switching frees both cached dialog images, so drawSure loads the one for the
					// new choice.
					yesno = !yesno;
					imgSureYes = null;
					imgSureNo = null;
					System.gc();
				}
			}

		break;
		}
	}

	/**
	 *  파일명으로 차후 이를 통해 이미지를 로딩하기 위함
	 */
	private Image loadFileToImage(String filename)
	{
	    // Resources are PNG files named "/" + name + ".png". A missing file gives null rather than
	    // an exception.
	    Image storeImg = null;

	    try {
		    storeImg = Image.createImage("/" + filename + ".png");
		} catch ( IOException  ioe) {
		}
		return storeImg;
	}


    /********************************************************************************
    	이미지 로딩 메소드 (단일 이미지 / 번호가 붙은 이미지 배열)
    ********************************************************************************/
    private Image load(String name) { return loadFileToImage(name); }

    /**
     * Loads name0, name1 and so on, one per slot. For example, "hook" fills imgGageHook with hook0
     * to hook2.
     */
    private void load(Image img[], String names) {

    	for(int i=0; i<img.length; i++) {
    		img[i] = loadFileToImage(names + i);

    	}
    }


	private void drawProgress(){
		int barX = 6,barY = 66,barH = 12, barW = 107;
		numProgress++;
		// Each call advances the bar one step to (107 - 2) * n / 11 pixels, so the first call
		// gives 9 and the eleventh gives 105.
		int progress=(barW-2)*numProgress/maxProgress;
		bufferedGraphics.setColor(WHITE);
		bufferedGraphics.fillRect(0,0,GAME_WIDTH, GAME_HEIGHT);

		bufferedGraphics.drawImage(imgLoad[0], barX, 22, TOPLEFT);
		bufferedGraphics.fillRect(barX+progress, barY, barW-1-progress, barH);
		bufferedGraphics.drawImage(imgLoad[1], barX+2, barY+1, TOPLEFT);
		// serviceRepaints forces the paint right away, because the worker's draw loop has not
		// started yet.
		repaintAll();
        serviceRepaints();
	}


	/** Screen Clear */
	private void clearScreen(int color) {

		// Fills the whole buffer; the copy to the screen is still limited by the clip.
		bufferedGraphics.setColor(color);
		bufferedGraphics.fillRect(0,0, GAME_WIDTH, GAME_HEIGHT);
	}

/*
********************************************************************************
********************************************************************************
***
*** Draw process method
***
********************************************************************************
********************************************************************************
*/

	//=====================================================================
	//===========================       	Load Resource      =======================
	//=====================================================================
	private void loadResource() {

		// The title image is dropped before loading begins, so its memory is free.
		imgTitle = null;
		System.gc();

		//progress bar draw
		drawProgress();

		// Background image
		imgFloorWhole = load("floor");
		// Scores are read into nScoreList only here, once per run.
		readScore();

		// progress draw

		for(int i=0; i<10; i++){
			// These ten steps carry the bar to its end; no loading happens between them.
			drawProgress();
		}

		// The next tick of the run loop draws the menu.
		nCurrentScene = SCENE_MENU;

	}
	//=====================================================================
	//===========================         Draw Title       =======================
	//=====================================================================
	private void drawTitle() {
		// The loading images are loaded here so drawProgress can use them later on the worker
		// thread.
		load(imgLoad, "load");
		// Title Main Image
		imgTitle = load("open");

  		bufferedGraphics.setColor(BLACK);
		bufferedGraphics.fillRect(0, 0, GAME_WIDTH, GAME_HEIGHT);
		bufferedGraphics.drawImage(imgTitle, 0, 6, TOPLEFT);

		repaintAll();
        serviceRepaints();

		nCurrentScene = SCENE_TITLE;
	}
	//=====================================================================
	//===========================        Draw Menu         =======================
	//=====================================================================
	private void drawMenu() {

		final String msg[] = { "1 Single player", "2 Versus mode", "3 Score", "4 Help", "5 Credits", "6 Exit"};

		bufferedGraphics.drawImage(imgFloorWhole, 0, 0, TOPLEFT);

		// Double content message box
		bufferedGraphics.setColor(BLACK);
		// Row i's box starts at y = 20 * i + 7. Three passes draw a black outline, a white inner
		// outline and the orange fill.
		for(byte i=0; i<6; i++) bufferedGraphics.drawRoundRect(10, 20*i + 7, GAME_WIDTH - 20, 16, 10, 10);
		bufferedGraphics.setColor(WHITE);
		for(byte i=0; i<6; i++) bufferedGraphics.drawRoundRect(11, 20*i + 8, GAME_WIDTH - 22, 14, 10, 10);
		bufferedGraphics.setColor(0xf7ae00);
		for(byte i=0; i<6; i++) bufferedGraphics.fillRoundRect(12, 20*i + 9, GAME_WIDTH - 22, 14, 10, 10);
		bufferedGraphics.setColor(0xde1a00);
		// The red bar marks row nSelectedMenu, 20 pixels per row.
		bufferedGraphics.fillRoundRect(13, 20 * (nSelectedMenu - 1) + 10, GAME_WIDTH - 23, 13, 8, 8);

		//menu message drawing
		bufferedGraphics.setColor(WHITE);
		for(byte i=0; i<6; i++) bufferedGraphics.drawString(msg[i], 20, 20*i + 10, TOPLEFT | Graphics.LEFT);
	}
	//=====================================================================
	//===========================      Change next turn         =======================
	//=====================================================================
	private void changeNextTurn() {

		// -x + 1 swaps 0 and 1.
		nTurnOfPlayer = nTurnOfPlayer * -1 + 1;
	}
	//=====================================================================
	//===========================      Next Turn able..         =======================
	//=====================================================================
	private boolean checkNextTurnEnable() {

		return true;

	}
	//=====================================================================
	//===========================         Draw Versus        =======================
	//=====================================================================
	private void drawVersus() {

		// Player 1's character animates on the left at x 9 and player 2's on the right at x 75,
		// with the vs image between them. Animation arrays are loaded on demand.
		bufferedGraphics.drawImage(imgFloorWhole, 0, 0, TOPLEFT);
		// Alternates the animation frame each tick.
		nAnimationToggle = -1 * (nAnimationToggle - 1);

		switch (nCurrentPlayer[0]){
			case 0 :
				if(imgBoyAnimation[0] == null) load(imgBoyAnimation, "cboy");
				bufferedGraphics.drawImage(imgBoyAnimation[nAnimationToggle], 9, 47, TOPLEFT);   // Move select player image position
				break;
			case 1 :
				if(imgGirlAnimation[0] == null) load(imgGirlAnimation, "cgirl");
				bufferedGraphics.drawImage(imgGirlAnimation[nAnimationToggle], 9, 47, TOPLEFT);   // Move select player image position
				break;
			case 2 :
				if(imgGuyAnimation[0] == null) load(imgGuyAnimation, "cguy");
				bufferedGraphics.drawImage(imgGuyAnimation[nAnimationToggle], 9, 47, TOPLEFT);   // Move select player image position
				break;
		}

		switch (nCurrentPlayer[1]){
			case 0 :
				if(imgBoyAnimation[0] == null) load(imgBoyAnimation, "cboy");
				bufferedGraphics.drawImage(imgBoyAnimation[nAnimationToggle], 75, 47, TOPLEFT);   // Move select player image position
				break;
			case 1 :
				if(imgGirlAnimation[0] == null) load(imgGirlAnimation, "cgirl");
				bufferedGraphics.drawImage(imgGirlAnimation[nAnimationToggle], 75, 47, TOPLEFT);   // Move select player image position
				break;
			case 2 :
				if(imgGuyAnimation[0] == null) load(imgGuyAnimation, "cguy");
				bufferedGraphics.drawImage(imgGuyAnimation[nAnimationToggle], 75, 47, TOPLEFT);   // Move select player image position
				break;
		}

		if(imgVersus == null) imgVersus = load("vs");
		bufferedGraphics.drawImage(imgVersus, 46, 59, TOPLEFT); // Move select target

	}
	//=====================================================================
	//===========================     Draw Select Player      =======================
	//=====================================================================
	private void drawSelectPlayer() {

		// The white clear is covered at once by the full floor image.
		clearScreen(WHITE);

		bufferedGraphics.drawImage(imgFloorWhole, 0, 0, TOPLEFT);

		//select lane background
		bufferedGraphics.setColor(0x623e82);						//May differ on the background image coloring.
		bufferedGraphics.fillRect(0,40,GAME_WIDTH,55);


		if(imgState == null) imgState = load("state");

		bufferedGraphics.drawImage(imgState, 13, 100, TOPLEFT);

		if(imgGirl == null) imgGirl = load("cgirl");
		if(imgBoy == null) imgBoy = load("cboy");
		if(imgGuy == null) imgGuy = load("cguy");

		// One flip per tick picks the animation frame for the selected character.
		nAnimationToggle = -1 * (nAnimationToggle - 1);

		// Character slot k sits at x = 3 + 39 * k, and only the selected character is animated.
		switch (nCurrentPlayer[0]){
			case 0 :
				if(imgBoyAnimation[0] == null) load(imgBoyAnimation, "cboy");
				bufferedGraphics.drawImage(imgBoyAnimation[nAnimationToggle], 3, 55, TOPLEFT);

				bufferedGraphics.drawImage(imgGirl, 42, 55, TOPLEFT);

				bufferedGraphics.drawImage(imgGuy, 81, 55, TOPLEFT);
				break;
			case 1 :
				if(imgGirlAnimation[0] == null) load(imgGirlAnimation, "cgirl");
				bufferedGraphics.drawImage(imgBoy, 3, 55, TOPLEFT);

				bufferedGraphics.drawImage(imgGirlAnimation[nAnimationToggle], 42, 55, TOPLEFT);

				bufferedGraphics.drawImage(imgGuy, 81, 55, TOPLEFT);
				break;
			case 2 :
				if(imgGuyAnimation[0] == null) load(imgGuyAnimation, "cguy");
				bufferedGraphics.drawImage(imgBoy, 3, 55, TOPLEFT);

				bufferedGraphics.drawImage(imgGirl, 42, 55, TOPLEFT);

				bufferedGraphics.drawImage(imgGuyAnimation[nAnimationToggle], 81, 55, TOPLEFT);
				break;
		}

		if(nTheNumberOfPlayers == 2){

			// In versus, a title image for the player who is choosing replaces the select message.
			if(imgSelectPlayerTitle[0] == null) load(imgSelectPlayerTitle, "selectp");

			bufferedGraphics.drawImage(imgSelectPlayerTitle[nTurnOfPlayer], 2, 23, TOPLEFT);

			if(nTurnOfPlayer == 1){

				switch (nCurrentPlayer[1]){
					case 0 :
						if(imgBoyAnimation[0] == null) load(imgBoyAnimation, "cboy");
						// 기존 화면과 같이 3개 캐릭터 다 보이고 선택된 부분에서 이미지 선택
						bufferedGraphics.drawImage(imgBoyAnimation[nAnimationToggle], 3, 55, TOPLEFT);

						bufferedGraphics.drawImage(imgGirl, 42, 55, TOPLEFT);

						bufferedGraphics.drawImage(imgGuy, 81, 55, TOPLEFT);
						break;
					case 1 :
						if(imgGirlAnimation[0] == null) load(imgGirlAnimation, "cgirl");
						bufferedGraphics.drawImage(imgBoy, 3, 55, TOPLEFT);

						bufferedGraphics.drawImage(imgGirlAnimation[nAnimationToggle], 42, 55, TOPLEFT);

						bufferedGraphics.drawImage(imgGuy, 81, 55, TOPLEFT);
						break;
					case 2 :
						if(imgGuyAnimation[0] == null) load(imgGuyAnimation, "cguy");
						bufferedGraphics.drawImage(imgBoy, 3, 55, TOPLEFT);

						bufferedGraphics.drawImage(imgGirl, 42, 55, TOPLEFT);

						bufferedGraphics.drawImage(imgGuyAnimation[nAnimationToggle], 81, 55, TOPLEFT);
						break;
				}
				//marking mask
				if(nTurnOfPlayer == 1){
					// While player 2 chooses, player 1's pick is covered by the mask image at the
					// same 39-pixel spacing.
					if(imgCharacterMask == null) imgCharacterMask = load("charactermask");
					bufferedGraphics.drawImage(imgCharacterMask, 3 + nCurrentPlayer[0] * 39, 55, TOPLEFT);
				}
				// The title and mask are freed at once and reloaded on the next tick if needed.
				clear(imgSelectPlayerTitle);
				imgCharacterMask = null;

			}

		}else{
			if(imgSelectMsg == null) imgSelectMsg = load("smsg");
			bufferedGraphics.drawImage(imgSelectMsg, 0, 23, TOPLEFT);
		}

	    imgSelectMsg = null;

		//clear Image
		clear(imgBoyAnimation);
		// The animation arrays are freed every tick and reloaded on the next, so they do not stay
		// loaded between ticks.
		clear(imgGirlAnimation);
		clear(imgGuyAnimation);
	    System.gc();

		if(imgSelectTarget == null) imgSelectTarget = load("stg");
		if(imgPower[0] == null) load(imgPower, "power");
		if(imgHookSelection[0] == null) load(imgHookSelection, "hooks");

		// The target frame and the power and hook pictures follow the player who is choosing.
		if(nTheNumberOfPlayers == 2 && nTurnOfPlayer == 1){
			bufferedGraphics.drawImage(imgSelectTarget, nCurrentPlayer[1] * 39, 41, TOPLEFT); // Move select target
			bufferedGraphics.drawImage(imgPower[nCurrentPlayer[1]], 54, 103, TOPLEFT);
			bufferedGraphics.drawImage(imgHookSelection[nCurrentPlayer[1]], 56, 115, TOPLEFT);
		}else{
			bufferedGraphics.drawImage(imgSelectTarget, nCurrentPlayer[0] * 39, 41, TOPLEFT); // Move select target
			bufferedGraphics.drawImage(imgPower[nCurrentPlayer[0]], 54, 103, TOPLEFT);
			bufferedGraphics.drawImage(imgHookSelection[nCurrentPlayer[0]], 56, 115, TOPLEFT);
		}

	}

	//=====================================================================
	//===========================      Set Position      =======================
	//=====================================================================
	private void drawSetPosition() {

		//select lane background
		bufferedGraphics.drawImage(imgFloorWhole, 0, 0, TOPLEFT);

		// The hook gauge images are indexed by character; each character's gauge has its own
		// offset.
		if(imgGageHook[0] == null) load(imgGageHook, "hook");
		switch (nCurrentPlayer[nTurnOfPlayer]){
			case 0 :
				if(imgBoy == null) imgBoy = load("cboy");
				bufferedGraphics.drawImage(imgBoy, 1, 1, TOPLEFT);
				bufferedGraphics.drawImage(imgGageHook[0], 89, 4, TOPLEFT);
				break;
			case 1 :
				if(imgGirl == null) imgGirl = load("cgirl");
				bufferedGraphics.drawImage(imgGirl, 1, 1, TOPLEFT);
				bufferedGraphics.drawImage(imgGageHook[1], 92, 4, TOPLEFT);
				break;
			case 2 :
				if(imgGuy == null) imgGuy = load("cguy");
				bufferedGraphics.drawImage(imgGuy, 1, 1, TOPLEFT);
				bufferedGraphics.drawImage(imgGageHook[2], 89, 10, TOPLEFT);
				break;
		}

		if (imgGageDirection == null) imgGageDirection = load("arc");
		bufferedGraphics.drawImage(imgGageDirection, 46, 87, TOPLEFT);

		if (imgGageHookPoint == null) imgGageHookPoint = load("hookp");
		// The hook marker's y is 30 - (max - current) * 6: at the maximum it sits at 30, and each
		// step lower moves it 6 pixels up. For example, a range maximum of 2 with hook 0 gives y
		// 18.
		bufferedGraphics.drawImage(imgGageHookPoint,
			100,
			30 - (nActorHook[nCurrentPlayer[nTurnOfPlayer]][1] - nCurrentHookOnGage[nTurnOfPlayer]) * 6,
			TOPLEFT);

		if (imgPosition == null) imgPosition = load("finger");
		if (imgPinSmall == null) imgPinSmall = load("pinsmall");

		// The finger image is offset 11 pixels left of the standing x.
		bufferedGraphics.drawImage(imgPosition,nPlayerPosition[nTurnOfPlayer] - 11, 120, TOPLEFT);

		// Draws standing pins only, with x from row 0 and y from row 1 of nPinPosition. Going from
		// index 9 down to 0 draws the pins with larger y last, over the others.
		for (int i=9; i>-1; i--) {
			if(nPinStatus[i] == 1) bufferedGraphics.drawImage(imgPinSmall,
					nPinPosition[0][i] - 3,
					nPinPosition[1][i],
					TOPLEFT);
		}

	}


	//=====================================================================
	//===========================      Set Direction      =======================
	//=====================================================================
	private void drawSetDirection() {

		//select lane background
		bufferedGraphics.drawImage(imgFloorWhole, 0, 0, TOPLEFT);

		if(imgGageHook[0] == null) load(imgGageHook, "hook");
		switch (nCurrentPlayer[nTurnOfPlayer]){
			case 0 :
				if(imgBoy == null) imgBoy = load("cboy");
				bufferedGraphics.drawImage(imgBoy, 1, 1, TOPLEFT);
				bufferedGraphics.drawImage(imgGageHook[0], 89, 4, TOPLEFT);
				break;
			case 1 :
				if(imgGirl == null) imgGirl = load("cgirl");
				bufferedGraphics.drawImage(imgGirl, 1, 1, TOPLEFT);
				bufferedGraphics.drawImage(imgGageHook[1], 92, 4, TOPLEFT);
				break;
			case 2 :
				if(imgGuy == null) imgGuy = load("cguy");
				bufferedGraphics.drawImage(imgGuy, 1, 1, TOPLEFT);
				bufferedGraphics.drawImage(imgGageHook[2], 89, 10, TOPLEFT);
				break;
		}

		if (imgGageHookPoint == null) imgGageHookPoint = load("hookp");
		bufferedGraphics.drawImage(imgGageHookPoint,
			100,
			30 - (nActorHook[nCurrentPlayer[nTurnOfPlayer]][1] - nCurrentHookOnGage[nTurnOfPlayer]) * 6,
			TOPLEFT);

		if (imgPosition == null) imgPosition = load("finger");
		if (imgPinSmall == null) imgPinSmall = load("pinsmall");

		bufferedGraphics.drawImage(imgPosition,nPlayerPosition[nTurnOfPlayer] - 11, 120, TOPLEFT);

		for (int i=9; i>-1; i--) {
			if(nPinStatus[i] == 1) bufferedGraphics.drawImage(imgPinSmall,
					nPinPosition[0][i] - 3,
					nPinPosition[1][i],
					TOPLEFT);
		}

		if (imgGageDirection == null) imgGageDirection = load("arc");
		// Advances the sweep one of 16 steps per tick, so it takes 16 ticks to go across and back.
		nPlayerDirection = (nPlayerDirection + 1) % 16;
		bufferedGraphics.drawImage(imgGageDirection, 46, 87, TOPLEFT);

		bufferedGraphics.setColor(WHITE);
		// The aim line runs from the pivot (64, 112) to the current arc point.
		bufferedGraphics.drawLine(64, 112, nArcX[nPlayerDirection], nArcY[nPlayerDirection]);
	}

	private void changeHook(int option){

		// Steps wrap around the character's range. For example, with range -2..2 and hook 2,
		// adding 1 gives 3, which wraps to -2.
		nCurrentHookOnGage[nTurnOfPlayer] += option;

		// wrap around the actor's hook range
		if (nCurrentHookOnGage[nTurnOfPlayer] < nActorHook[nCurrentPlayer[nTurnOfPlayer]][0]) {
			nCurrentHookOnGage[nTurnOfPlayer] = nActorHook[nCurrentPlayer[nTurnOfPlayer]][1];
		}
		else if (nCurrentHookOnGage[nTurnOfPlayer] > nActorHook[nCurrentPlayer[nTurnOfPlayer]][1]) {
			nCurrentHookOnGage[nTurnOfPlayer] = nActorHook[nCurrentPlayer[nTurnOfPlayer]][0];
		}

	}

	//=====================================================================
	//===========================             Set Power            =======================
	//=====================================================================
	private void drawSetPower() {

			// Clipping to the power-bar column means only that strip of the floor is redrawn,
			// erasing the previous marker.
			bufferedGraphics.setClip( 111, 50, 20, 50);
			bufferedGraphics.drawImage(imgFloorWhole, 0, 0, TOPLEFT);

			// Moves the marker one entry along the character's table per tick. Row 1 has 8
			// entries, so it repeats every 8 ticks.
			nPlayerPower = (nPlayerPower + 1) % nActorPower[nCurrentPlayer[nTurnOfPlayer]].length;
			bufferedGraphics.fillRect(115, nActorPower[nCurrentPlayer[nTurnOfPlayer]][nPlayerPower], 5, 2);

			// Restores the full clip, so the next scene can draw anywhere.
			bufferedGraphics.setClip( 0, 0, GAME_WIDTH, GAME_HEIGHT);

	}

	//=====================================================================
	//===========================          Lane Roliing            =======================
	//=====================================================================
	private void drawLaneRolling() {

		// draw a lane
		if(imgLane == null) imgLane = load("lane");
		// The lane image is drawn at the same (42, 4) that the clip was narrowed to.
		bufferedGraphics.drawImage(imgLane, 42, 4, TOPLEFT);

		if(imgLanePin == null) imgLanePin = load("lanepin");
		// Lane pins use x from row 0 and y from row 2 of nPinPosition.
		for (int i=9; i>-1; i--) {
			if(nPinStatus[i] == 1) bufferedGraphics.drawImage(imgLanePin,
					nPinPosition[0][i] - 4,
					nPinPosition[2][i],
					TOPLEFT);
		}

		// Ball movement
		// X = Horizontal, Y=Veritical
		if (nRealPower > 80) {
			// The hook applies only late in the roll, and starts earlier for weaker rolls: below y
			// 40 above power 80, below 60 above 50, otherwise below 80.
			if (nRollingBallYonLane < 40) nRollingBallXonLane += nCurrentHookOnGage[nTurnOfPlayer];
		}
		else if (nRealPower > 50){
			if (nRollingBallYonLane < 60) nRollingBallXonLane += nCurrentHookOnGage[nTurnOfPlayer];
		}
		else {
			if (nRollingBallYonLane < 80) nRollingBallXonLane += nCurrentHookOnGage[nTurnOfPlayer];
		}

		// Off the lane the ball is set to the gutter x, 47 or 76, and gets no more drift.
		if (nRollingBallXonLane < 50) nRollingBallXonLane = 47;
		else if (nRollingBallXonLane > 73) nRollingBallXonLane = 76;
		else {
			// On the lane, the drift alternates between full and half nRealDirection per tick.
			// Integer division makes a drift of 3 give 3 then 1, and -3 give -3 then -1.
			nAnimationToggle = -1 * (nAnimationToggle - 1);
			if (nAnimationToggle == 0) nRollingBallXonLane += nRealDirection;
			else nRollingBallXonLane += nRealDirection / 2;
		}

		// At power 100 the ball moves 10 pixels per tick: from 130 it reaches 20 after 11 ticks,
		// and the next tick switches to the crash.
		if (nRollingBallYonLane > 20) {
			nRollingBallYonLane -= nRealPower / 10;
		}else {
			nCurrentScene = SCENE_GAME_CRASH_P;
			changeClip( 0, 0, GAME_WIDTH, GAME_HEIGHT);
			bNewScene = true;
		}

		if (imgLaneBall == null) imgLaneBall = load("laneball");
		// Drawn after the move, so it shows this tick's position.
		bufferedGraphics.drawImage(imgLaneBall, nRollingBallXonLane - 4, nRollingBallYonLane + 5, TOPLEFT);
	}


	//=====================================================================
	//===========================              Crash             =======================
	//=====================================================================
	private void drawCrash() {

		// The first tick after the lane roll frees the lane images and keeps the full clip. Later
		// ticks copy only the crash area at (27, 4).
		if(bNewScene){
			bNewScene = false;
			
			//clear Image
			imgLaneBall = null;
			imgLanePin = null;
			imgLane = null;
			
			System.gc();
		}else{
			changeClip( 27, 4, 65, 58);
		}

		if (imgCrashBack == null) imgCrashBack = load("pinback");
		bufferedGraphics.drawImage(imgCrashBack, 25, 1, TOPLEFT);

		// Pin drawing
		if(imgPin[0] == null)  load(imgPin, "pin");
		// Status 1 uses the standing image and 3 and 6 the two knocked images; pins with status 0
		// are not drawn.
		for (int i=9; i>-1; i--) {
			switch(nPinStatus[i]){
				case 1 :
					 bufferedGraphics.drawImage(imgPin[0], nPinPosition[3][i], nPinPosition[4][i], TOPLEFT);
					 break;
				case 3:
					 bufferedGraphics.drawImage(imgPin[1], nPinPosition[3][i], nPinPosition[4][i], TOPLEFT);
					 break;
				case 6:
					 bufferedGraphics.drawImage(imgPin[2], nPinPosition[3][i], nPinPosition[4][i], TOPLEFT);
					 break;
			}
		}

		// drawing ball.
		if(imgBall[0] == null) load(imgBall, "crball");
		// One step per tick: step 0 places the ball, steps 1 to 3 draw it higher up the rack, step
		// 4 scores the roll and step 5 leaves for the score scene.
		switch (nCrashStep) {
			case 0 :
				// A gutter ball gets x -50 in all three frames.
				if (nRollingBallXonLane < 50 || nRollingBallXonLane > 73) {
					nBallXonCrash[2] = -50; nBallXonCrash[1] = -50; nBallXonCrash[0] = -50;
				}else {
					int j = 0;
					// Lane x is split into five columns; x 62 is under 63, so it falls in column
					// 2. The first two frames shift by the drift plus hook times 20 and 10, so
					// drift 1 with hook 1 in column 2 gives x 20, 40 and 60.
					if (nRollingBallXonLane < 55) j = 0;
					else if (nRollingBallXonLane < 59) j = 1;
					else if (nRollingBallXonLane < 63) j = 2;
					else if (nRollingBallXonLane < 68) j = 3;
					else j = 4;
					nBallXonCrash[2] = nBallXonCrashArray[2][j];
					nBallXonCrash[1] = nBallXonCrashArray[1][j] - (nRealDirection + nCurrentHookOnGage[nTurnOfPlayer]) * 10;
					nBallXonCrash[0] = nBallXonCrashArray[0][j] - (nRealDirection + nCurrentHookOnGage[nTurnOfPlayer]) * 20;
				}
				break;
			case 1 :
				bufferedGraphics.drawImage(imgBall[0], nBallXonCrash[0], 46, Graphics.TOP | Graphics.HCENTER);
				break;
			case 2 :
				bufferedGraphics.drawImage(imgBall[1], nBallXonCrash[1], 36, Graphics.TOP | Graphics.HCENTER);
				break;
			case 3 :
				bufferedGraphics.drawImage(imgBall[2], nBallXonCrash[2], 28, Graphics.TOP | Graphics.HCENTER);

				// Flipped before a pattern is chosen, so in an ordinary frame the attack methods
				// see false on the first ball and true on the second.
				isFirstShot = !isFirstShot;

				// A gutter ball knocks nothing, but step 4 still counts the roll.
				if (nRollingBallXonLane < 50 || nRollingBallXonLane > 73) {break;}

				// The pattern set follows the drift plus hook: 0, or no hook, uses the straight
				// set; -1 and 1 the slight turns; anything else the strong turn.
				if (nCurrentHookOnGage[nTurnOfPlayer] == 0) attackPin_0();
				else if (nRealDirection + nCurrentHookOnGage[nTurnOfPlayer] == 0) attackPin_0();
				else if (nRealDirection + nCurrentHookOnGage[nTurnOfPlayer] == -1) attackPin_L1();
				else if (nRealDirection + nCurrentHookOnGage[nTurnOfPlayer] == 1) attackPin_R1();
				else attackPin_2(nRealDirection + nCurrentHookOnGage[nTurnOfPlayer]);

				break;
			case 4 :
				attackPinFinish();
				break;
			case 5 :
				// Set to -1 so the increment below restarts the next crash at step 0.
				nCrashStep = -1;
				SLEEP_TIME = 100;
				nCurrentScene = SCENE_GAME_SCORE_P;
				int temp = 0;
				// The sum of statuses is 0 only when every pin is down.
				for(int i=0; i<10; i++) temp += nPinStatus[i];
				if(temp == 0) isClear = true;
				else isClear = false;
				break;
		}

		nCrashStep ++;
		nSndStrike = 1;
	}
	//=====================================================================
	//===========================            Draw   Score        =======================
	//=====================================================================
	private void drawTemporaryBoard() {

		// Single player shows the current player's board; versus shows both boards, labelled at y
		// 16 and y 71.
		if(nTheNumberOfPlayers == 1){
			drawBoard(3, 80, nTurnOfPlayer);
		}else{
			if(imgTextPlayer[0] == null) load(imgTextPlayer, "textp");
			bufferedGraphics.drawImage(imgTextPlayer[0], 3, 16, TOPLEFT);
			bufferedGraphics.drawImage(imgTextPlayer[1], 3, 71, TOPLEFT);
			// The labels are freed right after drawing and reloaded on the next tick.
			clear(imgTextPlayer);

			drawBoard(3, 25, 0);
			drawBoard(3, 80, 1);
		}

		bufferedGraphics.setColor(BLACK);
		// A black tab with QUIT marks soft key 1, which opens the quit dialog.
		bufferedGraphics.fillRect(0, GAME_HEIGHT-25, 30, 15);

		bufferedGraphics.setColor(WHITE);
		bufferedGraphics.drawString("QUIT", 1, GAME_HEIGHT-23, TOPLEFT | Graphics.LEFT);
	}

	private void drawSure(){

		// Only the image for the current choice is loaded. It sits slightly higher in versus.
		if(yesno && imgSureYes == null) imgSureYes = load("sureYes");
		if(!yesno && imgSureNo == null) imgSureNo = load("sureNo");
		bufferedGraphics.drawImage(yesno ? imgSureYes : imgSureNo, 3, nTheNumberOfPlayers == 1 ? 90 : 88, TOPLEFT);

	}

	private void drawScore() {

		//clear Image
		imgCrashBack = null;
		// The crash images are dropped on every score tick, since the crash is over.
		clear(imgPin);
		clear(imgBall);

		bufferedGraphics.drawImage(imgFloorWhole, 0, 0, TOPLEFT);

        // Alternates the animation frame, which also drives the strike banner's blinking.
        nAnimationToggle = -1 * (nAnimationToggle - 1);

		// The strike banner blinks on every other tick: full size in single player, small in
		// versus.
		if (isStrike && nAnimationToggle == 0){
			if(nTheNumberOfPlayers == 1){
				if(imgStrike == null) imgStrike = load("strike");
				bufferedGraphics.drawImage(imgStrike, 10, 52, TOPLEFT);
				imgStrike = null;
			}else{
				if(imgStrike_s == null) imgStrike_s = load("strike_s");
				bufferedGraphics.drawImage(imgStrike_s, 36, 15, TOPLEFT);
				imgStrike_s = null;
			}

			if(nSndStrike > 0) nSndStrike = 0;
		}

		if(imgGageHook[0] == null) load(imgGageHook, "hook");
		switch (nCurrentPlayer[nTurnOfPlayer]){
			case 0 :
				// After a cleared rack the character animates; otherwise the still image is drawn.
				if(isClear){
					if(imgBoyAnimation[0] == null) load(imgBoyAnimation, "cboy");
					bufferedGraphics.drawImage(imgBoyAnimation[nAnimationToggle], 1, 1, TOPLEFT);
				}else{
					if(nTempGain == 0){
						if(imgBoy == null) imgBoy = load("cboy");
						bufferedGraphics.drawImage(imgBoy, 1, 1, TOPLEFT);

                    		}else{
						if(imgBoy == null) imgBoy = load("cboy");
						bufferedGraphics.drawImage(imgBoy, 1, 1, TOPLEFT);
					}

				}
				bufferedGraphics.drawImage(imgGageHook[0], 89, 4, TOPLEFT);
				break;
			case 1 :
				if(isClear){
					if(imgGirlAnimation[0] == null) load(imgGirlAnimation, "cgirl");
					bufferedGraphics.drawImage(imgGirlAnimation[nAnimationToggle], 1, 1, TOPLEFT);
				}else{
					if(nTempGain == 0){
						if(imgGirl == null) imgGirl = load("cgirl");
						bufferedGraphics.drawImage(imgGirl, 1, 1, TOPLEFT);

                    		}else{
						if(imgGirl == null) imgGirl = load("cgirl");
						bufferedGraphics.drawImage(imgGirl, 1, 1, TOPLEFT);
					}

				}
				bufferedGraphics.drawImage(imgGageHook[1], 92, 4, TOPLEFT);
				break;
			case 2 :
				if(isClear){
					if(imgGuyAnimation[0] == null) load(imgGuyAnimation, "cguy");
					bufferedGraphics.drawImage(imgGuyAnimation[nAnimationToggle], 1, 1, TOPLEFT);
				}else{
					if(nTempGain == 0){
						if(imgGuy == null) imgGuy = load("cguy");
						bufferedGraphics.drawImage(imgGuy, 1, 1, TOPLEFT);

                    		}else{
						if(imgGuy == null) imgGuy = load("cguy");
						bufferedGraphics.drawImage(imgGuy, 1, 1, TOPLEFT);
					}
				}
				bufferedGraphics.drawImage(imgGageHook[2], 89, 10, TOPLEFT);
				break;
		}

		//clear Image
		clear(imgBoyAnimation);
		// Character and gauge images are freed every tick and reloaded on the next.
		clear(imgGirlAnimation);
		clear(imgGuyAnimation);
		clear(imgGageHook);
		imgBoy = null;
		imgGirl = null;
		imgGuy = null;


			// Standing Pin
		if (imgPinSmall == null) imgPinSmall = load("pinsmall"); //Pin drawing
		// Shows the pins still standing, in the same layout as the aiming scenes.
		for (int i=9; i>-1; i--) {
			if(nPinStatus[i] == 1) bufferedGraphics.drawImage(imgPinSmall,
					nPinPosition[0][i] - 3,
					nPinPosition[1][i],
					TOPLEFT);
		}

		// 점수 업데이트를 보드에 표시
		if(nTheNumberOfPlayers == 1){
			drawBoard(3, 80, nTurnOfPlayer);
		}else{

			if(imgTextPlayer[0] == null) load(imgTextPlayer, "textp");
			// In versus, the current player's board is on top at y 33 and the other's below at y
			// 88 under a mask; -x + 1 selects the other player.
			bufferedGraphics.drawImage(imgTextPlayer[nTurnOfPlayer], 3, 24, TOPLEFT);
			bufferedGraphics.drawImage(imgTextPlayer[-nTurnOfPlayer+1], 3, 79, TOPLEFT);
			clear(imgTextPlayer);

			drawBoard(3, 33, nTurnOfPlayer);
			drawBoard(3, 88, -nTurnOfPlayer+1);

			if(imgBoardMask == null) imgBoardMask = load("boardmask");
			bufferedGraphics.drawImage(imgBoardMask, 3, 88, TOPLEFT);
		}

		bufferedGraphics.setColor(BLACK);
		bufferedGraphics.fillRect(0, GAME_HEIGHT-25, 30, 15);

		bufferedGraphics.setColor(WHITE);
		bufferedGraphics.drawString("QUIT", 1, GAME_HEIGHT-23, TOPLEFT | Graphics.LEFT);

	}

	//=====================================================================
	//===========================            Draw   Board        =======================
	//=====================================================================
	private void drawBoard(int boardX, int boardY, int nTurnOfPlayer) {

		// The nTurnOfPlayer parameter hides the field of the same name, so the board is for the
		// player passed in. previousScore carries the running total.
		int i,k,previousScore = 0;

		if(imgBoard == null) imgBoard = load("board");
		bufferedGraphics.drawImage(imgBoard, boardX, boardY, TOPLEFT);

		// Frames 1 to 8 look ahead up to two frames for bonuses, which stays inside the ten-frame
		// array. Frames 9 and 10 are handled below, because their bonuses come from the tenth
		// frame's balls.
		for (i=0; i<8; i++) {							// 1st~8th frames checking

			if (i != 0) {
				// Stops at the first unsettled frame, since a total can only follow a settled one.
				if (nPoint_player[nTurnOfPlayer][i - 1] == -1) break;
				previousScore = nPoint_player[nTurnOfPlayer][i - 1];
			}

			if(nPinGain_player[nTurnOfPlayer][i][0] == 10){

				// A strike's second ball counts as 0 in the sums.
				nPinGain_player[nTurnOfPlayer][i][1] = 0;

				// Two strikes in a row also need the frame after next. For example, 10, 10 then 7
				// gives previous + 27.
				if (nPinGain_player[nTurnOfPlayer][i + 1][0] == 10) {
					if (nPinGain_player[nTurnOfPlayer][i + 2][0] != -1) {
						nPoint_player[nTurnOfPlayer][i] = previousScore
							+ nPinGain_player[nTurnOfPlayer][i][0] + nPinGain_player[nTurnOfPlayer][i][1]
							+ nPinGain_player[nTurnOfPlayer][i + 1][0]
							+ nPinGain_player[nTurnOfPlayer][i + 2][0];
					}
				}
				else {
					// A strike followed by a non-strike frame adds both of that frame's balls. For
					// example, 10 then 3 and 4 gives previous + 17.
					if (nPinGain_player[nTurnOfPlayer][i + 1][0] != -1 && nPinGain_player[nTurnOfPlayer][i + 1][1] != -1) {
						nPoint_player[nTurnOfPlayer][i] = previousScore
							+ nPinGain_player[nTurnOfPlayer][i][0] + nPinGain_player[nTurnOfPlayer][i][1]
							+ nPinGain_player[nTurnOfPlayer][i + 1][0] + nPinGain_player[nTurnOfPlayer][i + 1][1];
					}
				}
			}
			else {
				// A spare waits for the next frame's first ball. For example, 6 and 4 then 5 gives
				// previous + 15.
				if (nPinGain_player[nTurnOfPlayer][i][0] + nPinGain_player[nTurnOfPlayer][i][1] == 10) {
					if (nPinGain_player[nTurnOfPlayer][i + 1][0] != -1) {
						nPoint_player[nTurnOfPlayer][i] = previousScore
							+ nPinGain_player[nTurnOfPlayer][i][0] + nPinGain_player[nTurnOfPlayer][i][1]
							+ nPinGain_player[nTurnOfPlayer][i + 1][0];
					}
				}
				else {
					// An open frame settles once both balls are recorded.
					if (nPinGain_player[nTurnOfPlayer][i][0] != -1 && nPinGain_player[nTurnOfPlayer][i][1] != -1) {
						nPoint_player[nTurnOfPlayer][i] = previousScore + nPinGain_player[nTurnOfPlayer][i][0] + nPinGain_player[nTurnOfPlayer][i][1];
					}
				}
			}
			// Stops once a frame cannot be settled yet.
			if (nPoint_player[nTurnOfPlayer][i] == -1) break;
		}

		// 9th frame checking
		if ( nPoint_player[nTurnOfPlayer][7] != -1)
		{
			// A ninth-frame strike takes the tenth frame's first two balls as its bonus.
			if(nPinGain_player[nTurnOfPlayer][8][0] == 10){
				if (nPinGain_player[nTurnOfPlayer][9][0] != -1 && nPinGain_player[nTurnOfPlayer][9][1] != -1){
					nPoint_player[nTurnOfPlayer][8] = nPoint_player[nTurnOfPlayer][7]    + 10 + nPinGain_player[nTurnOfPlayer][9][0] + nPinGain_player[nTurnOfPlayer][9][1];
				}
			}
			else if( nPinGain_player[nTurnOfPlayer][8][0] + nPinGain_player[nTurnOfPlayer][8][1] == 10) {
				if (nPinGain_player[nTurnOfPlayer][9][0] != -1) {
					nPoint_player[nTurnOfPlayer][8] = nPoint_player[nTurnOfPlayer][7] + 10 + nPinGain_player[nTurnOfPlayer][9][0];
				}
			}
			else if (nPinGain_player[nTurnOfPlayer][8][0] != -1 && nPinGain_player[nTurnOfPlayer][8][1] != -1){
				nPoint_player[nTurnOfPlayer][8] = nPoint_player[nTurnOfPlayer][7] + nPinGain_player[nTurnOfPlayer][8][0] + nPinGain_player[nTurnOfPlayer][8][1];
			}

			//
			// 10th frame checking
			//

			if (nPoint_player[nTurnOfPlayer][8] != -1)
			{
				// The tenth frame totals its three balls when the first two make ten or more,
				// otherwise its two balls.
				if (nPinGain_player[nTurnOfPlayer][9][0] != -1 && nPinGain_player[nTurnOfPlayer][9][1] != -1) {
					if (nPinGain_player[nTurnOfPlayer][9][0] + nPinGain_player[nTurnOfPlayer][9][1] >= 10){
						if ( nPinGain_player[nTurnOfPlayer][9][2] != -1) {
							nPoint_player[nTurnOfPlayer][9] = nPoint_player[nTurnOfPlayer][8]
								+ nPinGain_player[nTurnOfPlayer][9][0] + nPinGain_player[nTurnOfPlayer][9][1] + nPinGain_player[nTurnOfPlayer][9][2];
						}
					}
					else{
						nPoint_player[nTurnOfPlayer][9] = nPoint_player[nTurnOfPlayer][8] + nPinGain_player[nTurnOfPlayer][9][0] + nPinGain_player[nTurnOfPlayer][9][1];
					}
				}
			}
		}

		// The digit images score/0 to score/9 are indexed by their value.
		if (imgScore[0] == null) load(imgScore, "score/");
		// 1st~9th frame drawing
		for (i=0; i<9; i++){
			// Columns are 20 pixels apart, five per row, with an extra 10 before the fifth. For
			// example, i 6 on a board at (3, 80) gives x 28, y 104.
			nPointX = 8 + 20 * (i % 5) + boardX - 3;
			if (i % 5 == 4) nPointX += 10;
			nPointY = 104 + 19 * (i / 5) + boardY - 99;

			// A strike shows the X mark. A spare shows the first count plus the spare mark, and a
			// zero second ball shows the first count with the miss mark. Otherwise one or two
			// counts are drawn, stopping at the first unrolled frame.
			if (nPinGain_player[nTurnOfPlayer][i][0] == 10){
				if (imgScoreStrike == null) imgScoreStrike = load("score/st");
				bufferedGraphics.drawImage(imgScoreStrike, nPointX + 8, nPointY - 2, TOPLEFT);
			}
			else if (nPinGain_player[nTurnOfPlayer][i][0] + nPinGain_player[nTurnOfPlayer][i][1] == 10){
				bufferedGraphics.drawImage(imgScore[nPinGain_player[nTurnOfPlayer][i][0]], nPointX, nPointY, TOPLEFT);
				if (imgScoreSpare == null) imgScoreSpare = load("score/sp");
				bufferedGraphics.drawImage(imgScoreSpare, nPointX + 8, nPointY - 2, TOPLEFT);
			}
			else if (nPinGain_player[nTurnOfPlayer][i][1] == 0){
				bufferedGraphics.drawImage(imgScore[nPinGain_player[nTurnOfPlayer][i][0]], nPointX, nPointY, TOPLEFT);
				if (imgScoreMiss == null) imgScoreMiss = load("score/m");
				bufferedGraphics.drawImage(imgScoreMiss, nPointX + 8, nPointY - 2, TOPLEFT);
			}
			else{
				if (nPinGain_player[nTurnOfPlayer][i][0] == -1) break;
				else{
					if (nPinGain_player[nTurnOfPlayer][i][1] != -1){
						bufferedGraphics.drawImage(imgScore[nPinGain_player[nTurnOfPlayer][i][0]], nPointX, nPointY, TOPLEFT);
						bufferedGraphics.drawImage(imgScore[nPinGain_player[nTurnOfPlayer][i][1]], nPointX + 10, nPointY, TOPLEFT);
					}
					else{
						bufferedGraphics.drawImage(imgScore[nPinGain_player[nTurnOfPlayer][i][0]], nPointX, nPointY, TOPLEFT);
					}
				}
			}
		}
		// 10th frame drawing
		if (nPinGain_player[nTurnOfPlayer][9][0] == 10){
			// Tenth-frame marks go at fixed offsets from the board, one column per ball: 83 or 85,
			// 93 or 95, and 103 or 105.
			if (imgScoreStrike == null) imgScoreStrike = load("score/st");
			bufferedGraphics.drawImage(imgScoreStrike, boardX + 83, boardY + 22, TOPLEFT);
			if (nPinGain_player[nTurnOfPlayer][9][1] == 10){
				bufferedGraphics.drawImage(imgScoreStrike, boardX + 93, boardY + 22, TOPLEFT);
				if (nPinGain_player[nTurnOfPlayer][9][2] == 10){
					bufferedGraphics.drawImage(imgScoreStrike, boardX + 103, boardY + 22, TOPLEFT);
				}
				else if (nPinGain_player[nTurnOfPlayer][9][1] + nPinGain_player[nTurnOfPlayer][9][2] == 10){
					if (imgScoreSpare == null) imgScoreSpare = load("score/sp");
					bufferedGraphics.drawImage(imgScoreSpare, boardX + 103, boardY + 22, TOPLEFT);
				}
				else{
					if (nPinGain_player[nTurnOfPlayer][9][2] != -1){
						bufferedGraphics.drawImage(imgScore[nPinGain_player[nTurnOfPlayer][9][2]], boardX + 105, boardY + 24, TOPLEFT);
					}
				}
			}
			else{
				if (nPinGain_player[nTurnOfPlayer][9][1] != -1){
					bufferedGraphics.drawImage(imgScore[nPinGain_player[nTurnOfPlayer][9][1]], boardX + 95, boardY + 24, TOPLEFT);
					if (nPinGain_player[nTurnOfPlayer][9][1] + nPinGain_player[nTurnOfPlayer][9][2] == 10){
						if (imgScoreSpare == null) imgScoreSpare = load("score/sp");
						bufferedGraphics.drawImage(imgScoreSpare, boardX + 103, boardY + 22, TOPLEFT);
					}
					else{
						if (nPinGain_player[nTurnOfPlayer][9][2] != -1){
							bufferedGraphics.drawImage(imgScore[nPinGain_player[nTurnOfPlayer][9][2]], boardX + 105, boardY + 24, TOPLEFT);
						}
					}
				}
			}
		}
		else{
			if (nPinGain_player[nTurnOfPlayer][9][0] != -1){
				bufferedGraphics.drawImage(imgScore[nPinGain_player[nTurnOfPlayer][9][0]], boardX + 85, boardY + 24, TOPLEFT);
				if (nPinGain_player[nTurnOfPlayer][9][0] + nPinGain_player[nTurnOfPlayer][9][1] == 10){
					if (imgScoreSpare == null) imgScoreSpare = load("score/sp");
					bufferedGraphics.drawImage(imgScoreSpare, boardX + 93, boardY + 22, TOPLEFT);
					if (nPinGain_player[nTurnOfPlayer][9][2] == 10){
						if (imgScoreStrike == null) imgScoreStrike = load("score/st");
						bufferedGraphics.drawImage(imgScoreStrike, boardX + 103, boardY + 22, TOPLEFT);
					}
					else{
						if (nPinGain_player[nTurnOfPlayer][9][2] != -1){
							bufferedGraphics.drawImage(imgScore[nPinGain_player[nTurnOfPlayer][9][2]], boardX + 105, boardY + 24, TOPLEFT);
						}
					}
				}
				else{
					if (nPinGain_player[nTurnOfPlayer][9][1] != -1){
						bufferedGraphics.drawImage(imgScore[nPinGain_player[nTurnOfPlayer][9][1]], boardX + 95, boardY + 24, TOPLEFT);
					}
				}
			}
		}

		// Total score drawing
		for ( i = 0; i < 10; i++){
			// Totals are drawn right to left, at most three digits, 6 pixels apart. A remainder of
			// 0 ends the loop, so 147 draws 7, 4 and 1, and a total of 0 draws no digit.
			if (nPoint_player[nTurnOfPlayer][i] == -1) break;
			nTempScore = nPoint_player[nTurnOfPlayer][i];
			nPointX = 19 + 20 * (i % 5) + boardX - 3;
			if (i % 5 == 4) nPointX += 10;
			nPointY = 113 + 19 * (i / 5) + boardY - 99;
			k = 3;
			while (k > 0){
				if (nTempScore / 10 != 0 || nTempScore % 10 != 0){
					bufferedGraphics.drawImage(imgScore[nTempScore % 10], nPointX, nPointY, TOPLEFT);
					nTempScore /= 10;
					nPointX -= 6;
				}
				else break;
				k--;
			}
		}
	}

	//=====================================================================
	//===========================        Pin Attack ? ...             =======================
	//=====================================================================

	// direction = 0
	private void attackPin_0() {

		int i;
		int [] temp;

		// The lane x picks one of seven rows using the same thresholds in every attack method:
		// under 52, 56, 59, 63, 66, 70, or above.
		if (nRollingBallXonLane < 52) temp = CPattern.nStraight[0];
		else if (nRollingBallXonLane < 56) temp = CPattern.nStraight[1];
		else if (nRollingBallXonLane < 59) temp = CPattern.nStraight[2];
		else if (nRollingBallXonLane < 63) {
			temp = CPattern.nStraight[3];
			// In the centre column, on a second ball a standing pin 6 or 9 always gets row 14,
			// otherwise it is row 14 two times in three. On a first ball, rand(-2, 7) above 0
			// (seven chances in ten) picks one of rows 7 to 13.
			if (isFirstShot) {
				if(nPinStatus[6] == 1 || nPinStatus[9] == 1) {
					temp = CPattern.nStraight[14];
				}
				else if(rand(0,2) != 0) temp = CPattern.nStraight[14];
			}
			else {
				int a = rand(-2,7);
				if (a > 0) temp = CPattern.nStraight[6 + a];
			}
		}
		else if (nRollingBallXonLane < 66) temp = CPattern.nStraight[4];
		else if (nRollingBallXonLane < 70) temp = CPattern.nStraight[5];
		else temp = CPattern.nStraight[6];

		for (i=0; i<10; i++){ // 10 pin (0~9)
			// Only pins still up take the pattern's value; pins already down stay 0.
			if(nPinStatus[i] != 0) nPinStatus[i] = temp[i];
		}
	}
	private void attackPin_L1() {

		int i;
		int [] temp;

		if (nRollingBallXonLane < 52) temp = CPattern.nTurnLeft1[0];
		else if (nRollingBallXonLane < 56) temp = CPattern.nTurnLeft1[1];
		else if (nRollingBallXonLane < 59) temp = CPattern.nTurnLeft1[2];
		else if (nRollingBallXonLane < 63) temp = CPattern.nTurnLeft1[3];
		else if (nRollingBallXonLane < 66) {
			temp = CPattern.nTurnLeft1[4];
			// Column x 63..65 varies: on a second ball it uses row 9 if pin 9 is already down,
			// otherwise two times in three. On a first ball, rand(-1, 2) above 0 (one chance in
			// two) picks row 7 or 8.
			if (isFirstShot) {
				if(nPinStatus[9] == 0) temp = CPattern.nTurnLeft1[9];
				else if(rand(0,2) != 0) temp = CPattern.nTurnLeft1[9];
			}
			else {
				int a = rand(-1,2);
				if (a > 0) temp = CPattern.nTurnLeft1[6 + a];
			}
		}
		else if (nRollingBallXonLane < 70) temp = CPattern.nTurnLeft1[5];
		else temp = CPattern.nTurnLeft1[6];

		for (i=0; i<10; i++){ // 10 pin (0~9)
			if(nPinStatus[i] != 0) nPinStatus[i] = temp[i];
		}
	}
	private void attackPin_R1() {

		int i;
		int [] temp;

		if (nRollingBallXonLane < 52) temp = CPattern.nTurnRight1[0];
		else if (nRollingBallXonLane < 56) temp = CPattern.nTurnRight1[1];
		else if (nRollingBallXonLane < 59) {
			// Mirrors the left turn, here in column x 56..58 and testing pin 6.
			temp = CPattern.nTurnRight1[2];
			if (isFirstShot) {
				if(nPinStatus[6] == 0) temp = CPattern.nTurnRight1[9];
				else if(rand(0,2) != 0) temp = CPattern.nTurnRight1[9];
			}
			else {
				int a = rand(-1,2);
				if (a > 0) temp = CPattern.nTurnRight1[6 + a];
			}
		}
		else if (nRollingBallXonLane < 63) temp = CPattern.nTurnRight1[3];
		else if (nRollingBallXonLane < 66) temp = CPattern.nTurnRight1[4];
		else if (nRollingBallXonLane < 70) temp = CPattern.nTurnRight1[5];
		else temp = CPattern.nTurnRight1[6];

		for (i=0; i<10; i++){ // 10 pin (0~9)
			if(nPinStatus[i] != 0) nPinStatus[i] = temp[i];
		}
	}
	private void attackPin_2(int direction) {

		int i;
		int [] temp;

		// Positive drift uses table 1 of nTurnStrongly and negative drift table 0.
		int nSide = (direction > 0) ? 1 : 0;
		if (nRollingBallXonLane < 52) temp = CPattern.nTurnStrongly[nSide][0];
		else if (nRollingBallXonLane < 56) temp = CPattern.nTurnStrongly[nSide][1];
		else if (nRollingBallXonLane < 59) temp = CPattern.nTurnStrongly[nSide][2];
		else if (nRollingBallXonLane < 63) temp = CPattern.nTurnStrongly[nSide][3];
		else if (nRollingBallXonLane < 66) temp = CPattern.nTurnStrongly[nSide][4];
		else if (nRollingBallXonLane < 70) temp = CPattern.nTurnStrongly[nSide][5];
		else temp = CPattern.nTurnStrongly[nSide][6];

		for (i=0; i<10; i++){ // 10 pin (0~9)
			if(nPinStatus[i] != 0) nPinStatus[i] = temp[i];
		}
	}

	//=====================================================================
	//===========================        Check point         =======================
	//=====================================================================

	private void attackPinFinish()
	{
		int i;

		// Check how many pins are fallen down.
		nTempGain = 0;
		// The roll is counted before it is recorded, so the counter equals the roll's 1-based
		// number.
		nTimeOfRolling_player[nTurnOfPlayer] ++;
		for (i=0; i<10; i++){
			// Knocked pins become 0 here, so they stay down for the frame's next ball.
			if( nPinStatus[i] == 3 || nPinStatus[i] == 6) {
				nPinStatus[i] = 0;
				nTempGain ++;
			}
		}
		// Record the gain of this roll

		if (nTimeOfRolling_player[nTurnOfPlayer] == 21){
			nPinGain_player[nTurnOfPlayer][9][2] = nTempGain;
		}
		else{
			// For example, roll 3 goes to frame 1 ball 0 and roll 4 to frame 1 ball 1. Roll 21 is
			// handled above, because (21 - 1) / 2 would be frame 10.
			nPinGain_player[nTurnOfPlayer][(nTimeOfRolling_player[nTurnOfPlayer] - 1) / 2][(nTimeOfRolling_player[nTurnOfPlayer] - 1) % 2] = nTempGain;
		}

		isStrike = false;
		if (nTempGain == 10)
		{
			isFirstShot = true;
			switch (nTimeOfRolling_player[nTurnOfPlayer])
			{
			// Strike checking
				case 19 :
					// Roll 19 is the tenth frame's first ball.
					isStrike = true;
					break;
			// Last frame(10th) continuous twice Strikes
				case 20 :
				case 21 :
					// Rolls 20 and 21 show the banner only when the previous roll was also ten;
					// roll 20 checks frame 9 ball 0 and roll 21 checks frame 9 ball 1.
					if (nPinGain_player[nTurnOfPlayer][(nTimeOfRolling_player[nTurnOfPlayer] - 2) / 2][(nTimeOfRolling_player[nTurnOfPlayer] - 2) % 2] == 10)
						isStrike = true;
					break;
			// Strike on the first roll of frames 1~9: skip the second roll
				default :
					// An odd roll is a frame's first ball. Its second slot is filled with 0 and
					// the counter skips it, so a strike on roll 1 sets frame 0 ball 1 to 0 and
					// moves the count to 2.
					if ((nTimeOfRolling_player[nTurnOfPlayer] - 1) % 2 == 0){
						nPinGain_player[nTurnOfPlayer][nTimeOfRolling_player[nTurnOfPlayer] / 2][nTimeOfRolling_player[nTurnOfPlayer] % 2] = 0;
						nTimeOfRolling_player[nTurnOfPlayer] ++;
						isStrike = true;
					}
					break;
			}

			// Vibrates slightly longer than the current tick, then makes the next crash step wait
			// 1500 ms; step 5 restores 100.
			callVibration(SLEEP_TIME + 10);
			SLEEP_TIME = 1500;
		}
		else if (nTempGain != 0) callVibration(SLEEP_TIME + 10);

	}

	//=====================================================================
	//===========================         Draw Ending      =======================
	//=====================================================================
	private void drawEnding() {

		// Single player shows the character and the total. Versus shows both characters, the win
		// and lose labels, and both totals.
		int i=0;

		// It's one player or more...
		if(nTheNumberOfPlayers == 1){

			// Set Aimation here.
			switch (nCurrentPlayer[0]) {
			case 0 :

				if(imgBoy==null)
					imgBoy = load("cboy");


				// Above 200 the character animates.
				if(nPoint_player[nTurnOfPlayer][9] > 200) {
					nAnimationToggle = -1 * (nAnimationToggle - 1);
					if(imgBoyAnimation[0] == null) load(imgBoyAnimation, "cboy");
					bufferedGraphics.drawImage(imgBoyAnimation[nAnimationToggle], 1, 1, TOPLEFT);
				}
				else if (nPoint_player[nTurnOfPlayer][9] > 100){
					bufferedGraphics.drawImage(imgBoy, 1, 1, TOPLEFT);
				}
				else{

					bufferedGraphics.drawImage(imgBoy, 1, 1, TOPLEFT);
				}
				break;
			case 1 :

				if(imgGirl==null)
					imgGirl = load("cgirl");

				if(nPoint_player[nTurnOfPlayer][9] > 200) {
					nAnimationToggle = -1 * (nAnimationToggle - 1);
					if(imgGirlAnimation[0] == null) load(imgGirlAnimation, "cgirl");
					bufferedGraphics.drawImage(imgGirlAnimation[nAnimationToggle], 1, 1, TOPLEFT);

                    }
                    else if (nPoint_player[nTurnOfPlayer][9] > 100){
                    	bufferedGraphics.drawImage(imgGirl, 1, 1, TOPLEFT);
                    }
                    else{
                    	bufferedGraphics.drawImage(imgGirl, 1, 1, TOPLEFT);
                    }
				break;
			case 2 :

				if(imgGuy==null)
					imgGuy = load("cguy");

				if(nPoint_player[nTurnOfPlayer][9] > 200) {
					nAnimationToggle = -1 * (nAnimationToggle - 1);
					if(imgGuyAnimation[0] == null) load(imgGuyAnimation, "cguy");
					bufferedGraphics.drawImage(imgGuyAnimation[nAnimationToggle], 1, 1, TOPLEFT);

				}
				else if (nPoint_player[nTurnOfPlayer][9] > 100){
					bufferedGraphics.drawImage(imgGuy, 1, 1, TOPLEFT);
				}
				else{
					bufferedGraphics.drawImage(imgGuy, 1, 1, TOPLEFT);
				}
				break;
			}

			if(imgTotal == null) imgTotal = load("total");
			bufferedGraphics.drawImage(imgTotal, 19, 48, TOPLEFT);

			// Score drawing about score board
			nTempScore = nPoint_player[nTurnOfPlayer][9];

			// Digit images are reloaded if the board freed them.
			if (imgScore[0] == null) load(imgScore, "score/");

			// Digits are drawn right to left, 7 pixels apart from x 79, with the same zero rule as
			// the board totals.
			i=0;
			while (i < 3){
				if (nTempScore / 10 == 0 && nTempScore % 10 == 0) break;
				bufferedGraphics.drawImage(imgScore[nTempScore % 10], 79 - i * 7, 56, TOPLEFT);
				nTempScore /= 10;
				i++;
			}
		}else{

			// Versus first redraws both animated characters, then paints the loser's still image
			// over that side.
			drawVersus();

		      //clear Image
			imgVersus = null;
				clear(imgBoyAnimation);
				clear(imgGirlAnimation);
				clear(imgGuyAnimation);
		      System.gc();

		      // Who won ?
		      if(nPoint_player[0][9] < nPoint_player[1][9]){

	  			// Player 1 lost: the still image goes at x 9, the lose text on the left and the
	  			// win text on the right. A tie matches neither branch and shows no result text.
	  			switch (nCurrentPlayer[0]) {
		  		case 0 :
					if(imgBoy == null) imgBoy = load("cboy");
					bufferedGraphics.drawImage(imgBoy, 9, 47, TOPLEFT);
					break;
		  		case 1 :
					if(imgGirl == null) imgGirl = load("cgirl");
					bufferedGraphics.drawImage(imgGirl, 9, 47, TOPLEFT);
		  			break;
				case 2 :
					if(imgGuy == null) imgGuy = load("cguy");
					bufferedGraphics.drawImage(imgGuy, 9, 47, TOPLEFT);
					break;
				}


		 		if(imgTextWin == null) imgTextWin = load("rwin");
		 		if(imgTextLose == null) imgTextLose = load("rlose");
		 		bufferedGraphics.drawImage(imgTextLose, 26, 44, Graphics.HCENTER | Graphics.BOTTOM);
		 		bufferedGraphics.drawImage(imgTextWin, 92, 44, Graphics.HCENTER | Graphics.BOTTOM);

			}
	   		else if(nPoint_player[0][9] > nPoint_player[1][9]){

	  			// Player 2 lost: the still image goes at x 75, the win text on the left and the
	  			// lose text on the right.
	  			switch (nCurrentPlayer[1]) {
		  		case 0 :
					if(imgBoy == null) imgBoy = load("cboy");
					bufferedGraphics.drawImage(imgBoy, 75, 47, TOPLEFT);
					break;
		  		case 1 :
					if(imgGirl == null) imgGirl = load("cgirl");
					bufferedGraphics.drawImage(imgGirl, 75, 47, TOPLEFT);
		  			break;
				case 2 :
					if(imgGuy == null) imgGuy = load("cguy");
					bufferedGraphics.drawImage(imgGuy, 75, 47, TOPLEFT);
					break;
				}

		 		if(imgTextWin == null) imgTextWin = load("rwin");
		 		if(imgTextLose == null) imgTextLose = load("rlose");
		 		bufferedGraphics.drawImage(imgTextWin, 26, 44, Graphics.HCENTER | Graphics.BOTTOM);
		 		bufferedGraphics.drawImage(imgTextLose, 92, 44, Graphics.HCENTER | Graphics.BOTTOM);

			}

		      //clear Image
			imgBoy = null;
			imgGirl = null;
			imgGuy = null;
			imgTextWin = null;
			imgTextLose = null;

			if (imgScore[0] == null) load(imgScore, "score/");
			if (imgScoreBox == null) imgScoreBox = load("rscore");


			for(int k=0; k<2; k++){

				// Score boxes sit at x 14 and x 80; the digits run right to left 5 pixels apart
				// from x 31 + 66 * k.
				bufferedGraphics.drawImage(imgScoreBox, 14 + 66 * k, 86, TOPLEFT);

				nTempScore = nPoint_player[k][9];

				i=0;
				while (i < 3){

					if (nTempScore / 10 == 0 && nTempScore % 10 == 0) break;
					bufferedGraphics.drawImage(imgScore[nTempScore % 10], 31 - i * 5 + k * 66, 90, TOPLEFT);
					nTempScore /= 10;
					i++;

				}
			}

		}

	}

	/**
	 *  description Move the clip position
	 */
	private void changeClip(int x, int y, int w, int h){
		// Static fields that paint reads on each repaint.
		clipx = x; clipy = y; clipw = w; cliph = h;
	}

	// 파워값을 컨버트
	private int convertPositionToRealPower(int nPower) {

			// Every value in nActorPower appears in nPowerEachIndex, so with these tables the loop
			// always returns.
			for (int i=0; i<nPowerEachIndex.length; i++) {
				if (nPower == nPowerEachIndex[i]) {
					return 100 - i * 15;
				}
			}

			// A y not found in the table gives the weakest power, 10.
			return 10;
	}

}

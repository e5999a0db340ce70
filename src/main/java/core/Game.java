package core;

import entities.AbilityQEntity;
import entities.AbilityREntity;
import entities.EnemyEntityIF;
import entities.EzrealUltiEntity;
import entities.LuxAbilityQEntity;
import entities.LuxAbilityREntity;
import entities.LuxAbilityWEntity;
import entities.LuxEntity;
import entities.LuxShotEntity;
import entities.MinionEntity;
import entities.ShotEntity;
import entities.SonaEntity;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Random;

import org.lwjgl.Sys;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.newdawn.slick.openal.Audio;

/**
 * The main hub of the game. This class with the used framework for most
 * of the core functionality (e.g. rendering sprites, game loop, loading
 * resources such as images, handling input, etc)
 */
public class Game implements GameWindowCallbackIF {
	// **************************** general variables *******************************************
	private boolean	limitFps		= true;			// true if the fps should be limited to the maxFps value
	private boolean vsync			= true;			// true if vsync should be enabled
	private int		maxFps			= 60;			// see limitFps
	private int		width			= 800;			// the width of the game window
	private int		height			= 600;			// the height of the game window
    private float   musicVolume     = 1f;           // the volume of the music between 0f (off) and 1f (full volume)
    private float   soundVolume     = 1f;           // the volume of the sounds like shots or hits between 0f (off) and 1f (full volume)
	
	//**************************** window according vars *******************************************
	private String	windowTitle	= "MinionInvaders 1.1.4";
	
	// **************************** misc *******************************
	private int	level	= 1;	// the level or stage
	
	// **************************** Sona-basic vars *******************************************
	private int enemyAttackDelay	    = 500;		// the amount of time between two shots by the same enemy
	/**
	 * 1240 - 287 = 953 before the per-level bonus is added.
	 */
	private int maxHitpoints            = 1240-287;	// Sona's base max hitpoints
    // the increase of Sona's max hitpoints per level
	private int	maxHitpointsPerLevel    = 94;
    private int	baseDamage              = 51;		// the damage of Sona's base attack
	private int	normalMoveSpeed         = 200;		// Sona's normal move speed
	private int	normalFiringInterval    = 650;		// Sona's normal firing interval in ms
    private int firingIntervalPerLevel  = 3;        // the decrease of Sona's firing interval per level (until cap)
    private int firingIntervalCap       = 100;      // the cap for Sona's firing interval
	
    // **************************** Sona-abilty-related vars *******************************************
	private int abilityQWECooldown                = 1000;	    // the minimum cooldown on Sona's spells Q, W and E after using any of the three
    private int abilityQDamage          = 73;       // the base damage Sona's spell Q deals
    private int abilityQDamagePerLevel  = 5;         // the damage that's added to Sona's spell Q per level
	private int abilityQCooldown         = 3100;		// the time in ms Sona's spell Q is on cooldown (becomes reduced by abilityQCooldownPerLevel per level)
	private int abilityQCooldownPerLevel = 75;       // the reduction in ms of Sona's spell Q cooldown per level
	private int abilityWHealAmount      = 71;     // amount of health Sona gets restored by spell W
    private int abilityWHealAmountPerLevel = 37;     // amount of health Sona gets restored by spell W per level
	private int abilityWCooldown         = 3000;		// time in ms Sona's spell W is on cooldown
	private int abilityEActiveMoveSpeed      = 100;		// amount by which E increases her move speed
    // the increase in move speed effect through E per level
	private int	abilityEActiveMoveSpeedPerLevel = 10;
    private int abilityEDuration        = 1500;  	// the duration of Sona's spell E's boost
	private int abilityECooldown         = 3000;	// the time in ms Sona's spell E is on cooldown
    private int abilityRDamage          = 353;       // the base damage of Sona's spell R
    private int abilityRDamagePerLevel  = 4;        // the damage that's added to Sona's spell R per level
	private int abilityRStunDuration    = 900;	// duration in ms by which all enemies on screen will be stunned
	private int abilityRStunDurationPerLevel = 15*5;// the increase of the stun duration effect through Sona's spell R per level (default: 75ms effect per level)
	/**
	 * 200 * 15 = 3000 ms.
	 */
	private int abilityRStunDurationCap = 200*15;   // the stun effect time cap (the duration of the stun can not be above this number)
	/**
	 * 33000 - 2500 = 30500 ms before the per-level reduction.
	 */
	private int abilityRCooldown        = 33000 - 2500;		// the time in ms by which Sona's spell R is on cooldown
	private int abilityRCooldownPerLevel  = 500;    // the reduction in ms of Sona's spell R cooldown per level
	private int abilityRCooldownCap       = 15*1000;// the cap for Sona's spell R cooldown (Its cooldown can not be below this amout)
	
	// **************************** power chord-related vars *******************************************
	private int powerChordQDamage	= 37;  // the damage powerchord Q will deal to enemies
	private int powerChordWDuration	= 4000;	 // the time in ms powerchord W's effect will last for Sona
	// the multiplier on incomin damage while powerchord W is active (0.75=75%=25% less dmg)
	private float powerChordWMultiplier	= 0.8f;
	private int powerChordEDuration	= 2000;	// the time in ms powerchord E's effect will last for enemies
	// the multiplier on enemies speed while powerchord E is active (0.5=50%=2 times slower)
	private float powerChordEMultiplier	= 0.6f;
	
	// **************************** Minion-basic vars *******************************************
	private int	minionHitpoints				= 35;	// base hitpoints for Minions
    private int superminionHitpoints		= 70;	// base hitpoints for Superminions
    private int minionShotBaseDamage		= 84;			// base damage for Minions shots
    // the base amount of Minion shot damage increase per level
    private int minionShotDamagePerLevel	= 43;
    private float superminionDamageMutliplier = 1.5f;		// the Superminion shot damage multiplier (1.2f = 120% = 20% more dmg)
    private int minionMoveSpeed             = 48;       // base move speed emenies
	// the base amount emenies get faster per level
	private int	minionMoveSpeedPerLevel		= 2;
	private float minionMoveSpeedUpPerMinionKill = 1.015f; // the factor Minions get faster with after killing one Minion
	private int minionMoveSpeedCap          = 350;         // minions maxspeed
	
	// **************************** Shots-related vars *******************************************
	private int	minionShotChance         = 100000+50;  // amount out of 100.000 a minion wants to fire in one check
    private int	minionShotChancePerLevel = 5;          // increase in con emenies fire rate per level
	private int superminionShotChance         = 100000+100;  // amount out of 100.000 a superminion wants to fire in one check
	private int superminionShotChancePerLevel = 7;         // increase in Superminion fire rate per level
	private int	minionShotAngleDivisor		= 9;   // the higher: less angle for all shots from minions (devisor for rnd num between -1 and 1)
	private int	superminionShotAngleDivisor = 4;   // see above (automatic inverse as bitger devisor -> smaller range)
	
	// **************************** Minions-related vars *******************************************
	// the amount of pixels minions move down every time they pass a row to the opposite side
	private int	minionPxDownPerRowPassed	= 4;
    private int minionRows	                = 1;		// base amount of minion rows
	private float minionRowsPerLevel	    = 0.33333334f;	// amount of rows added per level
    private int minionRowsCap		        = 10;	// the cap for the amount of Minion rows
    private int	minionCols		            = 0;		// base amount of minion columns
	private float minionColsPerLevel		= 1f;	// amount of columns added per level
    private int minionColsCap		        = 14;	// the cap for the amount of minions columns
	private int superminionAppearChance         = 100000+2500;  // the chance for superminions to appear
	private int superminionAppearChancePerLevel = 500;  // the change for superminions to appear per level (added to default chance)
	
	// **************************** Ezreal-related vars *******************************************
	private int ezrealLevel         = 20;
	private int minionEzrealExtraRows = 5;
	
	// **************************** Lux-related vars *******************************************
	private int luxLevel                	    = 30;
	private int luxHitpoints                    = 5629;  // the total hitpoints Lux has
    private int luxShotDamage                   = 359;     // Lux's shots (auto attacks)
	private float luxPassiveMultiplier          = 1.75f;   // this mutliplier will be applied to Lux shots when sona is affected by lux's passive
	private int luxPassiveDuration          	= 2000;    // the time in ms Lux's passive effect is active for Sona after getting hit by a Lux spell (Q, W or R)
    private int luxAbilityQDamage               = 706;    // the base damage Lux's ability Q deals
	private int luxAbilityQStunDuration         = 2000;    // the base stun duration time Lux's ability Q will cause to Sona
	private int luxAbilityQCooldown             = 2000;    // the duration ability Q of Lux is on cooldown after the spell returns to her
	private int luxAbilityWShieldAmount         = 393;    // the shield amount of Lux's ability W
	private int luxAbilityWPhase1Time       	= 1250;    // the duration of the first phase of ability W (where the shield just moves)
	private int luxAbilityWShieldTime           = 3000;    // the duration of the second phase of ability W
	private int luxAbilityWCooldown         	= 7500;    // the duration ability W of Lux is on cooldown after the shield expires/breaks
	private int luxAbilityRDamage               = 1991;     // the base damage Lux's ability R deals
	private int luxAbilityRInitTime             = 1000;     // the inizialization duration for Lux's spell R in ms
	private int luxAbilityRBlastTime        	= 1000;    // the time it takes for Lux's R to reach minimum radius
	private int luxAbilityRCooldown         	= 6000;    // the duration for a full cooldown of Lux's ability R
	
	// **************************** Soraka-related vars *******************************************
	private int sorakaUltiHealAmount = 3136;
	private int sorakaUltiLuxHealthActivation = 468;
	
	// **************************** runtime vars *******************************************
	
	private static class message {
		/**
		 * These are static fields, so every Game shares one message. x and y are the anchor for
		 * centered text.
		 */
		public static String text;		// the text that is drawn in the center of the screen while some text is shown
		public static int x;			// the x location for text that is drawn
		public static int y;			// the y location for text that is drawn
	}
	
	private ArrayList<Entity>	entities	= new ArrayList<Entity>();	// the list of all the entities that exist
																		// (this is the foundation for all
																		// collision testing, rendering and logic
																		// etc)
	private ArrayList<Entity>	removeList	= new ArrayList<Entity>();	// a list of entities that need to be removed
																		// this frame
	private boolean firstInit                   = true;     // indicates if Game.initEntities() is called for the first time
	private SonaEntity sona                     = null;     // the player's entity
	private LuxEntity lux                       = null;     // wrapper fro the entity lux (accordingly this will be null all the time on the first 29 levels and only get initialized on level 30)
	private double moveSpeed;	// the current player move speed
	private int	firingInterval;	// the current firing interval
	private int	hitpoints;		// the current hitpoints of the player
	private int	minionShotDamage;			// the current minion shot damage
	private int	enemyCount					= 0;									// the number of enemies left on the
																					// screen
	private int	powerChordCount				= 0;									// the amount of spells (Q, W or E) Sona
																					// cast with this attack / towards power
																					// chord
	private int	deathCount					= 0;									// the number of times the player has died
	private double lastStunDuration			= 0;									// the lenght of the current stun effect on
																					// Sona
	private boolean	waitingForKeyPress		= true;									// true if we're waiting for the user to
																					// press a key to restart
	private boolean	paused					= false;								// true if the game is paused
	private boolean levelUp                 = false;            // true if the player has won the current level (so we want to level up when he presses space)
	private GameWindow	window				= null;									// the window that we'll update with OpenGL
																					// commands
	private boolean	pauseHasBeenReleased	= false;								// true if the pause key is currently up
	private boolean	fireHasBeenReleased		= false;								// true if the fire key is currently up meaning
																					// the player must have pressed and
																					// released space again before being
																					// able to fire a shot
	private boolean	abilityQHasBeenReleased		= false;	// true if the ability Q key is currently up
	private boolean	abilityWHasBeenReleased		= false;	// true if the ability W key is currently up
	private boolean	abilityEHasBeenReleased		= false;	// true if the ability E key is currently up
	private boolean	abilityRHasBeenReleased		= false;	// true if the ability R key is currently up
	private char lastQWEAbility;                                            // the last ability Q, W or E Sona has casted. Is used to determine the attack type Sona does next with her powerchord
	private boolean	abilityEIsActive			= false;	// true while the speed boost of ability E is active
	private boolean	powerChordEActive			= false;	// true while the slow of powerchord E is active
	private int	fps;																	// the recorded frames per second
	private boolean ezrealUltiDone      = false;    // true if ezreal has alraedy started his ult on that level
    private boolean sorakaUltiDone      = false;    // true iff soraka has already used her ult on that level yet
	private Random random					= new Random();							// a random number generator
	private int	noteX1, noteX2, noteX3, noteY1, noteY2, noteY3;                     // used for notes animations for Sona's abilities
	private long lastFpsTime					= 0;									// the time in ms the FPS have been
																					// measured
	private long lastGarbageCollectionTime  = 0;									// the time in ms the garbage collector got called
	private long startTime					= 0; // the time in ms the game was started
	private long levelStartTime             = 0;                // the time in ms the current level was started
	private long pauseStartTime				= 0;	// the time in ms the pause button was pressed
	private long pausedTime					= 0;	// the sum of all times the user had the game paused
	private long lastLoopTime			= 0; // the last time at which we recorded the loop
	private long lastFireTime= 0; // the last time at which we fired as a player
	private long lastAbilityQTime             = 0;                   // the last time sona cast spell Q
	private long lastAbilityWTime             = 0;                   // the last time sona cast spell W
	private long lastAbilityETime             = 0;                   // the last time sona cast spell E
	private long lastAbilityRTime             = 0;                   // the last time sona cast spell R
	private long lastAbilityQWETime       = 0;     // the last time at which we casted any of Sona's spells Q, W or E
	private long lastPowerChordWTime        = 0; // the time in ms at which the powerChordW was cast
	private long lastPowerChordETime        = 0; // the time in ms at which the powerChordE was cast
	private long lastAbilityRHitTime        = 0; // the time in ms at which the last enemies was stunned by ability R
	private long lastStunTime          = 0; // the time at which the last stun on sona started
	private long lastHitByAbilityByLux      = 0; // the last time in ms sona was hit by a !Lux ability!, remains 0 until that time
	private long sorakaUltiStartTime        = 0;                // the time in ms at which Soraka healed lux
	private long lastNoteAnimationTime      = 0;    // the last time at which we have recalculated the note animations for sona's attacks (so we can show the same animation for 100ms again to imitate particle effects)
	// **************************************** audio objects ****************************************                                              
    private Audio audioMusic; // music that will be played in an endless loop
    private Audio audioAutoattack; // sound for firing a normal attack
	private Audio audioAutoattackHit; // sound for hitting a minion with a shot
	private Audio audioPowerchord; // sound for firing a powerchord
	private Audio audioPowerchordHit; // sound for hitting a minion with a powerchord shot
    private Audio audioLevelWin;
    private Audio audioLevelLose;
    private Audio audioSonaHitByMinion;
    private Audio audioSonaDie;
    private Audio audioAbilityQ;
    private Audio audioAbilityW;
    private Audio audioAbilityE;
    private Audio audioAbilityR;
    private Audio audioEzrealUltiFly;
    private Audio audioEzrealUltiHit;
    private Audio audioEzrealUltiFinished;
    private Audio audioLuxDie;
    private Audio audioLuxShot;
    private Audio audioLuxAbilityQ;
    private Audio audioLuxAbilityQ2;
    private Audio audioLuxAbilityW;
    private Audio audioLuxAbilityW2;
    private Audio audioLuxAbilityWHit;
    private Audio audioLuxAbilityR;
    private Audio audioLuxAbilityR2;
    private Audio audioLuxAbilityR3;
    private Audio audioSonaHitByLux;
    private Audio audioSonaHitByLuxPassive;
    private Audio audioSonaHitByLuxQ;
    private Audio audioLuxWin1;
    private Audio audioLuxWin2;
    private Audio audioSorakaUlti;
	// **************************************** sprite objects ****************************************
	private Sprite sonaSprite;
    private Sprite luxSprite;
	private Sprite sorakaUltiSprite;
    private Sprite arrowDown;
    private Sprite powerChordIcon;
    private Sprite abilityQIcon;
    private Sprite abilityWIcon;
    private Sprite abilityEIcon;
    private Sprite abilityRIcon;
	private Sprite powerChordIconActive;
	private Sprite abilityQIconActive;
	private Sprite abilityWIconActive;
	private Sprite abilityEIconActive;
	private Sprite abilityRIconActive;
	private Sprite powerChordIconPassive;
	private Sprite abilityQIconPassive;
	private Sprite abilityWIconPassive;
	private Sprite abilityEIconPassive;
	private Sprite abilityRIconPassive;
    private Sprite win1;
    private Sprite win2;
    private Sprite abilityWParticle1;
    private Sprite abilityWParticle2;
    private Sprite abilityEParticle1;
    private Sprite abilityEParticle2;


	/**
	 * Create a new instance of the game with current resolution and creates
	 * the window
	 */
	public Game() {
        // get a reference to the game window
        window = ResourceFactory.get().getGameWindow();
        window.setResolution(width,height);
        // The callback must be registered before rendering starts, so that initialise and
        // frameRendering reach this instance.
        window.setGameWindowCallback(this);
        // give the window an icon (we provide several, depending on the resolution of the icons that are provided)
        window.setIcons(
                new String[]{"/resources/icons/icon16.png", "/resources/icons/icon32.png", "/resources/icons/icon64.png", "/resources/icons/icon128.png"});
        // set the window title
        window.setTitle(windowTitle);
        // set the maximum FPS for the game
        window.setFramerate(maxFps);
        // set it up so we always wait for vsync
        window.setVsync(vsync);
        // start the rendering loop
        window.startRendering();
	}
    
    public Dimension getDimension(){
        return new Dimension(width,height);
    }
    
    public int getLevel(){
        return level;
    }

	@Override
	public void initialise() {
        message.text = "Press Space to start";
        message.x = (width/2); // center the text
        message.y = 470;
        // The first frame's delta is measured from this moment rather than from 0.
        lastLoopTime = getSystemTime(); // the first frame measures from now
        // The sprites must be loaded before startLevel, because initEntities uses sonaSprite to
        // center Sona. The audio must be loaded before the first frame, because frameRendering
        // checks the music.
        initSprites();
        initAudio();
        startLevel();
	}
	
	private void startLevel(){
		// levelUp is set only by notifyWin, so a retry after a death keeps the same level.
		if(levelUp){
            levelUp = false;
            level++;
        }
		// The Ezreal and Soraka one-shot flags are cleared only when their own level starts or
		// restarts.
		if(level == ezrealLevel){
			ezrealUltiDone = false;
		}
        if(level == luxLevel){
            sorakaUltiDone = false;
        }
		//******************** reset everything completely ********************
        // reset the amount of spell buffs Sona has
        powerChordCount = 0;
        // reset soraka's ult healing lux count
        sorakaUltiStartTime = 0;
        lastHitByAbilityByLux = 0;
        // if sona is stunned, her stun ends (only counts for the level)
		lastStunTime = 0;
		lastPowerChordETime = 0; // the time at which the last powerChordE was cast
		lastPowerChordWTime = 0; // the time at which the last powerChordW was cast
		lastAbilityRHitTime = 0; // the time at which the last enemies was stunned
		lastAbilityRTime	= 0;                   // the last time sona cast spell R
		lastAbilityETime	= 0;                   // the last time sona cast spell E
		lastAbilityWTime	= 0;                   // the last time sona cast spell W
		lastAbilityQTime	= 0;                   // the last time sona cast spell Q
        lastAbilityQWETime = 0; // the last time sona cast any of Sona's spells Q, W or E
		lastFireTime = 0; // the last time sona fired
		paused = false;
        
        // The released flags start false so that a key still held from the previous screen doesn't
        // cast anything until it is let go.
        abilityRHasBeenReleased = false; // true if the ability R key is currently up
        abilityEHasBeenReleased = false; // true if the ability E key is currently up
        abilityWHasBeenReleased = false; // true if the ability W key is currently up
        abilityQHasBeenReleased = false; // true if the ability Q key is currently up
        fireHasBeenReleased = false;
        pauseHasBeenReleased = false;
		powerChordEActive = false;
		abilityEIsActive = false;
		moveSpeed = normalMoveSpeed;
		// Sona starts every level, retries included, at full hitpoints: 953 + 94 * level, so 1047
		// at level 1.
		hitpoints = maxHitpoints+maxHitpointsPerLevel*level;
		// At level 1 this is 650 - 3 = 647 ms. The 100 ms cap applies from level 184 on.
		firingInterval = Math.max(normalFiringInterval-firingIntervalPerLevel*level, firingIntervalCap);
		// A single minion shot is capped at Sona's full hitpoints for the level. At level 1 it is
		// min(84 + 43, 953 + 94) = 127.
		minionShotDamage = Math.min(minionShotBaseDamage+minionShotDamagePerLevel*level, maxHitpoints+maxHitpointsPerLevel*level);
		
		//******************** create entities inc. sona ********************
		// clear the entity list
		entities.clear();
		// create a new set of all entities
		initEntities();
		// The level clock starts after the entities exist. The Ezreal ult is timed from this
		// value.
		levelStartTime = getTimerTime();
	}
	
	private void initSprites() {
		// the icons for the hud of Sona's ready abilites
		powerChordIconActive     = ResourceFactory.get().getSprite("powerchordIconActive.jpg");
		abilityQIconActive       = ResourceFactory.get().getSprite("abilityQIconActive.jpg");
		abilityWIconActive       = ResourceFactory.get().getSprite("abilityWIconActive.jpg");
		abilityEIconActive       = ResourceFactory.get().getSprite("abilityEIconActive.jpg");
		abilityRIconActive       = ResourceFactory.get().getSprite("abilityRIconActive.jpg");
		// the grey icons for the hud of Sona's abilities that are not ready
		powerChordIconPassive    = ResourceFactory.get().getSprite("powerchordIconPassive.jpg");
		abilityQIconPassive      = ResourceFactory.get().getSprite("abilityQIconPassive.jpg");
		abilityWIconPassive      = ResourceFactory.get().getSprite("abilityWIconPassive.jpg");
		abilityEIconPassive      = ResourceFactory.get().getSprite("abilityEIconPassive.jpg");
		abilityRIconPassive      = ResourceFactory.get().getSprite("abilityRIconPassive.jpg");
        // init the actual active sprites used for sona's abilities icons
        powerChordIcon = powerChordIconPassive;
        abilityQIcon   =   abilityQIconActive;
        abilityWIcon   =   abilityWIconActive;
        abilityEIcon   =   abilityEIconActive;
        abilityRIcon   =   abilityRIconActive;
        // init arrow for level working introduction
        arrowDown = ResourceFactory.get().getSprite("arrow_down.png");
        // init faces for misc usage
        sonaSprite    = ResourceFactory.get().getSprite("sona.png");
        luxSprite    = ResourceFactory.get().getSprite("lux.png");
        // init note sprites for Sona's win animation (see usage code)
        win1 = ResourceFactory.get().getSprite("win1.png");
        win2 = ResourceFactory.get().getSprite("win2.png");
        // init Sona's particle-sprites shown while her ability W or E is in effect
        abilityWParticle1 = ResourceFactory.get().getSprite("abilityW_particle1.png");
        abilityWParticle2 = ResourceFactory.get().getSprite("abilityW_particle2.png");
        abilityEParticle1 = ResourceFactory.get().getSprite("abilityE_particle1.png");
        abilityEParticle2 = ResourceFactory.get().getSprite("abilityE_particle2.png");
        sorakaUltiSprite = ResourceFactory.get().getSprite("soraka_ulti.png");
	}
	
	/**
	 * This method retrieves and initializes the used audio files
	 */
	private void initAudio(){
            audioMusic               = AudioManager.get().initMusic("music.ogg");
            audioAutoattack          = AudioManager.get().initSound("autoattack.ogg");
            audioAutoattackHit       = AudioManager.get().initSound("autoattack_hit.ogg");
            audioPowerchord          = AudioManager.get().initSound("powerchord.ogg");
            audioPowerchordHit       = AudioManager.get().initSound("powerchord_hit.ogg");
            audioLevelWin            = AudioManager.get().initSound("level_win.ogg");
            audioLevelLose           = AudioManager.get().initSound("level_lose.ogg");
            audioSonaHitByMinion     = AudioManager.get().initSound("sona_hit_by_minion.ogg");
            audioSonaDie             = AudioManager.get().initSound("sona_die.ogg");
            audioAbilityQ            = AudioManager.get().initSound("abilityQ.ogg");
            audioAbilityW            = AudioManager.get().initSound("abilityW.ogg");
            audioAbilityE            = AudioManager.get().initSound("abilityE.ogg");
            audioAbilityR            = AudioManager.get().initSound("abilityR.ogg");
            audioEzrealUltiFly       = AudioManager.get().initSound("ezreal_ulti_fly.ogg");
            audioEzrealUltiHit       = AudioManager.get().initSound("ezreal_ulti_hit.ogg");
            audioEzrealUltiFinished  = AudioManager.get().initSound("ezreal_ulti_finished.ogg");
            audioLuxDie              = AudioManager.get().initSound("lux_die.ogg");
            audioLuxShot             = AudioManager.get().initSound("lux_shot.ogg");
            audioLuxAbilityQ         = AudioManager.get().initSound("lux_abilityQ.ogg");
            audioLuxAbilityQ2        = AudioManager.get().initSound("lux_abilityQ2.ogg");
            audioLuxAbilityW         = AudioManager.get().initSound("lux_abilityW.ogg");
            audioLuxAbilityW2        = AudioManager.get().initSound("lux_abilityW2.ogg");
            audioLuxAbilityWHit      = AudioManager.get().initSound("lux_abilityW_hit.ogg");
            audioLuxAbilityR         = AudioManager.get().initSound("lux_abilityR.ogg");
            audioLuxAbilityR2        = AudioManager.get().initSound("lux_abilityR2.ogg");
            audioLuxAbilityR3        = AudioManager.get().initSound("lux_abilityR3.ogg");
            audioSonaHitByLux        = AudioManager.get().initSound("sona_hit_by_lux.ogg");
            audioSonaHitByLuxPassive = AudioManager.get().initSound("sona_hit_by_lux_passive.ogg");
            audioSonaHitByLuxQ       = AudioManager.get().initSound("sona_hit_by_lux_abilityQ.ogg");
            audioLuxWin1             = AudioManager.get().initSound("lux_win_1.ogg");
            audioLuxWin2             = AudioManager.get().initSound("lux_win_2.ogg");
            audioSorakaUlti          = AudioManager.get().initSound("soraka_ulti.ogg");
            
            AudioManager.get().setMusicVolume(musicVolume);
            AudioManager.get().setSoundVolume(soundVolume);
	}
	
	/**
	 * Initialise the starting state of the entities (Sona and the Minions)
	 */
	private void initEntities() {
	    // if sona has never been inizialized or she is dead
	    if(sona == null || message.text.equals("You lost!\nPress Space to retry this level")){
	        // This centers Sona horizontally at y 510, which is above the HUD line at y 570.
	        sona = new SonaEntity(this, "sona.png", (width/2)-(sonaSprite.getWidth()/2), 510);
	    }
        // if this is not the first time we call initEntities(), it means that we get a new level and have to do some stuff ourselves
        if(!firstInit){
    		// re-add sona to the list of entities if she's missing or was killed
    		if(!entities.contains(sona) || message.text.equals("You lost!\nPress Space to retry this level")){
                entities.add(sona);
    		}
            if(level != luxLevel){
                lux = null;
                // reset enemy count to 0 temporarily to count the ones added (from minions and superminions) in a second
                enemyCount = 0;
                // create a block of minions
                for (int row = 0; row < Math.min(minionRows+(int)(minionRowsPerLevel*level), minionRowsCap); row++) {
                    // minionCols is 0, so the column count equals the level up to the cap of 14.
                    // Level 1 therefore starts with a single minion.
                    for (int x = 0; x < Math.min(minionCols+(int)(minionColsPerLevel*level), minionColsCap); x++) {
                        // create a new instance of the minion
                        MinionEntity minion = new MinionEntity(this, 100+(x*49), 10+(row*30));
                        entities.add(minion);
                        // roll to determine if we get a superminion
                        if(random.nextInt(superminionAppearChance+superminionAppearChancePerLevel*level)>100000){
                            minion.makeSuperminion();
                        }
                        enemyCount++;
                    }
                }
                if(level == ezrealLevel){
                    // The extra rows continue the row index where the base block stops, so they
                    // sit directly below it. On level 20 there are 7 + 5 = 12 rows of 14, which is
                    // 168 enemies.
                    for (int row = Math.min(minionRows+(int)(minionRowsPerLevel*level), minionRowsCap); row < Math.min(minionRows+(int)(minionRowsPerLevel*level), minionRowsCap)+minionEzrealExtraRows; row++) {
                        for (int x = 0; x < Math.min(minionCols+(int)(minionColsPerLevel*level), minionColsCap); x++) {
                            // create a new instance of the minion
                            MinionEntity minion = new MinionEntity(this, 100+(x*49), 10+(row*30));
                            entities.add(minion);
                            // roll to determine if we get a superminion
                            if(random.nextInt(superminionAppearChance+superminionAppearChancePerLevel*level)>100000){
                                minion.makeSuperminion();
                            }
                            enemyCount++;
                        }
                    }
                }
            }else{
                // Lux is created once and only reset on retries, so her settings are applied just
                // once. At any other level she is set to null.
                if(lux == null){
                    lux = new LuxEntity(this, 375, 50);
                    // set all the base attributes for lux
                    lux.setDamage(luxShotDamage);
                    lux.setQDamage(luxAbilityQDamage);
                    lux.setQStunDuration(luxAbilityQStunDuration);
                    lux.setQCooldown(luxAbilityQCooldown);
                    lux.setWShieldAmount(luxAbilityWShieldAmount);
                    lux.setWPhase1Time(luxAbilityWPhase1Time);
                    lux.setWShieldTime(luxAbilityWShieldTime);
                    lux.setWCooldown(luxAbilityWCooldown);
                    lux.setRDamage(luxAbilityRDamage);
                    lux.setRInitTime(luxAbilityRInitTime);
                    lux.setRBlastTime(luxAbilityRBlastTime);
                    lux.setRCooldown(luxAbilityRCooldown);
                    lux.setHitpoints(luxHitpoints);
                }else{
                    lux.reset();
                }
                // re-add lux to the list of entities if she's not already there
                if(!entities.contains(lux)){
                    entities.add(lux);
                }
                // we will have only lux to fight this level
                enemyCount = 1;
            }
        }
        firstInit = false;
	}
	
	/**
	 * Marks an entity to be removed from the game at the end of the current frame
	 */
	public void removeEntity(Entity entity) {
		removeList.add(entity);
	}
	
	/**
	 * Notification that the player has died.
	 */
	public void notifyDeath() {
        // several hits in one frame are one death
        if(waitingForKeyPress){
            return;
        }
        // if the dying sound isn't playing yet
        if(!audioSonaDie.isPlaying()){
            AudioManager.get().playSound(audioSonaDie);
        }
		++deathCount;
        //startLevel can't be called here as we can't remove the player's entity from the entities list during his instantiation in the doLogic() method, so the message is instead printed and startLevel is called upon keypress
		message.text = "You lost!\nPress Space to retry this level";
        message.x = width/2; // center the text
		message.y = 570-325;
		waitingForKeyPress = true;
        // If a Lux R or a result sound is already playing, the plain lose sound is used.
        // Otherwise, on the Lux level, one of the two Lux win lines is picked at random.
        if(audioLuxAbilityR.isPlaying() || audioLevelLose.isPlaying() || audioLuxWin1.isPlaying() || audioLuxWin2.isPlaying()){
            AudioManager.get().playSound(audioLevelLose);
        }else{
            if(level == luxLevel){
                AudioManager.get().playSound(random.nextBoolean() ? audioLuxWin1 : audioLuxWin2);
            }else{
                AudioManager.get().playSound(audioLevelLose);
            }
        }
	}
	
	/**
	 * Notification that the level has been won
	 */
	public void notifyWin() {
        //startLevel can't be called here as we can't remove all the enemie's entities from the entities list during his instantiation in the doLogic() method, so the message is instead printed and startLevel is aclled upon keypress
        message.text = "You won level "+level+"!\nPress Space to start level "+(level+1);
        message.x = width/2; // center the text
        message.y = 245;
        AudioManager.get().playSound(audioLevelWin);
		waitingForKeyPress = true;
        // The level is not raised here. startLevel increases it when Space is pressed, which keeps
        // the win message showing the old level number.
        levelUp = true;
	}
	
	/**
	 * Notification that a minion (or superminion) has been hit by sonas regullar shot
	 */
	public void notifyMinionHitByAutoattack() {
		AudioManager.get().playSound(audioAutoattackHit);
	}
	
	/**
	 * Notification that lux has been hit by sonas regullar shot
	 */
	public void notifyLuxHitByAutoattack() {
		AudioManager.get().playSound(audioAutoattackHit);
	}
	
	/**
	 * Notification that a minion (or superminion) has been hit by sonas powerchord shot
	 */
	public void notifyMinionHitByPowerchord() {
		AudioManager.get().playSound(audioPowerchordHit);
	}
	
	/**
	 * Notification that a minion has been killed
	 */
	public void notifyMinionKilled() {
		// only speed up the minions when there are no more enemies left than in the base block of minions
		if(enemyCount <= (Math.min(minionRows+(int)(minionRowsPerLevel*level), minionRowsCap)*Math.min(minionCols+(int)(minionColsPerLevel*level), minionColsCap))){
			for (int i = 0; i < entities.size(); i++) {
				Entity entity = entities.get(i);

				if (entity instanceof MinionEntity) {
					((MinionEntity) entity).notifyMinionkill();
				}
			}
		}
	}
	
	public void notifyLuxKilled() {
        if(audioLuxAbilityR.isPlaying()){
            audioLuxAbilityR.stop(); // stop the sound of Lux's ability R
        }
        AudioManager.get().playSound(audioLuxDie);
	}
	
    /**
     * Get the entity of sona
     * @return Sona's entity
     */
	public SonaEntity getSona() {
		return sona;
	}
	
	/**
	 * Tries to fire a shot
	 */
	public void tryToFire() {
		// check that we have waiting long enough to fire
		if (getTimerTime() - lastFireTime < firingInterval) {
			return;
		}
		// if we did wait long enough, reset the last fire time
		lastFireTime = getTimerTime();
		// create the shot entity and position the shot just above Sona
		ShotEntity shot = new ShotEntity(this, sona.getX()+sona.getW()/2-5, sona.getY()+sona.getH()/2-30);
        // Power chord is ready after three Q, W or E casts. Any casts beyond three still add up,
        // and all are cleared by this one shot. lastQWEAbility chooses the effect.
        if(powerChordCount >= 3){
            // this shot has powerchord features
            shot.setPowerChord(lastQWEAbility);
            // reset the powerchord counter
            powerChordCount = 0;
            AudioManager.get().playSound(audioPowerchord);
        }else{
            //normal shot
            AudioManager.get().playSound(audioAutoattack);
        }
        // add the new shot to the entity list
		entities.add(shot);
	}
	
	/**
	 * The game looses its focus
	 */
	public void focusLost() {
		// This runs every frame while the display is inactive. It pauses once and then throttles
		// to about one frame per 100 ms.
		if(!waitingForKeyPress){
            pauseGame();
		}
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
    public void pauseGame(){
        // Pausing is ignored while the game already waits for Space, so pauseStartTime is never
        // overwritten during a pause.
        if(!waitingForKeyPress){
            waitingForKeyPress = true;
            paused = true;
            pauseStartTime = getSystemTime();
        }
    }
    
    public void unpauseGame(){
        if(paused){
            paused = false;
            // This adds only the part of the pause that frameRendering has not already added,
            // because that method moves pauseStartTime forward each paused frame.
            pausedTime += getSystemTime() - pauseStartTime;
        }
    }
    
	/**
	 * Get the amount of time the current game is running for
	 * 
	 * @return The time the current game has been running for as minutes and seconds
	 */
	public String getTimeString() {
		if(startTime == 0){
			// means the game was never started
			return "0:00";
		}else{
			// This is whole seconds since the first start, without pauses. For example, 125 s
			// shows as "2:05".
			long time = (long) ((getTimerTime() - startTime) / 1000.0);
			int sec = (int) (time % 60);
			int min = (int) (time / 60);
			return min+(sec<10 ? ":0" : ":")+sec;
		}
	}
	
	/**
	 * Get the current system time
	 * 
	 * @return The system in ms
	 */
	public static long getSystemTime() {
		// This converts LWJGL timer ticks into milliseconds.
		return (Sys.getTime() * 1000) / Sys.getTimerResolution();
	}
	
	/**
	 * Get the timers current time.
	 * 
	 * @return The timer current time
	 */
	public long getTimerTime() {
		// This is game time in ms with all paused spans removed. All cooldowns and effect timers
		// compare against it, never against getSystemTime.
		return getSystemTime() - pausedTime;
	}

    
	@Override
	public void frameRendering() {
		if (limitFps && !waitingForKeyPress) {
            // limit the framerate while the game is running
			sleep((int) Math.max(0, lastLoopTime + 1000.0 / maxFps - getSystemTime()));
		}
		// work out how long its been since the last update, this will be used to calculate how far the entities should move this loop
		long delta = getSystemTime() - lastLoopTime;
		lastLoopTime = getSystemTime(); // the current time is now the last, for the next rendering

		// update the frame counter
		lastFpsTime += delta; // adds up the time of every loop until a second has passed
		fps++;
		// update our FPS counter if a second has passed since we last recorded
		if (lastFpsTime >= 1000) {
			window.setTitle(windowTitle+" (FPS: "+fps+")");
			lastFpsTime = 0;
			fps = 0;
		}
        // clean up the memory every five seconds
        if(lastGarbageCollectionTime == 0 || lastGarbageCollectionTime + 5000 < getTimerTime()){
            lastGarbageCollectionTime = getTimerTime();
            Runtime.getRuntime().gc();
        }
		window.gamePaused(paused);

        // draw the level text
        window.drawText(GameWindow.FONT_MAIN,5,570,"Level "+level);
		// draw the hitpoints text
		window.drawText(GameWindow.FONT_MAIN,100,570, hitpoints+"/"+(maxHitpoints+maxHitpointsPerLevel*level));
        if(level == luxLevel){
            if(lux != null){
                // show both entity hitpoints on the left side of the screen
                window.drawText(GameWindow.FONT_MAIN,5,0,"Lux: "+lux.getHitpoints()+"(+"+lux.getShield()+")/"+luxHitpoints);
            }
        }else{
            // draw the alien count text
            window.drawText(GameWindow.FONT_MAIN,415,570,"Enemies: "+enemyCount+"/"+((Math.min(minionRows+(int)(minionRowsPerLevel*level), minionRowsCap)+((level == ezrealLevel) ? minionEzrealExtraRows : 0))*Math.min(minionCols+(int)(minionColsPerLevel*level), minionColsCap)));
        }
		// draw the death count text
		window.drawText(GameWindow.FONT_MAIN,595,570,"Deaths: "+deathCount);
        // draw the game time to the right of the screen
		window.drawText(GameWindow.FONT_MAIN,width-10,570,getTimeString(),3/*align to the right*/);
		//**************************** ability logic and drawings on the hud (above the time) *******************************************
        if(level>1){
            // if there is a powerchord count stored, show a white icon else a grey one
            powerChordIcon = (powerChordCount >= 3 ? powerChordIconActive : powerChordIconPassive);
            powerChordIcon.draw(227,560);
            if(powerChordCount > 0 && powerChordCount < 3){
                window.drawText(GameWindow.FONT_SMALL,243,586,"("+powerChordCount+")",2/*align to center*/);
            }
            // if ability Q is on cooldown show the amount of time to wait in seconds, else show the key of the ability
            abilityQIcon = (isAbilityQOnCooldown() ? abilityQIconPassive : abilityQIconActive);
            abilityQIcon.draw(262,560);
            // The remaining ms are rounded up to tenths of a second. For example, 2345 ms shows as
            // 2.4s and 1 ms shows as 0.1s, so 0.0s never appears while on cooldown.
            window.drawText(GameWindow.FONT_SMALL,278,586,(isAbilityQOnCooldown() ? (Math.ceil(getAbilityQCooldown()/1000d*10)/10)+"s" : "Q"),2/*align to center*/);
            // see ability Q
            abilityWIcon = (isAbilityWOnCooldown() ? abilityWIconPassive : abilityWIconActive);
            abilityWIcon.draw(297,560);
            window.drawText(GameWindow.FONT_SMALL,313,586,(isAbilityWOnCooldown() ? (Math.ceil(getAbilityWCooldown()/1000d*10)/10)+"s" : "W"),2/*align to center*/);
            // see ability Q
            abilityEIcon = (isAbilityEOnCooldown() ? abilityEIconPassive : abilityEIconActive);
            abilityEIcon.draw(332,560);
            window.drawText(GameWindow.FONT_SMALL,349,586,(isAbilityEOnCooldown() ? (Math.ceil(getAbilityECooldown()/1000d*10)/10)+"s" : "E"),2/*align to center*/);
            // see ability Q        
            abilityRIcon = (isAbilityROnCooldown() ? abilityRIconPassive : abilityRIconActive);
            abilityRIcon.draw(367,560);
            window.drawText(GameWindow.FONT_SMALL,384,586,(isAbilityROnCooldown() ? (Math.ceil(getAbilityRCooldown()/1000d*10)/10)+"s" : "R"),2/*align to center*/);
        }
        // let the audio manager let the sounds be played that have to be played
        if(!audioMusic.isPlaying()){
            AudioManager.get().playMusic(audioMusic);
        }
        AudioManager.get().poll();
        // make sure we deactivate PowerChord E's effect after the duration
        if(powerChordEActive && lastPowerChordETime + powerChordEDuration < getTimerTime()){
            powerChordEActive = false;
            // modify all minions to have normal rather than reduced move speed
            for (int i = 0; i < entities.size(); i++) {
                Entity entity = entities.get(i);
                if (entity instanceof EnemyEntityIF) {
                    ((EnemyEntityIF) entity).setMoveSpeedMultiplier(1.0);
                }
            }
        }
        // The Lux passive window also runs out without a hit, and then Sona's normal sprite is
        // restored.
        if(level == luxLevel && lastHitByAbilityByLux != 0 && lastHitByAbilityByLux + luxPassiveDuration < getTimerTime()){
            lastHitByAbilityByLux = 0;
            sona.setSprite("sona.png");
        }
        if(levelUp){
            // refresh the note animations every 0.1 seconds
            if(lastNoteAnimationTime == 0 || lastNoteAnimationTime + 100 < getTimerTime()){
                lastNoteAnimationTime = getTimerTime();
                noteX1 = random.nextInt(10);
                noteX2 = random.nextInt(10);
                noteX3 = random.nextInt(10);
                noteY1 = random.nextInt(10);
                noteY2 = random.nextInt(10);
                noteY3 = random.nextInt(10);
            }
            // create the 3 sprites on random positions openly like sonas notes at her hands
            win1.draw(sona.getX()+sona.getW()/2-0-30-noteX1,sona.getY()-48-noteY1);
            win1.draw(sona.getX()+sona.getW()/2-8-50-noteX2,sona.getY()-0-noteY2);
            win2.draw(sona.getX()+sona.getW()/2-8+50+noteX3,sona.getY()-16-noteY3);
        }
		if(!waitingForKeyPress){
            // if we finished this level
            if(enemyCount == 0){
                notifyWin();
            }
            // if we still have an ezreal ult that hasn't gone off but the level start was at least 2sec ago
            if(!ezrealUltiDone && level == ezrealLevel && levelStartTime+2000l <= getTimerTime()){
                ezrealUltiDone = true;
                EzrealUltiEntity ezulti = new EzrealUltiEntity(this, -500, 240);
                entities.add(ezulti);
                AudioManager.get().playSound(audioEzrealUltiFly);
            }
            
            // call soraka's ultimate healing Lux for 1 sec and check if she does it
            if(level == luxLevel && (sorakaUltiStartTime == 0l || sorakaUltiStartTime+1000l > getTimerTime()) ){
                // if soraka with her ultimate hasn't acted yet and lux is too low
                if(!sorakaUltiDone && sorakaUltiStartTime == 0 && lux.getHitpoints() <= sorakaUltiLuxHealthActivation){
                    sorakaUltiStartTime = getTimerTime();
                    lux.heal(sorakaUltiHealAmount);
                    sorakaUltiDone = true;
                    AudioManager.get().playSound(audioSorakaUlti);
                }else if(sorakaUltiDone){
                    sorakaUltiSprite.draw(lux.getX()+lux.getW()/2-150,lux.getY()+lux.getH()/2-150);
                }
            }
            
			// activated when the game is in its normal loop state
			// cycle round drawing all the entities we have in the game
			enemyCount = 0; // reset the enemie counter
			for (int i = 0; i < entities.size(); i++) {
				Entity entity = entities.get(i);
                // count the enemies and only move minions when we aren't stunned
                if(entity instanceof EnemyEntityIF){
                    enemyCount++;
                    // Enemies stay still until the stun window ends. With abilityRStunDuration 900
                    // and 75 per level, capped at 3000, the window is 975 ms at level 1 and
                    // reaches the cap at level 28. A lastAbilityRHitTime of 0 means nothing has
                    // been stunned this level.
                    if(lastAbilityRHitTime == 0 || lastAbilityRHitTime + Math.min(abilityRStunDuration+abilityRStunDurationPerLevel*level, abilityRStunDurationCap) <= getTimerTime()){
                        entity.move(delta);
                    }
                }else{
                    entity.move(delta);
                }
                if(entity instanceof EnemyEntityIF){
                    // stunned enemies run no logic, only lux keeps running the logic of her ability R
                    if(lastAbilityRHitTime == 0 || lastAbilityRHitTime + Math.min(abilityRStunDuration+abilityRStunDurationPerLevel*level, abilityRStunDurationCap) <= getTimerTime()){
                        entity.doLogic();
                    }else{
                        // A stunned Lux still advances her ability R, but nothing else.
                        if(entity instanceof LuxEntity){
                            // trigger the doUltiLogic so lux does follow up logics to ability R but the rest of lux doLogic() isn't triggered while the remaining stun time is > 0
                            ((LuxEntity)entity).doUltiLogic();
                        }
                    }
                }else{
                    entity.doLogic();
                }
                
			}

			// brute force collisions, compare every entity against every other entity. If any of them collide notify both entities that the collision has occured
			for (int p = 0; p < entities.size(); p++) {
				for (int s = p + 1; s < entities.size(); s++) {
					Entity me = entities.get(p);
					Entity him = entities.get(s);

					if (me.collidesWith(him)) {
						me.collidedWith(him);
						him.collidedWith(me);
					}
				}
			}
            
            // if Sona is currently using ability W, she shows situable notes animations
            if(lastAbilityWTime != 0 && lastAbilityWTime + 500 > getTimerTime()){
                // refresh the note animations every 0.1 seconds
                if(lastNoteAnimationTime == 0 || lastNoteAnimationTime + 100 < getTimerTime()){
                    lastNoteAnimationTime = getTimerTime();
                    noteX1 = random.nextInt(10);
                    noteX2 = random.nextInt(10);
                    noteX3 = random.nextInt(10);
                    noteY1 = random.nextInt(10);
                    noteY2 = random.nextInt(10);
                    noteY3 = random.nextInt(10);
                }
                // create the 3 sprites on random positions openly like sonas notes at her hands
                abilityWParticle1.draw(sona.getX()+sona.getW()/2-0-30-noteX1,sona.getY()-48-noteY1);
                abilityWParticle1.draw(sona.getX()+sona.getW()/2-8-50-noteX2,sona.getY()-0-noteY2);
                abilityWParticle2.draw(sona.getX()+sona.getW()/2-8+50+noteX3,sona.getY()-16-noteY3);
            }
            // if Sona is currently using ability E, she shows situable notes animations
            if(lastAbilityETime != 0 && lastAbilityETime + abilityEDuration > getTimerTime()){
                // refresh the note animations every 0.1 seconds
                if(lastNoteAnimationTime == 0 || lastNoteAnimationTime + 100 < getTimerTime()){
                    lastNoteAnimationTime = getTimerTime();
                    noteX1 = random.nextInt(10);
                    noteX2 = random.nextInt(10);
                    noteX3 = random.nextInt(10);
                    noteY1 = random.nextInt(10);
                    noteY2 = random.nextInt(10);
                    noteY3 = random.nextInt(10);
                }
                // create the 3 sprites on random positions openly like sonas notes at her hands
                abilityEParticle1.draw(sona.getX()+sona.getW()/2-0-30-noteX1,sona.getY()-48-noteY1);
                abilityEParticle1.draw(sona.getX()+sona.getW()/2-8-50-noteX2,sona.getY()-0-noteY2);
                abilityEParticle2.draw(sona.getX()+sona.getW()/2-8+50+noteX3,sona.getY()-16-noteY3);
            }
		}
		if(paused){
			// While paused, the paused span is added up every frame, and pauseStartTime moves
			// forward. getTimerTime therefore stays frozen, so cooldowns, effect durations, the
			// level clock and the five-second collection timer don't run during a pause.
			pausedTime+=getSystemTime()-pauseStartTime;
			pauseStartTime = getSystemTime();
		}
		// only draw the entities while the display is active, visible or dirty
		if(Display.isActive() || Display.isVisible() || Display.isDirty()){
			for (int i = 0; i < entities.size(); i++) {
				Entity entity = entities.get(i);
                // only allow Sona and nothing else to be on the screen when we are waiting a user reaction and
                // during a levelUp screen we want to allow the parallax or the pause screen show parallax but no moving enemies
                if(!waitingForKeyPress || !levelUp || entity instanceof SonaEntity){
                    if(!waitingForKeyPress || (levelUp || (!paused && entity instanceof EnemyEntityIF))){
                        entity.draw();
                    }
                }
			}
		}

		// remove any entity that has been marked for clear up
		entities.removeAll(removeList);
		removeList.clear();

		if (waitingForKeyPress) {
			if(paused){
                message.text = "Paused\nPress Space to continue or X to exit";
                message.x = width/2; // center the text
                message.y = 20;
				powerChordIconActive.draw(10,150);
                abilityQIconActive.draw(10,230);
                abilityWIconActive.draw(10,310);
                abilityEIconActive.draw(10,390);
                abilityRIconActive.draw(10,480);
                window.drawText(GameWindow.FONT_MENUE,10,90,"Abilities");
                String powerchord = "Power Chord (Passive)\nAfter casting 3 spells, Sona's next attack has an additional effect depending on which spell was cast last.\nHer spells \"Hymn of Valor\", \"Aria of Perseverance\" and \"Song of Cerlerity\" will also set each other on cooldown for 1 second.";
                window.drawText(GameWindow.FONT_SMALL,10+40,125+10,powerchord);
                String Q = "Hymn of Valor (Q) - Cooldown: "+(abilityQCooldown/1000d)+"s - "+(abilityQCooldownPerLevel/1000d)+"s per Level (currently: "+(Math.max(abilityQCooldown-abilityQCooldownPerLevel*level, abilityQWECooldown)/1000d)+"s) (This cooldown can not go below "+(abilityQWECooldown/1000d)+"s!)\nSona sends out two bolts of sound, dealing "+abilityQDamage+" + "+abilityQDamagePerLevel+" per level (currently: "+(abilityQDamage+(abilityQDamagePerLevel*level))+") damage to the first enemies they hit.\n(Power Chord) - Staccato: If this spell was last cast when Sona's Power Chord is read, her next attack will deal "+powerChordQDamage+" additional damage.";
                window.drawText(GameWindow.FONT_SMALL,10+40,205+10,Q);
                String W = "Aria of Perseverance (W) - Cooldown: "+(abilityWCooldown/1000d)+"s\nSona sends out healing melodies, healing herself by "+abilityWHealAmount+" + "+abilityWHealAmountPerLevel+" per level (currently: "+(abilityWHealAmount+(abilityWHealAmountPerLevel*level))+").\n(Power Chord) - Diminuendo: If this spell was last cast when Sona's Power Chord is ready, Sona will receive "+(int)(100f-100f*powerChordWMultiplier)+"% less damage for "+(powerChordWDuration/1000d)+" seconds.";
                window.drawText(GameWindow.FONT_SMALL,10+40,285+10,W);
                String E = "Song of Celerity (E) - Cooldown: "+(abilityECooldown/1000d)+"s\nSona energizes herself with an additional burst of speed of "+abilityEActiveMoveSpeed+"+ "+abilityEActiveMoveSpeedPerLevel+" per level (currently: "+(abilityEActiveMoveSpeed+(abilityEActiveMoveSpeedPerLevel*level))+") for "+(abilityEDuration/1000d)+" seconds.)\n(Power Chord) - Tempo: If this spell was last cast when Sona's Power Chord is ready, her next attack will slow all enemies by "+(int)(100f-100f*powerChordEMultiplier)+"% for "+(powerChordEDuration/1000d)+" seconds.";
                window.drawText(GameWindow.FONT_SMALL,10+40,365+10,E);
                String R = "Crescendo (R) - Cooldown: "+(abilityRCooldown/1000d)+"s - "+(abilityRCooldownPerLevel/1000d)+"s per Level (currently: "+(Math.max(abilityRCooldown-abilityRCooldownPerLevel*level, abilityRCooldownCap)/1000d)+"s) (This cooldown can not go below "+(abilityRCooldownCap/1000d)+"s!)\nSona plays her ultimate chord, dealing "+abilityRDamage+" + "+abilityRDamagePerLevel+" per level (currently: "+(abilityRDamage+(abilityRDamagePerLevel*level))+") damage to all enemies it hits and stunning all enemies\nfor "+(abilityRStunDuration/1000d)+"s + "+(abilityRStunDurationPerLevel/1000d)+"s per level (currently: "+(Math.min(abilityRStunDuration+(abilityRStunDurationPerLevel*level),abilityRStunDurationCap)/1000d)+" seconds). (This stun duration can not go above "+(abilityRStunDurationCap/1000d)+"s!)";
                window.drawText(GameWindow.FONT_SMALL,10+40,445+20,R);
			}
            // The title screen is recognised by its message text, which is the one set in
            // initialise.
            if(message.text.equals("Press Space to start")){
                window.drawText(GameWindow.FONT_TITLE, width/2, 20,"M i n i o n  I n v a d e r s",2/*align to center*/);
                window.drawText(GameWindow.FONT_MENUE, width/2, 120,"Lux keeps laughing about Sona because\nshe is a weak supporter...\nHelp Sona to level up to 30\nto be strong enough to defeat Lux\nin a 1v1 duel of mages!",2/*align to center*/);
                window.drawText(GameWindow.FONT_SMALL, width-10, 535,"A game by Jordan Miller",3/*align to the right*/);
                // Sona and Lux face image
                sonaSprite.draw(300,350);
                luxSprite.draw(500,350);
            }
            // The ending screen replaces the normal win message after Lux is beaten. The next
            // Space carries on at level 31.
            if(level == luxLevel && levelUp){
                window.drawText(GameWindow.FONT_TITLE, width/2, 20,"M i n i o n  I n v a d e r s",2/*align to center*/);
                window.drawText(GameWindow.FONT_MENUE, width/2, 120,"Congratulations, you made it! \nYou leveled all the way up and\nin the end you were able to defeat Lux!\nNobody will call Sona weak anymore!\n\nThanks for playing!\n\nYou can press Space to continue the game in survival mode.\nHow far can you get?",2/*align to center*/);
                window.drawText(GameWindow.FONT_SMALL, width-10, 535,"A game by Jordan Miller",3/*align to the right*/);
            }else{
                // used all over: the font size will therefore have to be set before
                window.drawText(GameWindow.FONT_MENUE,message.x, message.y,message.text,2/*align to center*/);
            }
            
            // don't take up all the resources in waitingForKeyPress mode, let smoe key up for other apps than this game remain
            sleep(25);
		}else{
            // the tutorial messages of the first levels
            if(level == 1){
                window.drawText(GameWindow.FONT_MAIN, width/2, 170, "You can move by using the arrow keys\nand fire autoattacks by pressing Space.",2/*align to center*/);
                window.drawText(GameWindow.FONT_MAIN, 440, 410, "Defeat all enemies in a level to reach the next level.",2/*align to center*/);
                arrowDown.draw(440,450);
            }
            if(level == 2){
                window.drawText(GameWindow.FONT_MAIN, width/2, 170, "Press Escape to pause the game and get an overview over your abilities.\n\nUse the Q, W, E and R keys to use them.",2/*align to center*/);
                window.drawText(GameWindow.FONT_MAIN, 300, 375, "You can look here to see if your abilities are ready.\nIf they are on cooldown, they're shown grey.",2/*align to center*/);
                arrowDown.draw(300,450);
            }
            if(level == 3){
                window.drawText(GameWindow.FONT_MAIN, width/2, 170, "Your abilities will become stronger with every level\nbut you will also get more and stronger enemies with every level!",2/*align to center*/);
                window.drawText(GameWindow.FONT_MAIN, 50,410, "These are your hitpoints. Make sure to keep an eye on them!");
                arrowDown.draw(125,450);
            }
            if(level == 4){
                window.drawText(GameWindow.FONT_MAIN, width/2, 170, "That's pretty much all you need to know.\nUse your abilities wisely and you should succeed.\nDon't give up!\n\nNow level yourself up to defeat Lux!",2/*align to center*/);
            }
        }
		// The boost ends by timer time. This also resets moveSpeed, so the E bonus never carries
		// over.
		if(abilityEIsActive && lastAbilityETime+abilityEDuration < getTimerTime()){
			abilityEIsActive = false;
			moveSpeed = normalMoveSpeed;
		}
        
		// reset the horizontal movement of the player to 0 to not move by default.
		sona.setHorizontalMovement(0);

		// check our keyboard and see what keyes the players pressed.
		boolean leftPressed = window.isKeyPressed(Keyboard.KEY_LEFT);
		boolean rightPressed = window.isKeyPressed(Keyboard.KEY_RIGHT);
		boolean firePressed = window.isKeyPressed(Keyboard.KEY_SPACE);
		boolean pausePressed = window.isKeyPressed(Keyboard.KEY_ESCAPE);
		boolean XPressed = window.isKeyPressed(Keyboard.KEY_X);
		boolean abilityQPressed = window.isKeyPressed(Keyboard.KEY_Q);
		boolean abilityWPressed = window.isKeyPressed(Keyboard.KEY_W);
		boolean abilityEPressed = window.isKeyPressed(Keyboard.KEY_E);
		boolean abilityRPressed = window.isKeyPressed(Keyboard.KEY_R);
		
		// X exits only from the pause screen.
		if(XPressed && paused){
			window.setGameOver(true);
		}
		
		// Escape must be released between pauses, and it never unpauses. Space does that.
		if( pausePressed && !waitingForKeyPress){
			if(pauseHasBeenReleased){
				pauseHasBeenReleased = false;
				pauseGame();
			}
		} else {
			pauseHasBeenReleased = true;
		}
		
		if(!waitingForKeyPress){
			// if left is pressed, move left
			if (leftPressed && !rightPressed) {
				sona.setHorizontalMovement( -moveSpeed);
			// if right is pressed, move right
			} else if (rightPressed && !leftPressed) {
				sona.setHorizontalMovement(moveSpeed);
			}
	
			// if we're pressing fire, attempt to fire
			if (firePressed){
                tryToFire();
			}
	
			//**************************** ability logic *******************************************
            
            if(level>1){
                // if abilityQ is pressed we'll try an attack with this ability else not
                if (abilityQPressed) {
                    if(abilityQHasBeenReleased){
                        abilityQHasBeenReleased = false;
                        tryToUseAbilityQ();
                    }
                } else {
                    // mark the Q key as released so a new keypress is needed to cast the ability again
                    abilityQHasBeenReleased = true;
                }
                // see abilityQ
                if (abilityWPressed) {
                    if(abilityWHasBeenReleased){
                        abilityWHasBeenReleased = false;
                        tryToUseAbilityW();
                    }
                } else {
                    // mark the W key as released so a new keypress is needed to cast the ability again
                    abilityWHasBeenReleased = true;
                }
                // see abilityQ
                if (abilityEPressed) {
                    if(abilityEHasBeenReleased){
                        abilityEHasBeenReleased = false;
                        tryToUseAbilityE();
                    }
                } else {
                    // mark the E key as released so a new keypress is needed to cast the ability again
                    abilityEHasBeenReleased = true;
                }
                // see abilityQ       
                if (abilityRPressed) {
                    if(abilityRHasBeenReleased){
                        abilityRHasBeenReleased = false;
                        tryToUseAbilityR();
                    }
                } else {
                    // mark the R key as released so a new keypress is needed to cast the ability again
                    abilityRHasBeenReleased = true;
                }
                //**************************** ability logic *******************************************
            }
			
		//if we're waiting for an "any key" press, check for space
		} else {
			// the fire key has to be released before it can be used to continue
			if (!firePressed) {
				fireHasBeenReleased=true;
			}
			// if space is pressed, we'll continue or start the level
			if (firePressed && fireHasBeenReleased) {
				waitingForKeyPress = false;
				fireHasBeenReleased = false;
				// Space after a pause resumes the current level. Any other waiting state starts or
				// restarts a level.
				if(paused){
					unpauseGame();
				}else{
					// The game clock starts at the first Space and is never reset afterwards.
					if(startTime == 0){
						// the game was the first time started
						startTime = getTimerTime();
					}
					startLevel();
				}
			}
		}
		
        // check if we get stunned
        if(isStunned()){
            sona.setHorizontalMovement(0.0);
        }
		if(!Display.isActive()){
            focusLost();
		}
		window.setFramerate(maxFps);
	}
	// called by ezreal's ulti
    public void notifyEzrealUltiHitMinion(){
        AudioManager.get().playSound(audioEzrealUltiHit);
    }
    
    public void notifyEzrealUltiFinished(){
        AudioManager.get().playSound(audioEzrealUltiFinished);
    }
    
    public boolean isStunned() {
        // A lastStunTime of 0 means no stun this level, because startLevel clears it.
        if(lastStunTime != 0 && lastStunTime + lastStunDuration > getTimerTime()){
            return true;
        }else{
            return false;
        }
    }
    
    /**
     * Add a new entity
     * @param entity 
     */
    public void addEntity(Entity entity) {
        entities.add(entity);
        // The entity is added first, and then a sound is picked by its type. Only Lux's entities
        // get sounds here.
        if(entity instanceof LuxShotEntity){
            AudioManager.get().playSound(audioLuxShot);
        }else if(entity instanceof LuxAbilityQEntity){
            if(random.nextBoolean()){
                AudioManager.get().playSound(audioLuxAbilityQ);
            }else{
                AudioManager.get().playSound(audioLuxAbilityQ2);
            }
        }else if(entity instanceof LuxAbilityWEntity){
            if(random.nextBoolean()){
                AudioManager.get().playSound(audioLuxAbilityW);
            }else{
                AudioManager.get().playSound(audioLuxAbilityW2);
            }
        }else if(entity instanceof LuxAbilityREntity){
            // nextInt(3) returns 0, 1 or 2, so one of the three R sounds always plays.
            switch(random.nextInt(3)){
                case 0:AudioManager.get().playSound(audioLuxAbilityR);break;
                case 1:AudioManager.get().playSound(audioLuxAbilityR2);break;
                case 2:AudioManager.get().playSound(audioLuxAbilityR3);break;
            }
        }
    }
    
    private void tryToUseAbilityR() {
        // if its on cooldown, don't cast it
        if(isAbilityROnCooldown()) return;
        // update the last time sona casted her ability R
		lastAbilityRTime = getTimerTime();
		AbilityREntity rshot = new AbilityREntity(this, sona.getX()+sona.getW()/2-32, sona.getY()+sona.getH()/2-69);
        entities.add(rshot);
        AudioManager.get().playSound(audioAbilityR);
        // On the Lux level initEntities has set lux, which is told about the shot.
        if(level == luxLevel){
            lux.notifyAbilityRShot(rshot);
        }
    }
    
    public boolean isAbilityROnCooldown(){
        // if the R was lastly cast, but not so long ago, that its cooldown is now over
        if(lastAbilityRTime != 0 && lastAbilityRTime + Math.max(abilityRCooldown-abilityRCooldownPerLevel*level,abilityRCooldownCap) >= getTimerTime()){
            return true;
        }else{
            return false;
        }
    }
    
    public long getAbilityRCooldown(){
        // the remaining cooldown time of ability R
        return lastAbilityRTime + Math.max(abilityRCooldown-abilityRCooldownPerLevel*level,abilityRCooldownCap) - getTimerTime();
    }
    
    private void tryToUseAbilityE() {
        if(isAbilityEOnCooldown()) return;
        // update the last time sona casted her ability E (and any of Q, W or E)
		lastAbilityQWETime = lastAbilityETime = getTimerTime();
		abilityEIsActive = true;
		// The boost is added to the normal speed. At level 2 that is 200 + 100 + 20 = 320.
		moveSpeed = normalMoveSpeed+abilityEActiveMoveSpeed+abilityEActiveMoveSpeedPerLevel*level;
        powerChordCount++;
        lastQWEAbility = 'E';
        AudioManager.get().playSound(audioAbilityE);
    }
    
    public boolean isAbilityEOnCooldown(){
        // if E or the Q/W/E cooldown is still active
        if((lastAbilityETime != 0 && lastAbilityETime + abilityECooldown >= getTimerTime()) || lastAbilityQWETime + abilityQWECooldown >= getTimerTime()){
            return true;
        }else{
            return false;
        }
    }
    
    public long getAbilityECooldown(){
        // the longer remaining time of the E and the Q/W/E cooldown
        return Math.max(lastAbilityETime + abilityECooldown - getTimerTime(),lastAbilityQWETime + abilityQWECooldown - getTimerTime());
    }
    
    private void tryToUseAbilityW() {
        if(isAbilityWOnCooldown()) return;
        // update the last time sona casted her ability W (and any of Q, W or E)
		lastAbilityQWETime = lastAbilityWTime = getTimerTime();
        // heal Sona by full abilityHealAmount if returned hitpoints wouldn't be higher than her max hitpoints. if they would, cap them to max hitpoints
        if(hitpoints + (abilityWHealAmount+(abilityWHealAmountPerLevel*level)) > maxHitpoints+maxHitpointsPerLevel*level){
            hitpoints = maxHitpoints+maxHitpointsPerLevel*level;
        }else{
            hitpoints += abilityWHealAmount+(abilityWHealAmountPerLevel*level);
        }
        powerChordCount++;
        lastQWEAbility = 'W';
        AudioManager.get().playSound(audioAbilityW);
    }
    
    public boolean isAbilityWOnCooldown(){
        // if W or the Q/W/E cooldown is still active
        if((lastAbilityWTime != 0 && lastAbilityWTime + abilityWCooldown >= getTimerTime()) || lastAbilityQWETime + abilityQWECooldown >= getTimerTime()){
            return true;
        }else{
            return false;
        }
    }
    
    public long getAbilityWCooldown(){
        // the longer remaining time of the W and the Q/W/E cooldown
        return Math.max(lastAbilityWTime + abilityWCooldown - getTimerTime(),lastAbilityQWETime + abilityQWECooldown - getTimerTime());
    }
    
    private void tryToUseAbilityQ() {
        if(isAbilityQOnCooldown()) return;
        // update the last time sona casted her ability Q (and any of Q, W or E)
        lastAbilityQTime = lastAbilityQWETime = getTimerTime();
        // The two bolts start 20 px to either side of Sona's center, each moved 6 px left, and 23
        // px above her middle.
        AbilityQEntity qshot = new AbilityQEntity(this, sona.getX()+sona.getW()/2-6-20, sona.getY()+sona.getH()/2-23);
        entities.add(qshot);
        qshot = new AbilityQEntity(this, sona.getX()+sona.getW()/2-6+20, sona.getY()+sona.getH()/2-23);
        entities.add(qshot);
        powerChordCount++;
        lastQWEAbility = 'Q';
        AudioManager.get().playSound(audioAbilityQ);
    }
    
    public boolean isAbilityQOnCooldown(){
        // if Q or the Q/W/E cooldown is still active
        if((lastAbilityQTime != 0 && lastAbilityQTime + abilityQCooldown - abilityQCooldownPerLevel*level >= getTimerTime()) || lastAbilityQWETime + abilityQWECooldown >= getTimerTime()){
            return true;
        }else{
            return false;
        }
    }
    
    public long getAbilityQCooldown(){
        // the longer remaining time of the Q and the Q/W/E cooldown
        return Math.max(lastAbilityQTime + abilityQCooldown - abilityQCooldownPerLevel*level - getTimerTime(),lastAbilityQWETime + abilityQWECooldown - getTimerTime());
    }
	
	/**
	 * Sleep a for the amount of time provided
	 * @param durationInMS
	 */
	public void sleep(long durationInMS) {
        // Nothing is slept before the display is ready.
        if(!window.displayReady()){
            return;
        }
		try {
			Thread.sleep(durationInMS*Sys.getTimerResolution()/1000);
		} catch (InterruptedException inte) {
			inte.printStackTrace();
		}
	}
	
	/**
	 * Notification that the game window has been closed
	 */
	@Override
	public void windowClosed() {
		// Audio is released before the window, and then the process exits.
		AudioManager.get().cleanUp();
		window.cleanUp();
		System.exit(0);
	}

	public static void main(String argv[]) {
		new Game();
	}
    
    public void notifyEnemiesStunnedByR(){
        // This stamp drives the stun check in frameRendering for every enemy.
        lastAbilityRHitTime = getTimerTime();
    }
    
    /**
     * Notification that a minion has touched the edge of the screen, so we
     * need to turn all the minions around.
     */
    public void turnMinions() {
            // Every minion is turned at once, so the whole formation keeps moving together.
            for (int i=0;i<entities.size();i++) {
                    Entity entity = entities.get(i);

                    if (entity instanceof MinionEntity) {
                            ((MinionEntity) entity).turnAround();
                    }
            }
    }
    
    /**
     * Notify that the player has been hurt
     */
    public void hurtPlayer(Entity entity, int damage) {
        if(entity instanceof LuxShotEntity && lastHitByAbilityByLux != 0 && lastHitByAbilityByLux + luxPassiveDuration > getTimerTime()){
            // damage is an int, so the compound assignment truncates the float product. For
            // example, 359 * 1.75 = 628.25 becomes 628. The passive is used up by this single Lux
            // shot.
            damage*=luxPassiveMultiplier;
            lastHitByAbilityByLux = 0;
        }
        // if powerchord W is active, reduce the incoming damage
        if(isPowerChordWActive()){
            damage*=powerChordWMultiplier;
        }
        hitpoints -= damage;
        // if sona (still) has below 0 hp after taking damage, notify death
        if(hitpoints <= 0){
            hitpoints = 0;
            notifyDeath();
        }
    }
    
    /**
     * Logic when sona has been stunned for a given duration by a source
     * @param source
     * @param stunDuration 
     */
    public void stunPlayer(Entity source,double stunDuration){
        lastStunTime = getTimerTime();
        // A new stun replaces any running one, even a longer one.
        lastStunDuration = stunDuration;
    }
    
    /**
     * The slow is applied only to enemies that exist now. Enemies added later move at their own
     * multiplier.
     */
    public void powerChordEActive(){
        lastPowerChordETime = getTimerTime();
        powerChordEActive = true;
        // modify all minions to have reduced move speed
        for (int i = 0; i < entities.size(); i++) {
            Entity entity = entities.get(i);
            if (entity instanceof EnemyEntityIF) {
                ((EnemyEntityIF) entity).setMoveSpeedMultiplier(powerChordEMultiplier);
            }
        }
    }
    
    public void powerChordWActive(){
        lastPowerChordWTime = getTimerTime();
    }
    
    public boolean isPowerChordWActive(){
        // Damage reduction lasts 4000 ms from the powerchord W shot. A value of 0 means none this
        // level.
        if(lastPowerChordWTime != 0 && lastPowerChordWTime + powerChordWDuration > getTimerTime()){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Notify that sona has been hurt by a shot from a minion
     * 
     */
    public void notifySonaHurtByMinionShot() {
        AudioManager.get().playSound(audioSonaHitByMinion);
    }
    
    /**
     * Notify that sona has been hurt by a shot from lux
     * 
     */
    public void notifySonaHurtByLuxShot() {
        // A Lux shot inside the passive window uses up the passive, so Sona's normal sprite comes
        // back.
        if(lastHitByAbilityByLux != 0 && lastHitByAbilityByLux + luxPassiveDuration > getTimerTime()){
            AudioManager.get().playSound(audioSonaHitByLuxPassive);
            // reset sona sprite to default
            sona.setSprite("sona.png");
        }else{
            AudioManager.get().playSound(audioSonaHitByLux);
        }
    }
    
    public void notifySonaHurtByLuxAbilityQ() {
        AudioManager.get().playSound(audioSonaHitByLuxQ);
        sonaAffectedByLuxPassive();
    }
    
    public void notifySonaHurtByLuxAbilityR() {
        sonaAffectedByLuxPassive();
    }
    
    public void sonaAffectedByLuxPassive(){
        // This starts a new 2000 ms passive window, which frameRendering and hurtPlayer both read.
        lastHitByAbilityByLux = getTimerTime();
        sona.setSprite("sonaLuxPassive.png");
    }
    
    public void notifyLuxShieldOn(){
        // change sprite to shielded lux
        lux.setSprite("luxLuxW.png");
    }
    
    public void notifyLuxShieldOff(){
        // change sprite to normal non-shielded lux
        lux.setSprite("lux.png");
    }
    
    public void notifyLuxAbilityWIsOver(){
        // ensure the flying noise it stopped
        if(audioLuxAbilityW.isPlaying()){
            audioLuxAbilityW.stop();
        }
        // ensure the flying noise it stopped
        if(audioLuxAbilityW2.isPlaying()){
            audioLuxAbilityW2.stop();
        }
        AudioManager.get().playSound(audioLuxAbilityWHit);
    }
    
    public long getLevelStartTime(){
        return levelStartTime;
    }
    
    public int getEnemyAttackDelay(){
        return enemyAttackDelay;
    }
    
    public int getBaseDamage(){
        return baseDamage;
    }
    
    public int getAbilityQDamage(){
        // Q damage grows by 5 per level: 73 + 5 = 78 at level 1.
        return abilityQDamage+abilityQDamagePerLevel*level;
    }
    
    public int getAbilityRDamage(){
        // R damage grows by 4 per level: 353 + 4 = 357 at level 1.
        return abilityRDamage+abilityRDamagePerLevel*level;
    }
    
    public int getPowerChordQDamage(){
        return powerChordQDamage;
    }
    
    public int getMinionHitpoints(){
        return minionHitpoints;
    }
    
    public int getSuperminionHitpoints(){
        return superminionHitpoints;
    }

    public int getMinionShotDamage(){
        return minionShotDamage;
    }

    public double getSuperminionDamageMutliplier(){
        return superminionDamageMutliplier;
    }

    public int getMinionMoveSpeed(){
        return minionMoveSpeed;
    }

    public int getMinionMoveSpeedPerLevel(){
        return minionMoveSpeedPerLevel;
    }

    public double getMinionMoveSpeedUpPerMinionKill(){
        return minionMoveSpeedUpPerMinionKill;
    }

    public int getMinionMoveSpeedCap(){
        return minionMoveSpeedCap;
    }

    public int getMinionShotChance(){
        return minionShotChance;
    }

    public int getMinionShotChancePerLevel(){
        return minionShotChancePerLevel;
    }

    public int getSuperminionShotChance(){
        return superminionShotChance;
    }

    public int getSuperminionShotChancePerLevel(){
        return superminionShotChancePerLevel;
    }

    public int getMinionPxDownPerRowPassed(){
        return minionPxDownPerRowPassed;
    }
    
    public int getMinionShotangleDivisor(){
        return minionShotAngleDivisor;
    }
    
    public int getSuperminionShotangleDivisor(){
        return superminionShotAngleDivisor;
    }
}

/*
 * Drives the Hello activity under Robolectric, started from the package's launch intent, by
 * clicking its views and moving the main looper's clock so the round timer runs out. Helpers build
 * on each other: launch sets the activity up, startGame presses New Game, current reads the key
 * shown in txt_currentScale, and answerRight or answerWrong press letter toggles then Next. timeUp
 * idles sixty seconds and returns the latest alert dialog, and click presses one of its buttons.
 * The high score is preset and checked through the activity's SharedPreferences under "highscore".
 */
package valvodor.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Plays Hello as the launcher starts it: clicks on its views, and the clock moved with the main
 * looper.
 */
@RunWith(RobolectricTestRunner.class)
public class HelloTest
{
	/**
	 * Indexed by letter minus 'A', so the order must stay A to G: 'F' gives index 5, btn_f.
	 */
	private static final int[] KEYS = { R.id.btn_a, R.id.btn_b, R.id.btn_c, R.id.btn_d, R.id.btn_e, R.id.btn_f, R.id.btn_g };

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Mode 0 is private mode; this is the store Hello reads, so a test can preload or check the
	 * high score.
	 */
	private final SharedPreferences prefs = app.getSharedPreferences(Hello.PREFS_NAME, 0);

	private ActivityController<Hello> launch()
	{
		// setup takes the activity through create, start and resume, so its views exist and are
		// clickable.
		return Robolectric.buildActivity(Hello.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
	}

	private Hello start()
	{
		return launch().get();
	}

	private Hello startGame()
	{
		Hello hello = start();
		hello.findViewById(R.id.btn_newGame).performClick();
		return hello;
	}

	private static String text(Hello hello, int id)
	{
		return ((TextView)hello.findViewById(id)).getText().toString();
	}

	private static void idle(int seconds)
	{
		// The paused main looper runs only the tasks due within this span, so the timer's ticks
		// fire here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	// The scale that txt_currentScale names.
	private static Scale current(Hello hello)
	{
		String name = text(hello, R.id.txt_currentScale);
		// Keys 0 to 29 are tried in order and the first whose root name matches is returned.
		for (int key = 0; key < 30; key++)
		{
			Scale scale = new Scale(key);
			if (scale.getRootNoteString().equals(name))
			{
				return scale;
			}
		}
		throw new AssertionError("no key named " + name);
	}

	// Presses the letters that carry a sharp or flat in the current scale, then Next; returns
	// those notes.
	private static Set<String> answerRight(Hello hello)
	{
		Set<String> accidentals = new HashSet<>();
		for (String note : current(hello).getNotesString().trim().split("\\s+"))
		{
			// A natural note is one letter, while "F#" or "Bb" has two, so only accidentals are
			// pressed.
			if (note.length() > 1)
			{
				accidentals.add(note);
				hello.findViewById(KEYS[note.charAt(0) - 'A']).performClick();
			}
		}
		hello.findViewById(R.id.btn_next).performClick();
		return accidentals;
	}

	// Answers with no key pressed the first key that has accidentals; natural keys before it
	// are answered right.
	private static void answerWrong(Hello hello)
	{
		// Natural keys have nothing to press, so they are answered right until a key with
		// accidentals comes up.
		while (current(hello).getSharpFlatNatural() == Constants.SCALE_NATURAL)
		{
			answerRight(hello);
		}
		// Next with no toggle pressed is a wrong answer for a key that has accidentals.
		hello.findViewById(R.id.btn_next).performClick();
	}

	private static AlertDialog timeUp()
	{
		// Sixty seconds is the full round, since one second leaves "59"; the result is null if no
		// dialog was made.
		idle(60);
		return (AlertDialog)ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void click(AlertDialog dialog, int button)
	{
		dialog.getButton(button).performClick();
		// Runs what the click posted to the main looper before the test checks the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startShowsStoredHighScore()
	{
		// commit writes synchronously, so the activity sees the value when it starts.
		prefs.edit().putInt("highscore", 7).commit();
		assertEquals("High score: 7", text(start(), R.id.txt_highScore));
	}

	@Test
	public void newGameNamesKeyAndCountsDown()
	{
		ActivityController<Hello> controller = launch();
		Hello hello = controller.get();
		hello.findViewById(R.id.btn_newGame).performClick();
		// Throws if the shown name matches no key, which makes it an assertion.
		current(hello);
		idle(1);
		assertEquals("59", text(hello, R.id.txt_timeLeft));
		// Back closes the activity mid-round: its timer must not show the end dialog afterwards.
		hello.onBackPressed();
		controller.pause().stop().destroy();
		assertNull(timeUp());
	}

	@Test
	public void nextCountsRightAndWrongAnswers()
	{
		Hello hello = startGame();
		// Every sharp and every flat letter, each pressed in a right answer, counts as right.
		Set<String> pressed = new HashSet<>();
		int right = 0;
		// Fourteen is seven sharp letters plus seven flat ones, so the loop ends only once each
		// has been pressed in a right answer.
		while (pressed.size() < 14)
		{
			String answered = current(hello).getRootNoteString();
			pressed.addAll(answerRight(hello));
			assertEquals(Integer.toString(++right), text(hello, R.id.txt_numRight));
			// The info names the key just answered, so its root is read before answerRight moves
			// on.
			assertTrue(text(hello, R.id.txt_scaleInfo).startsWith("Scale: " + answered + " contains: "));
			for (int key : KEYS)
			{
				// Next must clear every toggle, or later answers would carry stale presses.
				assertFalse(((ToggleButton)hello.findViewById(key)).isChecked());
			}
		}
		answerWrong(hello);
		assertEquals("1", text(hello, R.id.txt_numWrong));
	}

	@Test
	public void timeUpShowsTotalInDialogThatCannotBeCancelled()
	{
		Hello hello = startGame();
		answerRight(hello);
		AlertDialog dialog = timeUp();
		assertTrue(dialog.isShowing());
		assertEquals("Total Correct: 1", shadowOf(dialog).getTitle().toString());
		assertFalse(shadowOf(dialog).isCancelable());
	}

	@Test
	public void dialogNewGameResetsCountsRestartsTimerAndStoresHighScore()
	{
		Hello hello = startGame();
		answerRight(hello);
		answerWrong(hello);
		// Read rather than assumed, since answerWrong may first answer several natural keys right.
		int right = Integer.parseInt(text(hello, R.id.txt_numRight));
		AlertDialog first = timeUp();
		click(first, DialogInterface.BUTTON_POSITIVE);
		assertEquals(right, prefs.getInt("highscore", 0));
		assertEquals("0", text(hello, R.id.txt_numRight));
		assertEquals("0", text(hello, R.id.txt_numWrong));
		// After the restart, 59 seconds leaves "1" with no new dialog, and one more second raises
		// a second dialog.
		idle(59);
		assertEquals("1", text(hello, R.id.txt_timeLeft));
		assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
		idle(1);
		assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void dialogExitShowsSplashWithHighScore()
	{
		Hello hello = startGame();
		answerRight(hello);
		click(timeUp(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("High score: 1", text(hello, R.id.txt_highScore));
		// A game that does not beat it leaves it as it was.
		hello.findViewById(R.id.btn_newGame).performClick();
		click(timeUp(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("High score: 1", text(hello, R.id.txt_highScore));
		assertEquals(1, prefs.getInt("highscore", 0));
	}
}

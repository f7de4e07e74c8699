package com.garberen.luckylady;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Same preference file and key that Game reads at creation, so a test can seed or inspect
	 * credits.
	 */
	SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("game_result", Context.MODE_PRIVATE);

	// Starts the app as the launcher does.
	Menu launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.garberen.luckylady");
		// Fails if the manifest's launcher entry stops pointing at Menu.
		assertEquals(Menu.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(Menu.class, launcher).setup().get();
	}

	// Clicks the button and opens the game from the Intent the menu started.
	Game play(Menu menu, int button) {
		menu.findViewById(button).performClick();
		// Opening the game must also finish the menu.
		assertTrue(menu.isFinishing());
		Intent toGame = shadowOf(menu).getNextStartedActivity();
		assertEquals(Game.class.getName(), toGame.getComponent().getClassName());
		return Robolectric.buildActivity(Game.class, toGame).setup().get();
	}

	String shown(Game game) {
		return ((TextView) game.findViewById(R.id.text_game_credits)).getText().toString();
	}

	@Test
	public void launcherOpensMenu() {
		Menu menu = launch();
		FrameLayout content = menu.findViewById(android.R.id.content);
		assertEquals(48, ((FrameLayout.LayoutParams) content.getChildAt(1).getLayoutParams()).topMargin);
		assertTrue(Menu.interstitial.isLoaded());
	}

	@Test
	public void newGameSavesThousandAndStartsOneGame() {
		prefs.edit().putInt("credits", 5).commit();
		Menu menu = launch();
		Game game = play(menu, R.id.button_menu_newgame);
		menu.findViewById(R.id.button_menu_newgame).performClick();
		// A second click on the same menu must start no further activity.
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertEquals(1000, prefs.getInt("credits", 0));
		// Seeded 5 becomes 1000, both in storage and on the game screen.
		assertEquals("1000", shown(game));
	}

	@Test
	public void continueOpensGameWithStoredCredits() {
		prefs.edit().putInt("credits", 250).commit();
		Menu menu = launch();
		assertNotNull(menu.findViewById(R.id.button_menu_continue).getBackground());
		assertEquals("250", shown(play(menu, R.id.button_menu_continue)));
	}

	@Test
	public void continueAtZeroDoesNothing() {
		prefs.edit().putInt("credits", 0).commit();
		Menu menu = launch();
		menu.findViewById(R.id.button_menu_continue).performClick();
		// With zero credits the continue button has no background.
		assertNull(menu.findViewById(R.id.button_menu_continue).getBackground());
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void exitSavesAndFinishesAfterOneSecond() {
		prefs.edit().putInt("credits", 40).commit();
		Menu menu = launch();
		// Clearing after launch means the 40 read below can only come from the exit click saving
		// it again.
		prefs.edit().clear().commit();
		menu.findViewById(R.id.button_menu_exit).performClick();
		assertEquals(40, prefs.getInt("credits", 0));
		// Finishing is due at exactly 1000 ms: still open at 999, finished after one more.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
		assertFalse(menu.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertTrue(menu.isFinishing());
	}

	@Test
	public void backOnMenuDoesNothing() {
		Menu menu = launch();
		menu.onBackPressed();
		assertFalse(menu.isFinishing());
	}

	@Test
	public void timerRaisesShowAdOnUiThread() throws Exception {
		Game.showAd = false;
		Thread timerThread = new Thread(new shedulershow(play(launch(), R.id.button_menu_newgame)));
		timerThread.start();
		// The timer task runs off the main thread; the flag stays false until the main looper runs
		// what it posted.
		timerThread.join();
		assertFalse(Game.showAd);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Game.showAd);
	}

	@Test
	public void backFromGameShowsInterstitialAndOpensMenu() {
		Game game = play(launch(), R.id.button_menu_newgame);
		Game.showAd = true;
		game.onBackPressed();
		assertFalse(Game.showAd);
		assertFalse(Menu.interstitial.isLoaded());
		assertEquals(Menu.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}
}

package com.garberen.luckylady;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Timer;

/**
 * Game screen. Shows the credits that Menu saved; shedulershow raises showAd every minute, and
 * Back returns to the menu, showing the loaded interstitial on the way when showAd is up.
 */
public class Game extends Activity {

	public static boolean showAd;

	Timer timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game);

		int credits = getSharedPreferences("game_result", MODE_PRIVATE).getInt("credits", 0);
		((TextView) findViewById(R.id.text_game_credits)).setText(String.valueOf(credits));

		timer = new Timer();
		timer.schedule(new shedulershow(this), 60000, 60000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}

	// Retour au menu
	public void onBackPressed() {
		if (showAd && Menu.interstitial.isLoaded()) {
			Menu.interstitial.show();
			showAd = false;
		}
		startActivity(new Intent(this, Menu.class));
		finish();
	}
}

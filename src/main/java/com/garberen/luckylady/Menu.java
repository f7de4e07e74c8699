/*
 * Runs the game's start menu, with three buttons: start fresh with 1000 credits, resume with saved
 * credits, or quit, plus a top banner and a preloaded interstitial ad. Credits are stored in the
 * "game_result" preferences under "credits". onCreate loads them before updateContinueButton reads
 * them, and saveCredits runs before the menu leaves for Game or finishes. actionTaken lets only
 * the first accepted button press act, and interstitial is public static, so other classes can
 * reach it.
 */
package com.garberen.luckylady;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Menu extends Activity implements android.view.View.OnClickListener {

	Button newGameButton;
	Button continueButton;
	Button exitButton;
	
	SharedPreferences prefs;
	final String creditsKey = "credits";
	int credits;
	/**
	 * Set to 1 when credits are positive and 0 otherwise; onClick ignores the continue button
	 * while it is 0.
	 */
	int canContinue;
	
	/**
	 * Set by the first accepted click and never cleared here, so one menu instance performs at
	 * most one action.
	 */
	boolean actionTaken;
	boolean started;
	/**
	 * True after the first onStart and after any accepted click; onPause posts its delayed task
	 * only while it is false.
	 */
	boolean launching;

	public static InterstitialAd interstitial;
	String label;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
			 
		// Up to 10 simultaneous streams on the music stream; the pool is released in onDestroy.
		soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		clickSoundId = soundPool.load(this, R.raw.s_buttons_menu, 1);

		newGameButton = findViewById(R.id.button_menu_newgame);
		newGameButton.setOnClickListener(this);
		// The platform click sound is turned off because onClick plays its own sample instead.
		newGameButton.setSoundEffectsEnabled(false);

		continueButton = findViewById(R.id.button_menu_continue);
		continueButton.setOnClickListener(this);
		continueButton.setSoundEffectsEnabled(false);
		
		exitButton = findViewById(R.id.button_menu_exit);
		exitButton.setOnClickListener(this);
		exitButton.setSoundEffectsEnabled(false);

		started = false;
		
		actionTaken = false;
		
		loadCredits();
		
		updateContinueButton();
		
		// Créer la vue AdView et afficher
	    AdView mAdView = new AdView(this);
	    mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
	    mAdView.setAdSize(AdSize.BANNER);
	    
	    FrameLayout.LayoutParams frameLayoutParams= new FrameLayout.LayoutParams(
	            FrameLayout.LayoutParams.MATCH_PARENT,
	            FrameLayout.LayoutParams.WRAP_CONTENT,  Gravity.TOP);

	    // The margin is in pixels, so the banner sits 48 px below the top on any screen density.
	    frameLayoutParams.topMargin = 48;
	    this.addContentView(mAdView, frameLayoutParams);
	    AdRequest mrequest =
	    		new AdRequest.Builder()
	    		.build();
	    mAdView.loadAd(mrequest);

	    // Create the interstitial
	    interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

	    // Create ad request.
	    AdRequest adRequest = new AdRequest.Builder()
	    						.build();

	    // Begin loading your interstitial.
	    interstitial.loadAd(adRequest);
	    
	}

	@Override
	public void onStart() {
		super.onStart();

		// The first onStart sets launching, and a later onStart clears it, so after coming back
		// from the background onPause posts its task.
		if (!started) {
			started = true;
			launching = true;

		} else {
			if (launching)
				launching = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onPause() {
		// Fermeture menu
		super.onPause();

		if (!launching) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
				}
			}, 100);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		soundPool.release();
	}

	// Empêche l'activation de la touche BACK
	public void onBackPressed() {
	}
	
	private SoundPool soundPool;
	private int clickSoundId;

	// Vérification de l'état du bouton continue
	public void updateContinueButton() {
		// With no stored value, loadCredits yields 0, so the continue button loses its background
		// and stays inactive.
		if (credits > 0) {
			canContinue = 1;
			continueButton.setBackgroundResource(R.drawable.anim_menu_continue);
		} else {
			canContinue = 0;
			continueButton.setBackground(null);
		}
	}

	// Actions des clics sur les boutons (options de menus)
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_menu_newgame:
			if (!actionTaken) {
				actionTaken = true;
				launching = true;
				
				soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
				// New game replaces any saved balance: startGame then stores 1000 over it.
				credits = 1000;
				startGame();
			}
			break;
		case R.id.button_menu_continue:
			if (canContinue != 0 && !actionTaken) {
				actionTaken = true;
				launching = true;
		
				soundPool.play(clickSoundId, 1, 1, 0, 0, 1);
				startGame();
			}
			break;
		case R.id.button_menu_exit:
			if (!actionTaken) {
				actionTaken = true;
				launching = true;
				
				soundPool.play(clickSoundId, 1, 1, 0, 0, 1);

				// Credits are written now, while finish only runs 1000 ms later, after the click
				// sound has started.
				saveCredits();

				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
					}
				}, 300);

				handler.postDelayed(new Runnable() {
					public void run() {
						Menu.this.finish();
					}
				}, 1000);
			}
			break;
		}
	}

	/**
	 * Saves credits, opens Game, then finishes the menu, so it leaves the back stack.
	 */
	public void startGame() {

		saveCredits();
		Intent toGame = new Intent(this, Game.class);
		startActivity(toGame);

		finish();
	}

	// Sauver les crédits
	void saveCredits() {
		prefs = getSharedPreferences("game_result", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(creditsKey, credits);
		// commit writes synchronously and returns only after the preference file is updated.
		editor.commit();
	}

	// Charger les crédits
	void loadCredits() {
		prefs = getSharedPreferences("game_result", MODE_PRIVATE);
		credits = prefs.getInt(creditsKey, 0);
	}

}

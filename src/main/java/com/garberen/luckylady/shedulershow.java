/*
 * TimerTask that, each time it runs, sets Game.showAd to true on the given activity's UI thread.
 */
package com.garberen.luckylady;

import android.app.Activity;

import java.util.TimerTask;

class shedulershow extends TimerTask{
	Activity activity;

	shedulershow(Activity activity){
		this.activity=activity;
	}
	
	public void run() {
		
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				Game.showAd=true;
			}
		});
	}
}

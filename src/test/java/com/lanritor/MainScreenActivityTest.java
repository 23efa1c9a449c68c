/*
 * Robolectric tests that run MainScreenActivity against the StubServer, holding back its
 * background load so the loading dialog can be checked before and after it runs.
 */
package com.lanritor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenActivityTest {

	@ClassRule
	public static StubServer server = new StubServer();

	Runnable load;

	@Before
	public void holdLoading() {
		System.setProperty("server.url", StubServer.url);
		// The task's work is captured instead of run, so launch() decides when the load happens.
		ShadowPausedAsyncTask.overrideExecutor(task -> load = task);
	}

	/** Starts the launcher, checks its loading dialog, then lets the load finish. */
	MainScreenActivity launch() {
		MainScreenActivity main = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof ProgressDialog && loading.isShowing());
		// The load runs on the test thread, then idling the main looper delivers onPostExecute,
		// which closes the dialog.
		load.run();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(loading.isShowing());
		return main;
	}

	/**
	 * The pixel at 32,32 tells which image is shown; NATIVE graphics mode makes the decoded bitmap
	 * hold real colours.
	 */
	int shownColor(MainScreenActivity main) {
		ImageView image = main.findViewById(R.id.imageView);
		return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(32, 32);
	}

	@Test
	public void launcherShowsServerImagesAndKeepsFavourites() {
		MainScreenActivity main = launch();
		assertEquals(Color.RED, shownColor(main));

		main.findViewById(R.id.btnNext).performClick();
		// Next moves from the red first image to the green second one.
		assertEquals(Color.rgb(0, 160, 0), shownColor(main));

		main.findViewById(R.id.btnAddFavorite).performClick();
		main.findViewById(R.id.btnFavorites).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		FavSelActivity fav = Robolectric.buildActivity(FavSelActivity.class, started).setup().get();
		GridView grid = fav.findViewById(R.id.gridview);
		assertEquals(1, grid.getAdapter().getCount());
		// The favourite saved from the main screen is image 2, the one shown.
		assertEquals(2, ImageController.GetLocalImageList(main).get(0).get_ImageServerID());

		// Removing from the server list, whose image has no local row id here, deletes by server
		// id and leaves no favourites.
		main.findViewById(R.id.btnRemoveFavorite).performClick();
		assertTrue(ImageController.GetLocalImageList(main).isEmpty());
	}

	@Test
	public void launcherShowsServerErrorWhenServerIsDown() {
		// With the server unreachable, the empty list leads to the error_server dialog.
		System.setProperty("server.url", "http://localhost:1/");
		MainScreenActivity main = launch();

		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(error.isShowing());
		assertEquals(main.getString(R.string.error_server), shadowOf(error).getMessage());
	}
}

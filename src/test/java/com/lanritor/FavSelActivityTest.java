/*
 * Robolectric tests of the favourites grid, its round trip through MainScreenActivity, and
 * DataAdapter's two ways of deleting favourites.
 */
package com.lanritor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class FavSelActivityTest {

	Context context = RuntimeEnvironment.getApplication();

	@Test
	public void gridListsFavouritesAndRefreshesAfterTheMainScreen() {
		// Three favourites with server ids 7, 8 and 9 go into the app's database before the screen
		// is built.
		ImageController.AddFavoriteImage(context, 7, "stubs/red_circle.png");
		ImageController.AddFavoriteImage(context, 8, "stubs/green_square.png");
		ImageController.AddFavoriteImage(context, 9, "stubs/blue_triangle.png");
		FavSelActivity fav = Robolectric.buildActivity(FavSelActivity.class).setup().get();
		GridView grid = fav.findViewById(R.id.gridview);

		assertEquals(3, grid.getAdapter().getCount());
		// Position 1's view carries tag "2"; after the middle favourite is removed it carries "3",
		// which shows that the grid was rebuilt from the remaining rows.
		assertEquals("2", grid.getAdapter().getView(1, null, grid).getTag());

		grid.performItemClick(null, 1, 0);
		IntentForResult started = shadowOf(fav).getNextStartedActivityForResult();
		assertEquals(12, started.requestCode);
		assertEquals(MainScreenActivity.class.getName(), started.intent.getComponent().getClassName());

		// The favourites list reaches this screen through the static fields, so it opens at the
		// clicked position instead of loading from the server.
		MainScreenActivity main = Robolectric.buildActivity(MainScreenActivity.class, started.intent)
				.setup().get();
		assertEquals(1, main._position);
		main.findViewById(R.id.btnRemoveFavorite).performClick();
		main.finish();
		// A cancelled result is enough to make the grid re-read the favourites, leaving two of
		// them.
		shadowOf(fav).receiveResult(started.intent, Activity.RESULT_CANCELED, null);

		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("3", grid.getAdapter().getView(1, null, grid).getTag());

		DataAdapter db = new DataAdapter(context).Open();
		db.DeleteFavoriteImageByServerID(7);
		db.DeleteFavoriteImageByServerID(9);
		db.Close();
		// With no favourites left, the grid ends up with no adapter at all.
		shadowOf(fav).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		assertNull(grid.getAdapter());

		fav.findViewById(R.id.btnMenuTop).performClick();
		assertTrue(fav.isFinishing());
	}

	@Test
	public void deletesByLocalIdOneRowAndByServerIdEveryRow() {
		DataAdapter db = new DataAdapter(context).Open();
		// Two rows share server id 5, so deleting by server id removes both and reports true, and
		// a repeat finds nothing and reports false.
		db.InsertFavoriteImage(5, "a");
		db.InsertFavoriteImage(5, "b");
		int kept = (int) db.InsertFavoriteImage(6, "c");

		assertTrue(db.DeleteFavoriteImageByServerID(5));
		assertFalse(db.DeleteFavoriteImageByServerID(5));
		assertEquals(1, db.GetImageLocal().getCount());
		assertTrue(db.DeleteFavoriteImage(kept));
		assertFalse(db.DeleteFavoriteImage(kept));
		assertEquals(0, db.GetImageLocal().getCount());
		db.Close();
	}
}

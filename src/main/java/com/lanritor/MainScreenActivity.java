/*
 * Shows one image at a time from a list: either the server's list, fetched and saved to local
 * files by LoadTask, or a favourites list handed over by FavSelActivity through the static fields.
 * onCreate picks the source, LoadTask's onPostExecute swaps in the fetched list and shows item 0,
 * and onClick moves _position through the list or adds and removes the current image as a
 * favourite via ImageController.
 */
package com.lanritor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;

public class MainScreenActivity extends Activity implements View.OnClickListener {

	private static final int NumberRows = 20;

	/**
	 * Set with _imageController by FavSelActivity before it starts this screen on a favourite;
	 * _imageController is cleared once read, and while it is null the screen loads the server's list.
	 */
	public static int _positionF;

	public static ImageController _imageController;

	/**
	 * Starts empty, so clicks made before a load finishes, or after a failed load, stop at the
	 * isEmpty check in onClick.
	 */
	ImageController _list = new ImageController();

	int _position = 0;

	ImageView imageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_screen);

		imageView = findViewById(R.id.imageView);
		for (int id : new int[] { R.id.btnPrevious, R.id.btnNext, R.id.btnAddFavorite,
				R.id.btnRemoveFavorite, R.id.btnFavorites }) {
			findViewById(id).setOnClickListener(this);
		}

		if (_imageController != null) {
			_list = _imageController;
			// Cleared after use, so the next screen created without a hand-over loads from the
			// server instead of reusing this list.
			_imageController = null;
			showImage(_positionF);
		} else {
			new LoadTask().execute();
		}
	}

	private void showImage(int position) {
		_position = position;
		imageView.setImageURI(Uri.parse(_list.get(position).getObjectImagePath()));
	}

	public void onClick(View v) {
		if (v.getId() == R.id.btnFavorites) {
			startActivity(new Intent(this, FavSelActivity.class));
		} else if (_list.isEmpty()) {
			return;
		} else if (v.getId() == R.id.btnPrevious) {
			// Clamped to the ends: Previous at index 0 stays at 0, and Next on the last of two
			// images stays at index 1.
			showImage(Math.max(_position - 1, 0));
		} else if (v.getId() == R.id.btnNext) {
			showImage(Math.min(_position + 1, _list.size() - 1));
		} else {
			ImageData img = _list.get(_position);
			if (v.getId() == R.id.btnAddFavorite) {
				ImageController.AddFavoriteImage(this, img.get_ImageServerID(), img.getObjectImagePath());
			} else if (img.get_ID() != 0) {
				ImageController.DeleteFavoriteImage(this, img.get_ID());
			} else {
				ImageController.DeleteFavoriteImageByServerID(this, img.get_ImageServerID());
			}
		}
	}

	/**
	 * Loads the server's list for the device's language and saves each image into the app's
	 * files folder, so that its path is one setImageURI can load.
	 */
	private class LoadTask extends AsyncTask {

		LoadTask() {
			super(MainScreenActivity.this, true);
		}

		@Override
		protected Object doInBackground(Object... params) {
			ImageController list = ImageController.GetImageListFromServer(NumberRows,
					Locale.getDefault().getLanguage());
			for (ImageData img : list) {
				// Named by server id, e.g. id 2 becomes 2.png, replacing any copy from an earlier
				// load; if the download fails, the image keeps its URL as its path.
				File file = new File(getFilesDir(), img.get_ImageServerID() + ".png");
				try (InputStream in = new URL(img.getObjectImagePath()).openStream()) {
					Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
					img.setObjectImagePath(file.getPath());
				} catch (Exception e) {
					Log.e("Image Error", e.toString());
				}
			}
			return list;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			_list = (ImageController) result;
			// The server call gives an empty list when it fails, so that case shows the server
			// error dialog instead of an image.
			if (_list.isEmpty()) {
				DialogController.showServerError(MainScreenActivity.this);
			} else {
				showImage(0);
			}
		}
	}
}

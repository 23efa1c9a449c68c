/*
 * Shows the locally stored images in a grid and opens MainScreenActivity on a tap, handing it the
 * tapped position and the current list through static fields. When that screen returns with
 * request code 12, the grid is rebuilt from the database so it reflects the current rows.
 */
package com.lanritor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

public class FavSelActivity extends Activity {

	Button btnMenuUp;

	GridView gridview;

	ImageController _imageController = new ImageController();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.select_category);

		btnMenuUp = findViewById(R.id.btnMenuTop);
		btnMenuUp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		gridview = findViewById(R.id.gridview);

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// Read at click time, _imageController is the list fillList last loaded, so
				// position matches the adapter's order.
				MainScreenActivity._positionF = position;
				MainScreenActivity._imageController = _imageController;
				Intent intent = new Intent(FavSelActivity.this, MainScreenActivity.class);
				startActivityForResult(intent, 12);

			}
		});

		fillList();

	}

	private void fillList() {
		// Each call reloads the full list, ordered by ImageID.
		_imageController = ImageController.GetLocalImageList(this);
		// If the database is empty the old adapter is dropped, so the grid shows nothing.
		if (_imageController.size() > 0) {
			gridview.setAdapter(null);
			gridview.setAdapter(new ImgAdapter(this, _imageController));
		} else {
			gridview.setAdapter(null);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 12:
			fillList();
			break;
		}
	}
}

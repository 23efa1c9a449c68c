/*
 * A list of ImageData filled either from a server script's JSON reply or from the local Image
 * table, with static helpers that add and delete local rows. Each local helper opens its own
 * DataAdapter, does one operation and closes it, so no connection is held between calls.
 */
package com.lanritor;

import android.content.Context;
import android.database.Cursor;
import android.net.ParseException;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageController extends ArrayList<ImageData> {

	private static final String Script = "get_list_image.php";

	public static ImageController GetImageListFromServer(int NumberRows, String locale) {
		ImageController _list = new ImageController();
		
		ServerHelper sH = new ServerHelper();
		sH.AddParameterForDataUpdate("NumberRows", String.valueOf(NumberRows),
				false, false);
		sH.AddParameterForDataUpdate("country", locale,
				false, false);
		MessServer reply = sH.GetStringResultWithParams(ImageController.Script,
				true, false);
		// Any reply type other than ResultOK yields an empty list.
		if (reply._Type.equals(MessType.ResultOK)) {
			try {
				JSONArray jArray = new JSONArray(reply._Message);
				for (int i = 0; i < jArray.length(); i++) {
					JSONObject json_data = jArray.getJSONObject(i);
					ImageData _img = new ImageData();
					_img.set_ImageServerID(json_data.getInt("id"));
					_img.setObjectImagePath(json_data.getString("img_src"));
					// isNull is true for both a missing key and JSON null; in either case
					// ImageData's default locale and rotation stay.
					if (!json_data.isNull("country")) {
						_img.setObjectImageLocale(json_data.getString("country"));
					}
					if (!json_data.isNull("rotation")) {
						_img.setObjectImageRotation(json_data.getString("rotation"));
					}
					_list.add(_img);
				}
			} catch (JSONException e) {
				Log.e("JSON Error", e.toString());
			} catch (ParseException e1) {
				Log.e("JSON Error", e1.toString());
			}
		}
		return _list;

	}

	public static ImageController GetLocalImageList(Context ctx) {
		ImageController _list = new ImageController();
		DataAdapter db = new DataAdapter(ctx);
		// An empty table makes moveToFirst false, so the loop is skipped and an empty list is
		// returned.
		db.Open();
		Cursor c = db.GetImageLocal();
		if (c.moveToFirst()) {
			do {
				_list.add(FillObjectImage(c));
			} while (c.moveToNext());
		}
		c.close();
		db.Close();
		return _list;
	}

	public static long AddFavoriteImage(Context ctx, int imgID, String path) {
		DataAdapter db = new DataAdapter(ctx);
		db.Open();
		long id = db.InsertFavoriteImage(imgID, path);
		db.Close();
		// The id goes through a string-to-int parse, so -1 from a failed insert passes through,
		// but a value beyond int range would throw NumberFormatException.
		return Integer.parseInt(Long.toString(id));
	}

	public static void DeleteFavoriteImage(Context ctx, int imgID) {
		DataAdapter db = new DataAdapter(ctx);
		db.Open();
		db.DeleteFavoriteImage(imgID);
		db.Close();
	}

	public static void DeleteFavoriteImageByServerID(Context ctx, int imgID) {
		DataAdapter db = new DataAdapter(ctx);
		db.Open();
		db.DeleteFavoriteImageByServerID(imgID);
		db.Close();
	}

	private static ImageData FillObjectImage(Cursor c) {
		ImageData _obj = new ImageData();
		_obj.set_ID(c.getInt(c.getColumnIndex(DataAdapter.KEY_ImageID)));
		_obj.set_ImageServerID(c.getInt(c
				.getColumnIndex(DataAdapter.KEY_ImageServerID)));
		_obj.setObjectImagePath(c.getString(c
				.getColumnIndex(DataAdapter.KEY_ImagePath)));
		return _obj;
	}

}

/*
 * Feeds a grid with one view per ImageData in the given list, loading each image from its stored
 * path as a URI.
 */
package com.lanritor;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ImgAdapter extends BaseAdapter {

	ImageController _imageController = new ImageController();

	private Context mContext;

	public ImgAdapter(Context c, ImageController l) {
		mContext = c;
		_imageController = l;
	}

	public int getCount() {
		return _imageController.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh wrapper is built on every call; convertView is not reused.
		LinearLayout ln = new LinearLayout(mContext);
		ln.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.FILL_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));

		ImageView imageView = new ImageView(mContext);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The image box is fixed at 400 by 400 pixels and the image is scaled to fit inside it.
		imageView.setLayoutParams(new LinearLayout.LayoutParams(400, 400));

		ImageData _img = _imageController.get(position);

		imageView.setImageURI(Uri.parse(_img.getObjectImagePath()));
		// The tag carries the local ImageID as a string, which is 0 for server-built items.
		ln.setTag(Integer.toString(_img.get_ID()));
		ln.addView(imageView);

		return ln;
	}

}

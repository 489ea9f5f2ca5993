/*
 * Feeds a ListView from a list of ListItemDTO: each row is inflated from the given layout when no
 * recycled view is passed in, then its image view gets the item's preview and its label the item's
 * title. One ImageDownloader serves every row and is exposed through getImageDownloader.
 */
package com.tordania.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.gundicstory.R;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {

	Context context;

	LayoutInflater Inflater;

	ArrayList<ListItemDTO> list;

	private final ImageDownloader imageDownloader = new ImageDownloader();

	/**
	 * Holds only the item of the latest getView call; each call overwrites it.
	 */
	ListItemDTO item = null;

	int layout;

	public ListAdapter(Context context, ArrayList<ListItemDTO> list, int layout) {
		this.context = context;
		this.Inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.list = list;
		this.layout = layout;
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public ListItemDTO getItem(int position) {
		return this.list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the position itself, so ids follow the list order.
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {

		// A recycled row already holds the layout's views, so only a new row is inflated, with
		// attachToRoot false because the ListView adds the row itself.
		if (v == null) {
			v = Inflater.inflate(layout, parent, false);
		}

		item = this.list.get(position);

		ImageView img_view = (ImageView) v.findViewById(R.id.img_preview);
		TextView lbl_titleName = (TextView) v.findViewById(R.id.lbl_titleName);

		imageDownloader.download(item.preview, img_view);

		lbl_titleName.setText(item.title);

		return v;
	}

	public ImageDownloader getImageDownloader() {
		return this.imageDownloader;
	}

}

/*
 * Fills a GridView with one square cell per asset name, loading each image with Glide from the
 * hairstyle asset folder.
 */
package renletec.photo.alleditorwala;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid adapter that shows each name as the image hairstyle/name from the assets.
 */
public class HairAdapter extends BaseAdapter {
	Context context;
	ArrayList<String> names;

	public HairAdapter(Context context, ArrayList<String> names) {
		this.context = context;
		this.names = names;
	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = convertView == null ? new ImageView(context)
				: (ImageView) convertView;
		int width = context.getResources().getDisplayMetrics().widthPixels;
		// Each cell is a quarter of the screen width on each side, for example 270 x 270 px on a
		// 1080 px screen.
		imageView.setLayoutParams(new GridView.LayoutParams(width / 4, width / 4));
		// Glide loads asynchronously and replaces any earlier request on a recycled view, so a
		// reused cell does not keep showing its old image.
		Glide.with(context)
				.load(Uri.parse("file:///android_asset/hairstyle/" + names.get(position)))
				.into(imageView);
		return imageView;
	}
}

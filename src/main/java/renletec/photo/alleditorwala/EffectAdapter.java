/*
 * Supplies square thumbnail views for a Gallery strip, reusing a recycled ImageView when one is
 * passed in.
 */
package renletec.photo.alleditorwala;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * One thumbnail per drawable id. The item id is the position, so id 0 is the "no filter" entry.
 */
@SuppressWarnings("deprecation")
public class EffectAdapter extends BaseAdapter {
	Context context;
	int[] thumbs;

	public EffectAdapter(Context context, int[] thumbs) {
		this.context = context;
		this.thumbs = thumbs;
	}

	@Override
	public int getCount() {
		return thumbs.length;
	}

	@Override
	public Object getItem(int position) {
		return thumbs[position];
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so a click listener gets the thumbnail's index in thumbs.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = convertView == null ? new ImageView(context)
				: (ImageView) convertView;
		// This is 48 dp in pixels, for example 96 px at density 2; Gallery.LayoutParams matches
		// the Gallery parent.
		int size = (int) (48 * context.getResources().getDisplayMetrics().density);
		imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
		imageView.setImageResource(thumbs[position]);
		return imageView;
	}
}

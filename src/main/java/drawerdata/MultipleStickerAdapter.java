/*
 * Feeds a grid of StickerModel cells, each a square one quarter of the screen width. Glide loads
 * the sticker from its drawable id, and an overlay image shows when the model is selected. The
 * adapter keeps the list reference it was given and reads it on every call, so refilling that list
 * changes what later views show.
 */
package drawerdata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import renletec.photo.alleditorwala.R;

public class MultipleStickerAdapter extends BaseAdapter {

    ArrayList<StickerModel> stickers;
    Context context;
    private LayoutInflater inflater;
    /**
     * Recomputed on each getView call from the current display width in pixels.
     */
    private int width;

    public MultipleStickerAdapter(Context mContext, ArrayList<StickerModel> mStickers) {
        this.context = mContext;
        this.stickers = mStickers;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return stickers.size();
    }

    @Override
    public Object getItem(int position) {
        return stickers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across a change to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        width = context.getResources().getDisplayMetrics().widthPixels;
        final ViewHolder viewHolder;
        // A new cell is inflated only when there is no recycled view; otherwise the holder is
        // taken back from the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.snap_sticker_grid_item, null);
            viewHolder = new ViewHolder(MultipleStickerAdapter.this);

            viewHolder.mainLayout = (FrameLayout) convertView.findViewById(R.id.fl_Main);
            viewHolder.stickerImage = (ImageView) convertView.findViewById(R.id.iv_Sticker);
            viewHolder.selectedImage = (ImageView) convertView.findViewById(R.id.iv_Selected);
            // For a 1080 px wide screen each cell is 270 by 270 px, giving four cells per row of
            // screen width.
            viewHolder.mainLayout.setLayoutParams(new LinearLayout.LayoutParams(width / 4, width / 4));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Glide.with(context)
                .load(stickers.get(position).getStickerId())
                .into(viewHolder.stickerImage);
        // Both branches set visibility because a recycled cell keeps whatever state its previous
        // position left on it.
        if (stickers.get(position).isSelected()) {
            viewHolder.selectedImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedImage.setVisibility(View.INVISIBLE);
        }
        System.gc();
        return convertView;
    }

    /**
     * Caches a cell's child views so they are looked up once per inflated view.
     */
    public class ViewHolder {
        MultipleStickerAdapter adapter;
        FrameLayout mainLayout;
        ImageView stickerImage;
        ImageView selectedImage;

        public ViewHolder(MultipleStickerAdapter adapter) {
            this.adapter = adapter;
        }
    }


}

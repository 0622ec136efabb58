/*
 * Feeds a grid-style adapter view with cells that show a remote image and a caption. getView
 * inflates a cell only when none is recycled and caches its views in a holder stored as the cell's
 * tag. On every call it refills the caption and starts an image load with a placeholder. The three
 * lists share one index, and paths sets the cell count.
 */
package app.spin.ui;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syterel.spintoearn.R;

import java.util.ArrayList;

public class PhotoListAdapter extends BaseAdapter {
    public Activity activity;
    public ArrayList<String> captions = new ArrayList<String>();
    public ArrayList<String> imageUrls = new ArrayList<String>();
    public ArrayList<String> paths = new ArrayList<String>();

    /**
     * captions and imageUrls must be at least as long as paths, since getView reads both at every
     * position below paths.size().
     */
    public PhotoListAdapter(Activity activity2, ArrayList<String> paths2, ArrayList<String> imageUrls2, ArrayList<String> captions2) {
        this.activity = activity2;
        this.paths = paths2;
        this.captions = captions2;
        this.imageUrls = imageUrls2;
    }

    public int getCount() {
        return this.paths.size();
    }

    /**
     * Returns the position, not a list element.
     */
    public Object getItem(int i) {
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View row, ViewGroup parent) {
        PhotoHolder holder;
        // A reused cell brings its holder in the tag, which skips the view lookups.
        if (row == null) {
            row = LayoutInflater.from(this.activity).inflate(R.layout.row_gridviewitem, parent, false);
            holder = new PhotoHolder();
            holder.icon = row.findViewById(R.id.postImage);
            holder.title = row.findViewById(R.id.title);
            // Selection is what lets a TextView marquee scroll.
            holder.title.setSelected(true);
            row.setTag(holder);
        } else {
            holder = (PhotoHolder) row.getTag();
        }
        holder.title.setText(this.captions.get(i));
        // Picasso cancels an earlier pending load into the same ImageView, so a reused cell won't
        // show its previous image.
        Picasso.with(this.activity).load(this.imageUrls.get(i))
                .placeholder(R.drawable.ic_filter_vintage_white_24dp).into(holder.icon);
        System.gc();
        return row;
    }

    static class PhotoHolder {
        public ImageView icon;
        public TextView title;

        public PhotoHolder() {
        }
    }
}

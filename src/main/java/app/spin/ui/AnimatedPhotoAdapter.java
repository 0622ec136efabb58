/*
 * Feeds an adapter-backed list with rows that show a remote image, a caption and a blinking
 * subtitle. getView inflates a row only when none is recycled and keeps its views in a holder
 * stored as the row's tag. On every call it refills the caption, starts an image load with a
 * placeholder and restarts the blink. The three lists are read by one shared index, and the size
 * of paths sets the row count.
 */
package app.spin.ui;

import com.squareup.picasso.Picasso;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syterel.spintoearn.R;

import java.util.ArrayList;

public class AnimatedPhotoAdapter extends BaseAdapter {
    public Activity activity;
    public ArrayList<String> captions = new ArrayList<String>();
    public ArrayList<String> imageUrls = new ArrayList<String>();
    public ArrayList<String> paths = new ArrayList<String>();

    /**
     * captions and imageUrls must each have at least as many entries as paths, because getView
     * indexes both with every position below paths.size().
     */
    public AnimatedPhotoAdapter(Activity activity2, ArrayList<String> paths2, ArrayList<String> imageUrls2, ArrayList<String> captions2) {
        this.activity = activity2;
        this.paths = paths2;
        this.captions = captions2;
        this.imageUrls = imageUrls2;
    }

    public int getCount() {
        return this.paths.size();
    }

    /**
     * Returns the position itself rather than a list element.
     */
    public Object getItem(int i) {
        return i;
    }

    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View row, ViewGroup parent) {
        AnimatedPhotoHolder holder;
        // A recycled row already carries its holder in the tag, so findViewById runs only for
        // newly inflated rows.
        if (row == null) {
            row = LayoutInflater.from(this.activity).inflate(R.layout.row_recyclarview_item, parent, false);
            holder = new AnimatedPhotoHolder();
            holder.icon = row.findViewById(R.id.postImage);
            holder.title = row.findViewById(R.id.title);
            holder.subtitle = row.findViewById(R.id.subtitle);
            // A TextView's marquee scrolling only runs while it is selected.
            holder.title.setSelected(true);
            row.setTag(holder);
        } else {
            holder = (AnimatedPhotoHolder) row.getTag();
        }
        holder.title.setText(this.captions.get(i));
        // Picasso drops any earlier request aimed at the same ImageView, so a recycled row shows
        // the image for its new position.
        Picasso.with(this.activity).load(this.imageUrls.get(i))
                .placeholder(R.drawable.ic_filter_vintage_white_24dp).into(holder.icon);
        System.gc();
        // The animation starts again on every bind, including rows reused from scrolled-off
        // positions.
        holder.subtitle.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.blink));
        return row;
    }

    static class AnimatedPhotoHolder {
        public ImageView icon;
        public TextView title;
        public TextView subtitle;

        public AnimatedPhotoHolder() {
        }
    }
}

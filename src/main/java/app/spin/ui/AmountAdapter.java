/*
 * Shows a list of withdrawal amount cards. Each row displays the image resource at its index in
 * points. Tapping a row opens the withdraw screen with the amount string at the same index in
 * amounts.
 */
package app.spin.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.syterel.spintoearn.R;

public class AmountAdapter extends RecyclerView.Adapter<AmountAdapter.AmountHolder> {
   /**
    * These are indexed by row position when a card is tapped, so this array must have at least as
    * many entries as points.
    */
   public String[] amounts = {"5", "10", "15", "20", "50", "100"};
   public Activity activity;
   /**
    * Holds drawable resource ids, one per row; getItemCount returns its length, so it sets how
    * many rows exist.
    */
   public int[] points;

   public AmountAdapter(Activity activity, int[] points2) {
      this.activity = activity;
      this.points = points2;
   }

   @Override
   public AmountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new AmountHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_amount, parent, false));
   }

   @Override
   public void onBindViewHolder(AmountHolder holder, int position) {
      holder.icon.setImageResource(this.points[position]);
      // A new listener is created on every bind and keeps the position current at that moment.
      holder.container.setOnClickListener(new WithdrawClickListener(this, position));
   }

   @Override
   public int getItemCount() {
      return this.points.length;
   }

   public class AmountHolder extends RecyclerView.ViewHolder {
      public ImageView icon;
      public LinearLayout container;

      public AmountHolder(View view) {
         super(view);
         this.icon = view.findViewById(R.id.settingIcon);
         this.container = view.findViewById(R.id.cardview);
      }
   }
}

/*
 * Opens the withdraw screen for one amount card. It passes, under the "rupee" extra, the adapter's
 * amounts entry at the position captured at bind time, for example "50" for position 4.
 */
package app.spin.ui;

import android.content.Intent;
import android.view.View;

import com.syterel.spintoearn.Screen.WithDrawScreenAct;

public class WithdrawClickListener implements View.OnClickListener {
   public final AmountAdapter adapter;
   public final int position;

   public WithdrawClickListener(AmountAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }
   public void onClick(View view) {
      Intent intent = new Intent(adapter.activity, WithDrawScreenAct.class);
      intent.putExtra("rupee", adapter.amounts[this.position]);
      this.adapter.activity.startActivity(intent);
   }
}

/*
 * Broadcast receiver that only writes a debug log line for each intent it receives and reads no
 * extras.
 */
package ir.selnerex.customer.App;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class OrderReceiver extends BroadcastReceiver {

    private final String TAG = "Broadcast";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "Receive Broadcast Order");
    }
}

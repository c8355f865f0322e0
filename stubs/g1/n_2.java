// Stand-in for the Play Billing library (not served by any registry); plain and unpaid: the connection to a
// store's billing service. Nothing binds it on this device.
package g1;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class n_2 implements ServiceConnection {
    private final c_2 client;
    private final d_2 listener;

    public n_2(c_2 client, d_2 listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a = 2;
        listener.a(o_2.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a = 0;
    }
}

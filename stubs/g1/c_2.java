// Stand-in for the Play Billing library (not served by any registry); plain and unpaid: the billing
// client. It is ready (a == 2) only once a store's billing service is bound, and this device has
// none. e() runs a call off the main thread; when it is not done in time it is cancelled and the
// timeout action runs on the handler.
package g1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.m_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class c_2 extends b_2 {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public final String b = "stand-in";
    public final Handler c = new Handler(Looper.getMainLooper());
    /** a: the context, b: the purchases-updated receiver (q_2). */
    public final m_2 d;
    public final Context e;
    public n_2 g;
    /** Features a store would report; none here. */
    public boolean h, j, k, m, n, o, p;

    public c_2(String unused, boolean enablePendingPurchases, Context context, i_2 listener) {
        e = context;
        d = new m_2(context, null);
        d.b = new q_2(listener, d);
    }

    public boolean a() {
        return a == 2;
    }

    public Handler b() {
        return c;
    }

    /** Hands a result to the purchases-updated listener, with no purchases. */
    public void c(f_2 result) {
        ((q_2) d.b).a.a(result, null);
    }

    /** The result for a call that could not be started, by the current state. */
    public f_2 d() {
        return a == 0 || a == 3 ? o_2.j : o_2.b;
    }

    public <T> Future<T> e(Callable<T> callable, long timeoutMillis, final Runnable onTimeout, Handler handler) {
        final FutureTask<T> task = new FutureTask<>(callable);
        Thread worker = new Thread(task, "billing");
        worker.setDaemon(true);
        worker.start();
        if (onTimeout != null) {
            (handler != null ? handler : c).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (task.cancel(true)) {
                        onTimeout.run();
                    }
                }
            }, timeoutMillis);
        }
        return task;
    }
}

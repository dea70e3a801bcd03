// Stand-in for RxLife's shrunk scoped observable (f_2): runs the call on a worker thread, answers on the main looper.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public class f_2<T> {
    private final Callable<T> call;
    private h_2 scope;

    public f_2(Callable<T> call) {
        this.call = call;
    }

    public f_2<T> g(h_2 scope) {
        this.scope = scope;
        return this;
    }

    public void a(f.a.a.g.a<T> observer) {
        new Thread(() -> {
            try {
                T t = call.call();
                deliver(() -> {
                    observer.f(t);
                    observer.a();
                });
            } catch (Throwable e) {
                deliver(() -> observer.onError(e));
            }
        }).start();
    }

    private void deliver(Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // A dead scope only drops the answer here; the call itself still runs to its end,
            // whereas RxLife disposes it when the scope ends.
            if (scope == null || scope.alive()) {
                r.run();
            }
        });
    }
}

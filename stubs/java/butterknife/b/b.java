// Stand-in for ButterKnife's shrunk click listener (butterknife.b.b): hands on to DebouncingOnClickListener.
package butterknife.b;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class b extends DebouncingOnClickListener {
    @Override
    public void doClick(View v) {
        a(v);
    }

    public abstract void a(View v);
}

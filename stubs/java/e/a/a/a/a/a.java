// Stand-in for BRVAH's shrunk BaseQuickAdapter (e.a.a.a.a.a): a RecyclerView.Adapter over one row layout; only the called members.
package e.a.a.a.a;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class a<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void a(a adapter, View view, int position);
    }

    private final int layoutResId;
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener listener;

    public a(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(View itemView, T item, int position);

    public void L(OnItemClickListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public <E extends T> E u(int position) {
        return (E) data.get(position);
    }

    public void H(List<? extends T> items) {
        data.clear();
        data.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder h = new RecyclerView.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false)) { };
        h.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // BaseQuickAdapter ignores clicks whose position is NO_POSITION; this passes the
                // position on as it is, so it can be -1 during a data change.
                listener.a(this, v, h.getBindingAdapterPosition());
            }
        });
        return h;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        convert(holder.itemView, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}

/*
 * Lists plain text items in a RecyclerView, one title per string, and forwards each row tap with
 * its position to an OnItemClickListener. The adapter is every row's click listener and finds the
 * position from the tag set while binding.
 */
package gsdk.impl.account.toutiao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ttgame.module.account.impl.R;

import java.util.ArrayList;

public class SecurityItemAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * May be null; getItemCount then reports 0, so bindItem is never asked for a row.
     */
    private ArrayList<String> items;
    private OnItemClickListener listener = null;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public SecurityItemAdapter(ArrayList<String> items) {
        this.items = items;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_account_security, parent, false);

        ItemViewHolder holder = new ItemViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    public void bindItem(ItemViewHolder holder, int position) {
        // The tag is set before the null check, so a bound row always carries its position for
        // onClick.
        holder.itemView.setTag(Integer.valueOf(position));
        if (items != null) {
            holder.titleView.setText(items.get(position));
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onItemClick(v, (Integer) v.getTag());
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }
}

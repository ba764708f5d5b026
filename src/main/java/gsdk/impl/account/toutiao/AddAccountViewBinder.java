/*
 * Renders the "add new account" row in a multitype RecyclerView list, where the row's item is a
 * String. onCreateViewHolder inflates item_add_new_account through the overridable
 * createAddAccountHolder. The holder passes taps on its add button to the ItemClickListener,
 * together with the row's adapter position.
 */
package gsdk.impl.account.toutiao;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ttgame.module.account.impl.R;

import me.drakeet.multitype.ItemViewBinder;

public class AddAccountViewBinder extends ItemViewBinder<String, RecyclerView.ViewHolder> {

    private ItemClickListener listener;
    private Activity activity;

    public AddAccountViewBinder(ItemClickListener listener) {
        this.listener = listener;
    }

    public AddAccountViewBinder(ItemClickListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return createAddAccountHolder(layoutInflater, viewGroup);
    }

    protected AddAccountViewHolder createAddAccountHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View itemView = layoutInflater.inflate(R.layout.item_add_new_account, viewGroup, false);
        return new AddAccountViewHolder(itemView, listener);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull String item) {
        bindHolder(((AddAccountViewHolder) holder), item);
    }

    /**
     * Left empty, so the String item does not change the row; subclasses can override this hook.
     * onBindViewHolder casts every holder to AddAccountViewHolder, which holds as long as holders
     * come from createAddAccountHolder.
     */
    protected void bindHolder(AddAccountViewHolder holder, String item) {

    }

    public static class AddAccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout addButton;
        ItemClickListener listener;

        AddAccountViewHolder(@NonNull View itemView, ItemClickListener listener) {
            super(itemView);

            addButton = itemView.findViewById(R.id.btn_add_new);
            this.listener = listener;
            // Clicks are wired on the add button only, not on the whole item view.
            addButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is
                // being removed or a layout is pending, so listeners should check the value.
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}

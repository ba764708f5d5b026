package gsdk.impl.account.toutiao;

/** A tap on a list row's delete button: the row's position. */
public interface ItemDeleteListener {
    void onItemDelete(int position);
}

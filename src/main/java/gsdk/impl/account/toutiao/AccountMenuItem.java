package gsdk.impl.account.toutiao;

/** One row of the user center: what it opens (its type) and its title. */
public class AccountMenuItem {
    public int type;
    public CharSequence title;

    public AccountMenuItem(int type, CharSequence title) {
        this.type = type;
        this.title = title;
    }
}

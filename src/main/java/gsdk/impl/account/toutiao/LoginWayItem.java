package gsdk.impl.account.toutiao;

/** One login way of a login screen's row: the user type it logs in as and its shown name. */
public class LoginWayItem {
    public int userType;
    public String name;

    public LoginWayItem(int userType, String name) {
        this.userType = userType;
        this.name = name;
    }

    /** The same way: the same user type. */
    @Override
    public boolean equals(Object o) {
        return o instanceof LoginWayItem && ((LoginWayItem) o).userType == userType;
    }

    @Override
    public int hashCode() {
        return userType;
    }
}

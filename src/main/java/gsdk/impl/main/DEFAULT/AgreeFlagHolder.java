/*
 * Mutable holder for one agreement flag given at construction.
 */
package gsdk.impl.main.DEFAULT;

public class AgreeFlagHolder {
    public boolean agreed;

    public AgreeFlagHolder(Boolean agreed) {
        // The Boolean is unboxed here, so passing null throws NullPointerException.
        this.agreed = agreed;
    }
}

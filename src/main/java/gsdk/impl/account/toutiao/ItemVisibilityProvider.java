/*
 * Declares one method through which an implementer reports an integer code.
 */
package gsdk.impl.account.toutiao;

public interface ItemVisibilityProvider {
    int getCode();
}

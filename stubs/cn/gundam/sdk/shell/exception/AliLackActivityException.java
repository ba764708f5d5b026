/*
 * Stand-in for the UC/Aligames channel SDK's exception (cn.gundam.sdk.shell.exception.AliLackActivityException):
 * thrown when an SDK call that needs an Activity gets none.
 */
package cn.gundam.sdk.shell.exception;

public class AliLackActivityException extends Exception {
    public AliLackActivityException(String message) {
        super(message);
    }
}

/*
 * A single-method callback that hands one int to a listener.
 */
package app.callback;

public interface IntCallback {
    void accept(int i);
}

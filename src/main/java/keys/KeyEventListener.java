/*
 * Has one no-argument callback, onIdle, and no other members.
 */
package keys;

public interface KeyEventListener {
    void onIdle();
}

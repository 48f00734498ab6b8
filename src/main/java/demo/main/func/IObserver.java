/*
 * Receives a string result paired with the function code it belongs to.
 */
package demo.main.func;

public interface IObserver {
    void onChange(String result, int code);
}

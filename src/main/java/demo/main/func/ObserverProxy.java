/*
 * Process-wide fan-out of results: observers are kept in an ordered list, and dispatchResult
 * passes each result and code to every one of them in insertion order.
 */
package demo.main.func;

import java.util.ArrayList;
import java.util.List;

public class ObserverProxy {
    private static ObserverProxy instance = new ObserverProxy();

    public static ObserverProxy getInstance() {
        return instance;
    }

    private List<IObserver> observers = new ArrayList<>();

    public void addObserver(IObserver ob) {
        observers.add(ob);
    }

    public void dispatchResult(String result, int code) {
        for (IObserver ob : observers) {
            ob.onChange(result, code);
        }
    }
}

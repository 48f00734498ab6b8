/*
 * Holds only the display name of a top-level title, set at construction.
 */
package demo.main.bean;

public class FunctionBigTitle {
    public String name;

    public FunctionBigTitle(String name) {
        this.name = name;
    }
}

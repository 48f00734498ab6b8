/*
 * Describes one clickable function entry: a display name, a tip string, a numeric function code
 * that selects the handler, and an optional input string. Instances are built through the static
 * get factories and then changed through setters.
 */
package demo.main.bean;

public class FunctionSubTitle {
    private String name;
    private String enTips;
    private int funcCode;

    /**
     * Free-text value attached to the entry; it is null until setInput is called.
     */
    private String input;

    public static FunctionSubTitle get(String name, String enTips, int funcCode) {
        FunctionSubTitle sub = new FunctionSubTitle();
        sub.name = name;
        sub.enTips = enTips;
        sub.funcCode = funcCode;
        return sub;
    }

    /**
     * Same as the three-argument form, with an empty tip string.
     */
    public static FunctionSubTitle get(String name, int funcCode) {
        return get(name, "", funcCode);
    }

    public String getInput() {
        return input;
    }

    public void setInput(String in) {
        input = in;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFuncCode() {
        return funcCode;
    }

    public void setFuncCode(int funcCode) {
        this.funcCode = funcCode;
    }

    public String getEnTips() {
        return enTips;
    }

    public void setEnTips(String enTips) {
        this.enTips = enTips;
    }
}

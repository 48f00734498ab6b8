package demo.mail.bean;

import java.io.Serializable;

/**
 * A bonus attached to a mail: its icon, name and count.
 */
public class GameTool implements Serializable {
    public int drawableId;
    public String name;
    public int count;

    public GameTool(int drawableId, String name, int count) {
        this.drawableId = drawableId;
        this.name = name;
        this.count = count;
    }
}

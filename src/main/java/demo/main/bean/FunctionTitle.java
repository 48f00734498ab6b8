/*
 * Groups sub-entries under one titled, foldable section with an icon and an optional divider line,
 * assembled through the nested Builder. The Builder writes straight into a single FunctionTitle,
 * so the list and flags it sets are the ones the built object exposes.
 */
package demo.main.bean;

import java.util.ArrayList;
import java.util.List;

public class FunctionTitle {
    public boolean showDivideLine = true;
    List<FunctionSubTitle> functionSubTitles = new ArrayList<>();
    /**
     * Starts folded; setFolded is the only way to change it.
     */
    boolean isFolded = true;
    String name;
    int iconResId;

    public int getIconResId() {
        return iconResId;
    }

    public boolean isFolded() {
        return isFolded;
    }

    public void setFolded(boolean folded) {
        isFolded = folded;
    }

    public List<FunctionSubTitle> getFunctionSubTitles() {
        return functionSubTitles;
    }

    public String getName() {
        return name;
    }

    public static class Builder {
        private FunctionTitle title = new FunctionTitle();

        public Builder name(String name) {
            title.name = name;
            return this;
        }

        public Builder divideLine(boolean showLine) {
            title.showDivideLine = showLine;
            return this;
        }


        public Builder icon(int iconId) {
            title.iconResId = iconId;
            return this;
        }

        public Builder func(FunctionSubTitle subTitle) {
            title.functionSubTitles.add(subTitle);
            return this;
        }

        /**
         * Returns the same instance each time, so builder calls made after build still change a
         * title that was already returned.
         */
        public FunctionTitle build() {
            return title;
        }
    }

}

package flc.ast.bean;

import androidx.annotation.DrawableRes;

/**
 * One crop-ratio choice: its name, icon and whether it is selected.
 */
public class MyCutBean {
    private final String name;
    private final int img;
    private boolean select;

    /**
     * The ratio is not kept: the crop screen picks the box's margins by position.
     */
    public MyCutBean(String name, @DrawableRes int img, float ratio, boolean select) {
        this.name = name;
        this.img = img;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

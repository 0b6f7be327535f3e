/*
 * One entry in the filter row: a name to show, the colour string passed to the editor as the
 * filter, and a selected flag that the filter screen sets on one entry and clears on the rest.
 */
package flc.ast.bean;

/**
 * One filter choice; filterId is the filter's colour as "#RRGGBB".
 */
public class MyVideoFilterBean {
    private final String filterName;
    private final String filterId;
    private boolean select;

    public MyVideoFilterBean(String filterName, String filterId, boolean select) {
        this.filterName = filterName;
        this.filterId = filterId;
        this.select = select;
    }

    public String getFilterName() {
        return filterName;
    }

    public String getFilterId() {
        return filterId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

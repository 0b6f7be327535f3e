package com.stark.picselect.entity;

/**
 * Stand-in for the maker's media-picker entity: one video on the device.
 */
public class SelectMediaEntity {

    private String path;
    /** In ms. */
    private long duration;
    private boolean checked;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

package com.stark.ve.core;

import java.util.List;

import stark.common.basic.media.video.VideoFormat;

/**
 * Stand-in for the maker's video-editor interface. Each operation writes a new file in the app's
 * work folder and answers through the listener.
 */
public interface IVideoEditor {

    /** degrees 90 = a quarter turn left (counter-clockwise), 270 = right, 180 = upside down; mirror flips left-right. */
    void rotate(String path, int degrees, boolean mirror, IEditorListener l);

    void crop(String path, int width, int height, int x, int y, IEditorListener l);

    void convert(String path, VideoFormat format, IEditorListener l);

    /** One mp4 of the clips in order; clips of other sizes are scaled to the first. */
    void splice(List<String> paths, IEditorListener l);

    /** factor 0.5..2 for video and sound, e.g. 2 = twice as fast. */
    void speed(String path, float factor, IEditorListener l);

    /** Each colour channel becomes the lighter of the pixel's and color's ("#RRGGBB"). */
    void filter(String path, String color, IEditorListener l);
}

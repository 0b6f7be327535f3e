package com.stark.ve;

import com.stark.ve.core.IVideoEditor;
import com.stark.ve.core.epeditor.EpVideoEditor;

/**
 * Stand-in for the maker's video-editor library entry point: the editor the screens use.
 */
public class EditorProvider {

    public static IVideoEditor editor = new EpVideoEditor();
}

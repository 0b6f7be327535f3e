/*
 * Resolves data bindings by reflection rather than through a fixed table. The layout id's resource
 * name becomes a class name, the Impl class is tried before the plain one, and its constructor is
 * called with the component and the root view. getLayoutId goes the other way, from a root tag to
 * an R.layout field. The base-adapters mapper is the only dependency.
 */
package gyjf.jsdoo.dsk;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * Maps each layout to its binding in flc.ast.databinding, named after the layout as the
 * data-binding compiler names it (item_home1 -> ItemHome1Binding, or its Impl where there is one),
 * and each root tag layout/name_0 to the layout's id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name = view.getResources().getResourceEntryName(layoutId);
        StringBuilder className = new StringBuilder("flc.ast.databinding.");
        // Each underscore-separated part gets its first letter upper-cased, so activity_home gives
        // ActivityHomeBinding.
        for (String part : name.split("_")) {
            className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        className.append("Binding");
        Class<?> bindingClass;
        try {
            bindingClass = Class.forName(className + "Impl");
        } catch (ClassNotFoundException e) {
            try {
                bindingClass = Class.forName(className.toString());
            } catch (ClassNotFoundException e1) {
                // A layout with no binding class gives null rather than an error.
                return null;
            }
        }
        try {
            // Needs a public (DataBindingComponent, View) constructor. Any reflective failure,
            // including an exception thrown inside that constructor, is rethrown with the layout
            // name.
            return (ViewDataBinding) bindingClass.getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot bind " + name, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views are not mapped.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/")) {
            return 0;
        }
        try {
            // The field name is the text between the seven characters of "layout/" and the last
            // underscore, so "layout/item_home1_0" gives item_home1. An unknown field gives 0.
            return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}

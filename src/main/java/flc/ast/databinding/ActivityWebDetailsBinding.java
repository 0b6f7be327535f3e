/*
 * Declares the binding of the web details screen. Unlike the BaseBinding classes, it does not look
 * views up itself. A subclass passes in the five views and implements setResBean for the one
 * bindable variable, resBean.
 */
package flc.ast.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.bean.StkResBean;

/**
 * Fields named as WebDetailsActivity reads them: myTitle is id myTitleView, container is event1Container,
 * nameText the view tagged binding_1.
 */
public abstract class ActivityWebDetailsBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final AppCompatImageView ivCollection;
    @NonNull
    public final MyTitleView myTitle;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final WebView webView;
    @Bindable
    protected StkResBean resBean;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it; the views are stored as given, with no lookup.
     */
    public ActivityWebDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, AppCompatImageView ivCollection, MyTitleView myTitle, TextView nameText, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivCollection = ivCollection;
        this.myTitle = myTitle;
        this.nameText = nameText;
        this.webView = webView;
    }

    public abstract void setResBean(@Nullable StkResBean resBean);
}

/*
 * Declares the binding of Fragment3's page. A subclass passes every view in, and the constructor
 * keeps nine of them: the event container, seven AppCompatImageView entries and the history
 * RecyclerView. The only bindable variable is clickListener.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;

/**
 * Fields named as Fragment3 reads them: statView is event1Container, historyList is rvVideo, variableSpeedView is
 * tvVideoVariableSpeed, playbackInReverseView is ivVideoPlaybackInReverse, each other xView is ivX.
 * roundImageView2 and textView are not kept.
 */
public abstract class Fragment3Binding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container statView;
    @NonNull
    public final AppCompatImageView formatConversionView;
    @NonNull
    public final AppCompatImageView moreView;
    @NonNull
    public final AppCompatImageView videoCroppingView;
    @NonNull
    public final AppCompatImageView videoEffectsView;
    @NonNull
    public final AppCompatImageView videoMosaicView;
    @NonNull
    public final AppCompatImageView playbackInReverseView;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final AppCompatImageView variableSpeedView;
    /**
     * No setter is declared here, so only a subclass or code in this package can assign
     * clickListener.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Seven parameters share the type AppCompatImageView. A caller that swaps two of them still
     * compiles but binds, for example, the more button into videoCroppingView, so the order must
     * follow this signature exactly.
     */
    public Fragment3Binding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container statView, AppCompatImageView formatConversionView, AppCompatImageView moreView, AppCompatImageView videoCroppingView, AppCompatImageView videoEffectsView, AppCompatImageView videoMosaicView, AppCompatImageView playbackInReverseView, RoundImageView roundImageView2, RecyclerView historyList, TextView textView, AppCompatImageView variableSpeedView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statView = statView;
        this.formatConversionView = formatConversionView;
        this.moreView = moreView;
        this.videoCroppingView = videoCroppingView;
        this.videoEffectsView = videoEffectsView;
        this.videoMosaicView = videoMosaicView;
        this.playbackInReverseView = playbackInReverseView;
        this.historyList = historyList;
        this.variableSpeedView = variableSpeedView;
    }
}

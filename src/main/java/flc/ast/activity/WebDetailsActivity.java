/*
 * Shows a web resource from a StkResBean in a WebView, with a button that adds it to or removes it
 * from the collection kept by CollectHelper. The bean comes from a static field set before launch,
 * and a loading dialog stays open until the page finishes loading.
 */
package flc.ast.activity;

import android.view.View;
import android.webkit.WebView;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityWebDetailsBinding;
import flc.ast.utils.CollectHelper;
import flc.ast.view.MyTitleView;

import gyjf.jsdoo.dsk.R;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StkWebViewUtil;
import stark.common.bean.StkResBean;

public class WebDetailsActivity extends BaseAc<ActivityWebDetailsBinding> {

    /**
     * Must be set before this screen opens; when it is null, initData returns and nothing loads.
     */
    public static StkResBean bean;
    private CollectHelper collection = CollectHelper.getInstance();

    @Override
    public MyTitleView getMyTitle() {
        return mDataBinding.myTitle;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_web_details;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivCollection.setOnClickListener(this);
        mDataBinding.myTitle.setClickIvRightListener(this);
    }

    @Override
    public void initData() {
        if (bean == null) {
            return;
        }
        mDataBinding.setResBean(bean);
        boolean isCollect = collection.isCollect(bean);
        // The filled icon (sc4) marks a collected item and sc3 one that is not collected.
        mDataBinding.ivCollection.setImageResource(isCollect ? R.drawable.aicon_sc4 : R.drawable.aicon_sc3);
        showDialog(getString(R.string.loading));
        // The dialog opened just above closes only in onPageFinished.
        StkWebViewUtil.configWebViewAndLoadUrl(this, mDataBinding.webView, bean.getUrl(), new StkWebViewUtil.AWebViewCallback() {
            @Override
            public void onPageFinished(WebView view, String url) {
                dismissDialog();
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.ivCollection) {
            if (collection.isCollect(bean)) {
                collection.del(bean);
            } else {
                collection.add(bean);
            }
            // The state is read again after the change rather than flipped, so the icon matches
            // what CollectHelper actually holds.
            boolean isCollect = collection.isCollect(bean);
            mDataBinding.ivCollection.setImageResource(isCollect ? R.drawable.aicon_sc4 : R.drawable.aicon_sc3);
        }
    }
}

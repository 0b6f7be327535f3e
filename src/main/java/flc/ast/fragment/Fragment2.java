/*
 * Home page that loads one featured resource from a tag resource list and shows its thumbnail,
 * name and release date. getData asks for a single item; on a successful non-empty reply that item
 * is kept in bean and bound to the banner image and the two text views. Tapping the banner hands
 * bean to WebDetailsActivity through its static field and opens that screen. On resume and on each
 * hidden-state change, the status bar text colour is reset after a 100 ms delay.
 */
package flc.ast.fragment;

import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.JsonUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import flc.ast.activity.WebDetailsActivity;
import flc.ast.databinding.Fragment2Binding;

import gyjf.jsdoo.dsk.R;

import java.util.List;

import stark.common.api.StkResApi;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.bean.StkResBean;

public class Fragment2 extends BaseNoModelFragment<Fragment2Binding> {

    /**
     * Null until a successful, non-empty fetch; it is the value the banner click forwards.
     */
    private StkResBean bean;

    @Override
    public int onCreate() {
        return R.layout.fragment2;
    }

    @Override
    public int getPageType() {
        return 2;
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // createParamMap(1, 1) asks for page 1 holding one item, so list.get(0) is the only entry
        // used.
        StkResApi.getTagResourceList(this, "http://api.example/api/tag/getTagResourceList/6y4hCReFauB", StkResApi.createParamMap(1, 1), new stark.common.base.a() {
            @Override
            public void onResult(boolean success, String msg, @Nullable Object data) {
                List<StkResBean> list = (List<StkResBean>) data;
                if (success) {
                    if (list != null && list.size() != 0) {
                        bean = list.get(0);
                        Glide.with(mContext).load(list.get(0).getThumbUrl()).into(mDataBinding.bannerImage);
                        mDataBinding.nameText.setText(bean.getName());
                        Gson gson = new Gson();
                        // The extra field goes through JsonUtils.formatJson before being parsed as
                        // JSON. releaseDate is then read from it as a string.
                        JsonObject json = gson.fromJson(JsonUtils.formatJson(bean.getExtra()), JsonObject.class);
                        // releaseDate must be present in the extra JSON: JsonObject.get returns
                        // null for a missing key, and getAsString would then throw.
                        mDataBinding.releaseDateText.setText(json.get("releaseDate").getAsString());
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.bannerImage.setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show, since hidden is not checked; Fragment3 sets true the same
        // way, so the page last shown decides the status text style.
        new Handler().postDelayed(() -> StatusBarUtils.setSystemStatusTextColor(false, mActivity), 100);
    }

    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(() -> StatusBarUtils.setSystemStatusTextColor(false, mActivity), 100);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivBannerImage) {
            WebDetailsActivity.bean = bean;
            startActivity(WebDetailsActivity.class);
        }
    }
}

package flc.ast.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.Fragment1;
import flc.ast.fragment.Fragment2;
import flc.ast.fragment.Fragment3;

import gyjf.jsdoo.dsk.R;

/**
 * Launcher: hosts the home, featured and tools pages, switched by the three words of the bottom
 * bar. The pages are added once, each under its index as tag, and only shown or hidden afterwards;
 * when the screen is recreated, the restored pages are taken back and the page shown before stays.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    private final Fragment[] pages = {new Fragment1(), new Fragment2(), new Fragment3()};
    private TextView[] words;

    @Override
    protected int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        words = new TextView[]{mDataBinding.tvHome, mDataBinding.tvFeatured, mDataBinding.tvTools};
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        int shown = 0;
        for (int i = 0; i < pages.length; i++) {
            Fragment restored = manager.findFragmentByTag(String.valueOf(i));
            if (restored == null) {
                transaction.add(R.id.container, pages[i], String.valueOf(i)).hide(pages[i]);
            } else {
                pages[i] = restored;
                shown = restored.isHidden() ? shown : i;
            }
            words[i].setOnClickListener(this);
        }
        transaction.commit();
        select(shown);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onClickCallback(View v) {
        for (int i = 0; i < words.length; i++) {
            if (words[i] == v) {
                select(i);
            }
        }
    }

    private void select(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            boolean selected = i == index;
            words[i].setSelected(selected);
            words[i].setTextColor(selected ? ContextCompat.getColor(this, R.color.theme_blue) : Color.GRAY);
            if (selected) {
                transaction.show(pages[i]);
            } else {
                transaction.hide(pages[i]);
            }
        }
        transaction.commit();
    }
}

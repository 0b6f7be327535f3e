/*
 * Stores collected resources as one Gson-encoded list under a single preferences key. Each call
 * reads and parses that list afresh, and add and del write the whole list back. Entries are
 * matched by url, so two beans with the same url are one entry.
 */
package flc.ast.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import stark.common.bean.StkResBean;

/**
 * The collected resources, kept across runs in the preferences as one JSON list, one entry per url.
 */
public class CollectHelper {
    private static final String KEY = "collect_list";
    private static CollectHelper instance;
    private final Gson gson = new Gson();

    private CollectHelper() {
    }

    public static synchronized CollectHelper getInstance() {
        if (instance == null) {
            instance = new CollectHelper();
        }
        return instance;
    }

    public boolean isCollect(StkResBean bean) {
        return indexOf(getCollectList(), bean) >= 0;
    }

    public void add(StkResBean bean) {
        List<StkResBean> list = getCollectList();
        // Adding a url that is already present does nothing and skips the write.
        if (indexOf(list, bean) < 0) {
            list.add(bean);
            save(list);
        }
    }

    public void del(StkResBean bean) {
        List<StkResBean> list = getCollectList();
        int index = indexOf(list, bean);
        if (index >= 0) {
            list.remove(index);
            save(list);
        }
    }

    /**
     * In the order they were collected.
     */
    public List<StkResBean> getCollectList() {
        // When nothing is stored, the parse yields null and an empty list is returned; changes
        // made to the returned list are not stored.
        List<StkResBean> list = gson.fromJson(SPUtils.getInstance().getString(KEY), new TypeToken<List<StkResBean>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void clear() {
        SPUtils.getInstance().remove(KEY);
    }

    /**
     * Matches by url with TextUtils.equals, which is null-safe, so two beans whose urls are both
     * null count as the same; it returns -1 when none matches.
     */
    private static int indexOf(List<StkResBean> list, StkResBean bean) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getUrl(), bean.getUrl())) {
                return i;
            }
        }
        return -1;
    }

    private void save(List<StkResBean> list) {
        SPUtils.getInstance().put(KEY, gson.toJson(list));
    }
}

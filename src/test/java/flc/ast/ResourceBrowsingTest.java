/*
 * Checks the resource pages against the JSON fixture res_data.json. data(tag) reads a tag's list
 * with its host rewritten to base. Tests compare names held by adapters, the url handed to
 * WebDetailsActivity, collect icons and the CollectHelper store. The store is a shared instance,
 * so it is cleared before each test. The last test checks that a failed or empty answer leaves the
 * lists empty.
 */
package flc.ast;

import static flc.ast.TestSupport.idle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.*;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.*;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;

import flc.ast.activity.*;
import flc.ast.fragment.*;
import flc.ast.utils.CollectHelper;

import gyjf.jsdoo.dsk.R;

import java.io.InputStreamReader;
import java.util.List;
import java.util.stream.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stark.common.bean.StkResBean;

@RunWith(RobolectricTestRunner.class)
public class ResourceBrowsingTest {
    private static final Gson GSON = new Gson();
    /**
     * Cleared in setUp, so items collected in an earlier test cannot change the isCollect results.
     */
    private final CollectHelper store = CollectHelper.getInstance();
    private String base;

    @Before
    public void setUp() throws Exception {
        base = TestSupport.startServer();
        store.clear();
    }

    private List<StkResBean> data(String tag) {
        JsonObject all = GSON.fromJson(new InputStreamReader(getClass().getResourceAsStream("/stark/common/api/res_data.json")), JsonObject.class);
        // The tag's array is serialized back to text, its fixed host prefix is swapped for base so
        // the urls equal those the app receives, and the result is parsed as a list of StkResBean.
        return GSON.fromJson(all.get(tag).toString().replace("http://api.example", base), new TypeToken<List<StkResBean>>() {}.getType());
    }

    private static List<String> names(List<StkResBean> list) {
        return list.stream().map(StkResBean::getName).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private static List<StkResBean> items(View root, int id) {
        // Reads the adapter's own data list; the cast is unchecked because the holder type is
        // unknown here.
        return ((BaseQuickAdapter<StkResBean, ?>) ((RecyclerView) root.findViewById(id)).getAdapter()).getData();
    }

    private static <T extends Fragment> T page(FragmentActivity a, Class<T> cls) {
        // get() throws if no fragment of that class is attached, which fails the test.
        return a.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).map(cls::cast).findFirst().get();
    }

    private static FragmentTab firstTab(HomeActivity home) {
        // Waits up to 5 s for the first tab, a child fragment of Fragment1 tagged f0, to be
        // attached.
        FragmentManager fm = page(home, Fragment1.class).getChildFragmentManager();
        TestSupport.idleUntil(() -> fm.findFragmentByTag("f0") != null, 5000);
        return (FragmentTab) fm.findFragmentByTag("f0");
    }

    private static int icon(ImageView v) {
        // Icons are compared by the resource id the drawable was built from.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static void opened(Activity a, String url) {
        assertEquals(WebDetailsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The opened resource is read from the static WebDetailsActivity.bean; detailsCollect sets
        // that field itself before launching.
        assertEquals(url, WebDetailsActivity.bean.getUrl());
    }

    /** Job 1: featured shows the first resource and opens its details. */
    @Test
    public void featuredPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tvFeatured).performClick();
        idle();
        View root = page(home, Fragment2.class).getView();
        StkResBean first = data("6y4hCReFauB").get(0);
        TextView name = root.findViewById(R.id.tvName);
        TestSupport.idleUntil(() -> first.getName().equals(name.getText().toString()), 10000);
        assertEquals(GSON.fromJson(first.getExtra(), JsonObject.class).get("releaseDate").getAsString(),
                ((TextView) root.findViewById(R.id.tvReleaseDate)).getText().toString());
        root.findViewById(R.id.ivBannerImage).performClick();
        opened(home, first.getUrl());
    }

    /** Job 2 and url matching: the collect icon toggles the stored state. */
    @Test
    public void detailsCollect() {
        StkResBean bean = WebDetailsActivity.bean = data("fK2bWr8Nn3Q").get(1);
        WebDetailsActivity a = Robolectric.buildActivity(WebDetailsActivity.class).setup().get();
        idle();
        assertTrue(TestSupport.texts(a.findViewById(android.R.id.content)).contains(bean.getName()));
        assertEquals(bean.getUrl(), shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        ImageView iv = a.findViewById(R.id.ivCollection);
        assertEquals(R.drawable.aicon_sc3, icon(iv));
        // A separate parse gives a new object. isCollect(again) therefore shows that the store
        // matches equal content, not the same instance.
        StkResBean again = data("fK2bWr8Nn3Q").get(1);
        iv.performClick();
        // sc3 marks not collected and sc4 collected on the details screen.
        assertEquals(R.drawable.aicon_sc4, icon(iv));
        assertTrue(store.isCollect(again));
        iv.performClick();
        assertEquals(R.drawable.aicon_sc3, icon(iv));
        assertFalse(store.isCollect(again));
    }

    /** Job 3: the first tab shows 12 resources in 3 columns; a tap opens one. */
    @Test
    public void tagGrid() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView rv = firstTab(home).getView().findViewById(R.id.recyclerView);
        // Waits until the third cell is bound, so it can be tapped.
        TestSupport.idleUntil(() -> rv.findViewHolderForAdapterPosition(2) != null, 10000);
        // Only the first 12 of the tag's resources are expected in the grid.
        List<StkResBean> expected = data("tA4dZt6Pp5S").subList(0, 12);
        assertEquals(names(expected), names(items(rv, R.id.recyclerView)));
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        opened(home, expected.get(2).getUrl());
    }

    /** Job 4: lists and banner hold their tags' resources; list-1 collect flips. */
    @Test
    public void homePage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = page(home, Fragment1.class).getView();
        RecyclerView rv1 = root.findViewById(R.id.rvHome1);
        // The product is positive only when both lists are non-empty.
        TestSupport.idleUntil(() -> items(root, R.id.rvHome3).size() * items(root, R.id.rvHome2).size() > 0
                && rv1.findViewHolderForAdapterPosition(0) != null, 10000);
        String[] tags = {"hT1aXq9Lm2P", "fK2bWr8Nn3Q", "tV3cYs7Oo4R"};
        int[] ids = {R.id.rvHome1, R.id.rvHome2, R.id.rvHome3};
        for (int i = 0; i < 3; i++) {
            assertEquals(names(data(tags[i])), names(items(root, ids[i])));
        }
        com.youth.banner.adapter.BannerAdapter<?, ?> ba = ((Banner<?, ?>) root.findViewById(R.id.banner)).getAdapter();
        // getRealCount leaves out the banner's looping copies; the banner must hold rvHome1's tag
        // in the same order.
        assertEquals(names(data(tags[0])), IntStream.range(0, ba.getRealCount()).mapToObj(i -> ((StkResBean) ba.getData(i)).getName()).collect(Collectors.toList()));
        StkResBean first = items(root, R.id.rvHome1).get(0);
        // On rvHome1 the first tap collects (sc1, stored) and the second uncollects (sc2,
        // removed).
        for (int expected : new int[]{R.drawable.aicon_sc1, R.drawable.aicon_sc2}) {
            rv1.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivCollection).performClick();
            // Waits because the row may be rebound and animated after the tap before its icon can
            // be read.
            TestSupport.idleUntil(() -> rv1.findViewHolderForAdapterPosition(0) != null && !rv1.isAnimating(), 5000);
            assertEquals(expected, icon(rv1.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivCollection)));
            assertEquals(expected == R.drawable.aicon_sc1, store.isCollect(first));
        }
    }

    /** Job 5: favourites list what was collected; delete-all empties them. */
    @Test
    public void favourites() {
        List<StkResBean> beans = data("tB5eAu5Qq6T");
        // Collected in fixture order, which the favourites list must keep.
        beans.forEach(store::add);
        CollectionActivity a = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        View root = a.findViewById(android.R.id.content);
        assertEquals(names(beans), names(items(root, R.id.recyclerView)));
        a.findViewById(R.id.ivRight).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAllDelete).performClick();
        idle();
        assertTrue(items(root, R.id.recyclerView).isEmpty());
        assertTrue(store.getCollectList().isEmpty());
    }

    /** An unreachable api or a tag with no data leaves the pages empty. */
    @Test
    public void failedOrEmptyAnswerKeepsPage() throws Exception {
        // The api base lives in the stk.api system property and is restored in finally, so later
        // tests reach base again.
        String api = System.getProperty("stk.api");
        try {
            // Port 1 on loopback refuses the connection, so the home pages' requests fail.
            System.setProperty("stk.api", "http://127.0.0.1:1");
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            FragmentTab tab = firstTab(home);
            // Restored before the extra tab is added, so that tab's request is answered but its
            // tag has no data.
            System.setProperty("stk.api", api);
            home.getSupportFragmentManager().beginTransaction().add(R.id.container, FragmentTab.newInstance("noSuchTag"), "empty").commitNow();
            // The sleep gives background requests real time to finish, then idle runs their
            // callbacks on the main looper.
            Thread.sleep(1000);
            idle();
            // A failed request must leave the featured name blank.
            assertEquals("", ((TextView) page(home, Fragment2.class).getView().findViewById(R.id.tvName)).getText().toString());
            assertTrue(items(tab.getView(), R.id.recyclerView).isEmpty());
            assertTrue(items(home.getSupportFragmentManager().findFragmentByTag("empty").getView(), R.id.recyclerView).isEmpty());
        } finally {
            System.setProperty("stk.api", api);
        }
    }
}

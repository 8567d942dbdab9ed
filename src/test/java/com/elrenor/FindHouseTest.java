/*
 * Drives the tenant's house-finding screens under Robolectric against a stubbed backend. Each test
 * starts a fresh process and backend, opens the tenant home, then steps through screens by tapping
 * views or list rows found by id name, following each started activity through the shared Screens
 * helper. Search and filter results are read back by building every adapter row and joining its
 * texts, keeping only rows that show a monthly rent. The tests cover keyword search with its
 * suggestions and history, the multi-level area and subway filters with rent, room, type and sort
 * menus and paging, and the map's markers with their house lists.
 */
package com.elrenor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrenor.activity.R;
import com.elrenor.home.activity.AmapActivity;
import com.elrenor.home.activity.ClientAty;
import com.elrenor.home.activity.HomeDetailActivity;
import com.elrenor.home.activity.MyAty;
import com.elrenor.home.activity.SearchActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Finding a house from the tenant home: keyword search, the filtered list, the map. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FindHouseTest {

    /**
     * Tracks the chain of opened activities; it is created per test in setUp and closed in
     * tearDown.
     */
    private AppHost.Screens screens;

    @Before
    public void setUp() throws Exception {
        // Each test begins with a fresh process and backend, then the tenant home as its first
        // screen.
        AppHost.newProcess();
        AppHost.backend();
        screens = new AppHost.Screens(Robolectric.buildActivity(ClientAty.class).setup());
    }

    @After
    public void tearDown() {
        screens.closeAll();
    }

    /**
     * Clicks the view with that id name and returns the activity the click started, as Screens
     * follows it.
     */
    private Activity tap(String idName) throws Exception {
        screens.find(idName).performClick();
        return screens.follow();
    }

    /**
     * Same as tap, but for row n of the list with that id name.
     */
    private Activity row(String idName, int n) throws Exception {
        screens.row(idName, n);
        return screens.follow();
    }

    /** The texts of each row the list or grid shows, one string per row. */
    private static List<String> rows(AdapterView<?> list) {
        List<String> rows = new ArrayList<>();
        // Rows come from the adapter, not from child views, so rows scrolled out of sight count
        // too, and a null adapter yields an empty list. Passing null as the convert view builds a
        // fresh view for each row.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(String.join(" ", AppHost.texts(list.getAdapter().getView(i, null, (ViewGroup) list))));
        }
        return rows;
    }

    /** The house rows of MyAty's list, once a search has answered and the toast says so. */
    private List<String> housesAfter(Runnable action) {
        // Cleared first so the wait below only ends on a toast raised by this action.
        ShadowToast.reset();
        action.run();
        screens.follow();
        // The PullToRefreshListView wraps the real ListView, which getRefreshableView returns.
        ListView list = ((PullToRefreshListView) screens.current().findViewById(R.id.pull_refresh_list)).getRefreshableView();
        AppHost.waitFor(8000, () -> ShadowToast.getLatestToast() != null);
        // A condition that never holds turns this wait into a plain pause, giving the list time to
        // take the answered rows.
        AppHost.waitFor(300, () -> false);
        List<String> houses = new ArrayList<>();
        for (String row : rows(list)) {
            // Only rows carrying the monthly-rent unit are houses; any other rows the adapter
            // holds are dropped.
            if (row.contains("元/月")) {
                houses.add(row);
            }
        }
        return houses;
    }

    /** How many rows the shown list with that id name has. */
    private int count(String idName) {
        View list = screens.find(idName);
        // Zero for a missing, non-list or hidden view, so waiting on a count also waits for that
        // popup level to appear.
        return list instanceof ListView && list.isShown() ? ((ListView) list).getCount() : 0;
    }

    /**
     * Opens the menu behind a tab, then picks row n of its list.
     */
    private void filter(String tab, String list, int n) {
        screens.find(tab).performClick();
        screens.row(list, n);
    }

    @Test
    public void aTypedKeywordShowsSuggestionsAndTheChoiceOpensItsHousesAndStaysInTheHistory() throws Exception {
        Activity search = tap("search_box");
        assertTrue(search instanceof SearchActivity);
        ViewGroup hot = (ViewGroup) search.findViewById(R.id.search_flowlayout);
        assertTrue(AppHost.waitFor(8000, () -> hot.getChildCount() > 0));
        // The hot areas come ordered by house count, so the first tag is the busiest area.
        assertEquals("the area with most houses first", "望京", ((TextView) hot.getChildAt(0)).getText().toString());

        TextView field = (TextView) search.findViewById(R.id.my_search_edit);
        field.requestFocus();
        // Typing part of a community name asks for suggestions; the single expected row joins the
        // community with its area.
        field.setText("西园");
        ListView suggestions = (ListView) search.findViewById(R.id.search_lv);
        assertTrue(AppHost.waitFor(8000, () -> suggestions.getCount() > 0));
        assertEquals("[望京西园 望京]", rows(suggestions).toString());

        // Picking the suggestion leads to MyAty; housesAfter waits for its toast before reading
        // the rows.
        List<String> houses = housesAfter(() -> screens.row("search_lv", 0));
        assertTrue(screens.follow() instanceof MyAty);
        assertEquals("its whole flats", 4, houses.size());
        for (String house : houses) {
            assertTrue(house, house.startsWith("望京西园"));
        }

        // Back on the home, the search page reopens with the chosen community as its only history
        // row, beside its delete label.
        screens.back();
        Activity again = tap("search_box");
        assertEquals("[望京西园 删除]", rows((ListView) again.findViewById(R.id.searchHistory)).toString());
        // A hot area searches its business area.
        houses = housesAfter(() -> screens.row("search_flowlayout", 0));
        assertEquals(7, houses.size());
    }

    @Test
    public void theListFiltersByAreaLineRentRoomsTypeAndSortAndPagesOnAPullUp() throws Exception {
        List<String> houses = housesAfter(() -> screens.find("find_zan").performClick());
        assertTrue(screens.follow() instanceof MyAty);
        // The first page holds 15 of the 16 whole flats; the pull-up below must bring in the 16th.
        assertEquals("one page of the 16 whole flats", 15, houses.size());
        ListView list = ((PullToRefreshListView) screens.find("pull_refresh_list")).getRefreshableView();
        // Scrolling to the last row first lets the drag from y 300 up to y 60 act as a pull-up
        // that loads the next page.
        list.setSelection(list.getCount() - 1);
        AppHost.waitFor(200, () -> false);
        AppHost.drag(screens.find("pull_refresh_list"), 300, 60);
        assertTrue(AppHost.waitFor(8000, () -> rows(list).stream().filter(r -> r.contains("元/月")).count() == 16));

        // 商圈 › 朝阳区 › 望京, then 地铁 › 14号线 › 望京 station.
        houses = housesAfter(() -> {
            // Each level's rows load asynchronously, so the test waits for a level before picking
            // from it; the third level must show exactly two rows.
            filter("home_count", "popupwindow_lv1", 1);
            AppHost.waitFor(8000, () -> rows((ListView) screens.find("popupwindow_lv2")).contains("朝阳区"));
            screens.row("popupwindow_lv2", 1);
            AppHost.waitFor(8000, () -> count("popupwindow_lv3") == 2);
            screens.row("popupwindow_lv3", 1);
        });
        assertEquals(7, houses.size());
        houses = housesAfter(() -> {
            // The menu opens on 商圈 again and asks for its counties; 地铁 is chosen once they came.
            screens.find("home_count").performClick();
            AppHost.waitFor(8000, () -> rows((ListView) screens.find("popupwindow_lv2")).contains("朝阳区"));
            screens.row("popupwindow_lv1", 2);
            AppHost.waitFor(8000, () -> rows((ListView) screens.find("popupwindow_lv2")).contains("14号线"));
            screens.row("popupwindow_lv2", 0);
            AppHost.waitFor(8000, () -> count("popupwindow_lv3") == 4);
            screens.row("popupwindow_lv3", 2);
        });
        // Sorting the community names makes the check independent of list order: three rows in one
        // community and two in the other.
        assertEquals("[望京花园, 望京花园, 望京花园, 望京西园, 望京西园]", communities(houses).toString());

        // Rent row 3 leaves one house at 4300; row 0 of the same menu clears the filter before the
        // next is set, and that reset's rows are not checked.
        houses = housesAfter(() -> filter("home_sequence_layout", "home_popuptop_lv", 3));
        assertEquals("4000 to 6000 a month", 1, houses.size());
        assertTrue(houses.get(0), houses.get(0).contains("4300元/月 1室1厅"));
        houses = housesAfter(() -> filter("home_sequence_layout", "home_popuptop_lv", 0));
        houses = housesAfter(() -> filter("home_filter_right_layout", "home_popuptop_lv", 4));
        assertEquals("four rooms or more", 1, houses.size());
        assertTrue(houses.get(0), houses.get(0).contains("12500元/月 4室2厅"));
        houses = housesAfter(() -> filter("home_filter_right_layout", "home_popuptop_lv", 0));
        // Sort row 1 orders by rent, highest first, so the five station houses come back from
        // 12500 down to 3900.
        houses = housesAfter(() -> filter("ll_myview_rank", "home_popuptop_lv", 1));
        assertEquals("rent from high to low", "[12500, 6800, 6200, 4300, 3900]", rents(houses).toString());

        houses = housesAfter(() -> filter("home_search_layout", "home_popuptop_lv", 2));
        assertTrue("no shared flat at that station", houses.isEmpty());
        // An empty result shows the goto_sub view in place of rows.
        assertEquals(View.VISIBLE, screens.find("goto_sub").getVisibility());
        assertTrue(screens.find("goto_sub").isShown());
    }

    private static List<String> communities(List<String> houses) {
        List<String> names = new ArrayList<>();
        for (String house : houses) {
            // The first space-separated token is the community name, since house rows start with
            // it.
            names.add(house.split(" ")[0]);
        }
        names.sort(null);
        return names;
    }

    private static List<String> rents(List<String> houses) {
        List<String> rents = new ArrayList<>();
        for (String house : houses) {
            // The greedy prefix makes the capture the last number followed by the rent unit, e.g.
            // "望京西园 4300元/月 1室1厅" gives "4300"; a row without that pattern is returned unchanged.
            rents.add(house.replaceAll(".* (\\d+)元/月.*", "$1"));
        }
        return rents;
    }

    /** A finger dragging on the view from y to y. */
    @Test
    public void theMapMarksTheCommunitiesNearTheUserAndAMarkerListsItsHouses() throws Exception {
        // The device is placed so two communities fall within range and a third does not.
        AppHost.deviceAt(39.9985, 116.4725);
        Activity map = tap("find_map");
        assertTrue(map instanceof AmapActivity);
        TextView state = (TextView) map.findViewById(R.id.amap_state);
        assertTrue(AppHost.waitFor(8000, () -> state.getText().toString().equals("附近共8套房源")));
        List<String> marked = new ArrayList<>();
        // Titles of the map's on-screen markers, sorted so the check ignores their order; the
        // user's own position marker is among them.
        for (com.amap.api.maps2d.model.Marker marker : ((com.amap.api.maps2d.MapView) map.findViewById(R.id.amap_map)).getMap().getMapScreenMarkers()) {
            marked.add(marker.getTitle());
        }
        marked.sort(null);
        assertEquals("知春里 is across the city", "[我的位置, 望京花园, 望京西园]", marked.toString());

        // Tapping a community's marker switches the state line to its count and fills the house
        // list with its three houses.
        screens.tapMarker("amap_map", "望京花园");
        assertTrue(AppHost.waitFor(8000, () -> state.getText().toString().equals("望京花园共3套房源")));
        assertEquals(3, ((ListView) map.findViewById(R.id.amap_house_list)).getCount());
        Activity detail = row("amap_house_list", 0);
        assertTrue(detail instanceof HomeDetailActivity);
        // The first row of that list carries house id 9007 to the detail screen.
        assertEquals("9007", detail.getIntent().getStringExtra("house_id"));
        // Going back must leave the detail screen.
        assertFalse(screens.back() instanceof HomeDetailActivity);
    }
}

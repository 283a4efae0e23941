package com.live.work.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.live.work.beauty.dialogs.InstagramDialogFragment;
import com.live.work.beauty.guides.BeautyGuides;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;

public class TabPagesTest extends AppTest {

    /**
     * The background colour expected on the selected header.
     */
    private static final int WHITE = 0xFFFFFFFF;

    /**
     * Lets queued work run after switching, so the tab's activity is started before it is fetched.
     */
    private static TabActivity showTab(FragmentEnvironmentTabs main, int index) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(index);
        idle();
        return currentTab(main);
    }

    /**
     * Assumes the header background is a ColorDrawable; any other drawable type makes the cast
     * throw ClassCastException.
     */
    private static int background(TabActivity tab, int id) {
        return ((ColorDrawable) tab.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void headersSwitchPagesHighlightAndToggleTheButton() {
        FragmentEnvironmentTabs main = startMainScreen();
        TabActivity tab = currentTab(main);
        ViewPager pager = tab.findViewById(R.id.pager);
        View fab = main.findViewById(R.id.fab);
        // Tab 0 has three pages. The clicks below map the lessons header to page 0, the photo
        // gallery to page 1 and care to page 2.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Hair care", ((TextView) tab.findViewById(R.id.tvCareofoneself)).getText().toString());

        // Each header click moves the pager and whitens that header. The vPressed markers swap to
        // show which header is pressed.
        tab.findViewById(R.id.llPhotogallery).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(WHITE, background(tab, R.id.llPhotogallery));
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.vPressed1).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.vPressed2).getVisibility());

        tab.findViewById(R.id.llCareofoneself).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(WHITE, background(tab, R.id.llCareofoneself));
        // The floating button is hidden on the care page and visible again on the lessons page.
        assertEquals(View.GONE, fab.getVisibility());

        tab.findViewById(R.id.lllessonsStepByStep).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(WHITE, background(tab, R.id.lllessonsStepByStep));
        assertEquals(View.VISIBLE, fab.getVisibility());

        // Back on a tab goes through the main screen, which shows an InstagramDialogFragment
        // instead of leaving at once.
        tab.onBackPressed();
        idle();
        assertTrue(shownDialog(main) instanceof InstagramDialogFragment);
    }

    @Test
    public void pageCountDependsOnTabAndCareApp() {
        FragmentEnvironmentTabs main = startMainScreen();
        // Tab 1 keeps three pages with "Hand care" in its header. Tabs 2 and 3 have only two pages
        // and hide the care header.
        assertEquals(3, pageCount(showTab(main, 1)));
        assertEquals("Hand care", ((TextView) currentTab(main).findViewById(R.id.tvCareofoneself)).getText().toString());
        for (int index = 2; index < 4; index++) {
            TabActivity tab = showTab(main, index);
            assertEquals(2, pageCount(tab));
            assertEquals(View.GONE, tab.findViewById(R.id.llCareofoneself).getVisibility());
        }

        // Once the care package is installed, a TabActivity built fresh with extra "tab" 1 shows
        // two pages and hides the care header. A new activity is needed because the existing tabs
        // were set up before the install.
        shadowOf(main.getPackageManager()).installPackage(packageInfo("com.live.work.careofself"));
        TabActivity hair = Robolectric.buildActivity(TabActivity.class,
                new Intent().putExtra("tab", 1)).setup().get();
        assertEquals(2, pageCount(hair));
        assertEquals(View.GONE, hair.findViewById(R.id.llCareofoneself).getVisibility());
    }

    private static int pageCount(TabActivity tab) {
        return ((ViewPager) tab.findViewById(R.id.pager)).getAdapter().getCount();
    }

    @Test
    public void lessonsListNewGuidesFirstWithRoundPhotoAndOpenTheGuide() throws Exception {
        FragmentEnvironmentTabs main = startMainScreen();
        TabActivity tab = showTab(main, 1);
        ListView lv = tab.findViewById(R.id.lv);
        ListAdapter lessons = lv.getAdapter();
        // The list has one row per manicure guide. Row 0 is new, so it shows the badge instead of
        // a lesson number. Row 1 is numbered "Lesson 1" and shows that guide's English name.
        assertEquals(BeautyGuides.manicureGuides.size(), lessons.getCount());

        View first = lessons.getView(0, null, lv);
        assertEquals(View.VISIBLE, first.findViewById(R.id.imageViewNew).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.textLesson).getVisibility());
        View second = lessons.getView(1, null, lv);
        assertEquals(View.GONE, second.findViewById(R.id.imageViewNew).getVisibility());
        assertEquals("Lesson 1", ((TextView) second.findViewById(R.id.textLesson)).getText().toString());
        assertEquals(BeautyGuides.manicureGuides.get(1).get("name_en"),
                ((TextView) second.findViewById(R.id.textHint)).getText().toString());
        // image_w is truncated to int before doubling, so a dimension of 40.5px gives an expected
        // width of 80.
        int diameter = 2 * (int) tab.getResources().getDimension(R.dimen.image_w);
        assertEquals(diameter, waitForImage((ImageView) second.findViewById(R.id.imageView)).getWidth());

        // A row click starts ShowHtmlActivity and passes that guide's fileName.
        second.performClick();
        Intent guide = nextStarted();
        assertEquals(ShowHtmlActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(BeautyGuides.manicureGuides.get(1).get("fileName"), guide.getStringExtra("fileName"));
    }

    @Test
    public void picturesShowFourARowAndOpenTheViewer() throws Exception {
        FragmentEnvironmentTabs main = startMainScreen();
        TabActivity tab = currentTab(main);
        ListView grid = tab.findViewById(R.id.listTemplates);
        // Five pictures make two rows. The last row's iv_one slot holds no picture and gets no
        // click listener.
        assertEquals(2, grid.getAdapter().getCount());
        View lastRow = grid.getAdapter().getView(1, null, grid);
        assertFalse(lastRow.findViewById(R.id.iv_one).hasOnClickListeners());
        View row = grid.getAdapter().getView(0, null, grid);
        ImageView third = row.findViewById(R.id.iv_two);
        int diameter = 2 * (int) tab.getResources().getDimension(R.dimen.image_w);
        assertEquals(diameter, waitForImage(third).getHeight());

        // iv_two of row 0 is position 2. Clicking it opens ShowPageActivity with that position and
        // all 5 drawables as resource id strings. Entry 2 resolves to a resource named with
        // "hairstyle".
        third.performClick();
        Intent viewer = nextStarted();
        assertEquals(ShowPageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(2, viewer.getIntExtra("position", -1));
        ArrayList<String> drawables = viewer.getStringArrayListExtra("drawables");
        assertEquals(5, drawables.size());
        assertTrue(tab.getResources().getResourceEntryName(Integer.parseInt(drawables.get(2))).startsWith("hairstyle"));

        // The last row, one picture, in the recycled first row: its other slots are left empty.
        grid.getAdapter().getView(1, row, grid);
        // When row 0's views are recycled for the one-picture row, the unused slots must lose both
        // the drawable and the listener. Otherwise they would show row 0's picture and open it.
        assertNull(third.getDrawable());
        assertFalse(third.hasOnClickListeners());
    }

    /** A store app that answers market:// links, so that the fallbacks can be told apart. */
    private static void installStore() {
        // Registers a store activity for ACTION_VIEW with DEFAULT category and the market scheme,
        // then turns on checkActivities. From then on, starting an Intent that nothing resolves
        // throws instead of being recorded.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.Store");
        pm.addActivityIfNotPresent(store);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        pm.addIntentFilterForActivity(store, filter);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void careButtonOpensTheCareAppElseItsStorePage() {
        FragmentEnvironmentTabs main = startMainScreen();
        TabActivity tab = currentTab(main);
        tab.findViewById(R.id.llCareofoneself).performClick();
        idle();
        View install = tab.findViewById(R.id.btnInstall);
        // Before installStore, activity checks are off, so the care app's start action is simply
        // recorded. Afterwards nothing answers that action, so the start fails and the same button
        // falls back to the market link.
        install.performClick();
        assertEquals("com.live.work.careofself.startapp", nextStarted().getAction());

        installStore();
        install.performClick();
        assertEquals("market://details?id=com.live.work.careofself", nextStarted().getDataString());
    }

    @Test
    public void iqTestButtonOpensItsStorePage() {
        // The fragment is added with commitNow so its views exist before the click. The click
        // queues the market link and logs an "Analytics" line naming BeautyIqTest.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, IqTestFragment.newInstance(4)).commitNow();
        host.findViewById(R.id.btnInstall).performClick();
        assertEquals("market://details?id=com.live.work.beauty.iqtest", nextStarted().getDataString());
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("BeautyIqTest"));
    }

    @Test
    public void outfitListShowsTheGuidesAndBackLeavesThroughTheMainScreen() {
        FragmentEnvironmentTabs main = startMainScreen();
        // The outfit list is built directly, with one row per outfit guide. Row 0 is numbered
        // "Lesson 1". Back goes through the main screen, which shows the Instagram dialog.
        TabStarsActivity stars = Robolectric.buildActivity(TabStarsActivity.class).setup().get();
        ListView lv = stars.findViewById(R.id.lv);
        assertEquals(BeautyGuides.outfitGuides.size(), lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("Lesson 1", ((TextView) row.findViewById(R.id.textLesson)).getText().toString());
        assertEquals("Fashion Math: The secrets to dressing well",
                ((TextView) row.findViewById(R.id.textHint)).getText().toString());

        stars.onBackPressed();
        idle();
        assertTrue(shownDialog(main) instanceof InstagramDialogFragment);
    }
}

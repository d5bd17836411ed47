/*
 * Robolectric tests that sign a user in, build the event-list screen and check its two lists and
 * header date. They also cover sign-out from the list and from the profile tab, and how the list
 * reacts to a refused session, an unreachable server and an older app version. Finally they check
 * what tapping the first event stores and which Dashboard tabs each role gets. The helpers chain:
 * eventList signs in and waits for rows, open taps the first row and builds the Dashboard from the
 * intent that tap started, and assertTabs checks the pager against an expected page order.
 */
package com.selvevex.hootie;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selvevex.hootie.activity.Dashboard;
import com.selvevex.hootie.activity.EventListActivity;
import com.selvevex.hootie.activity.Login;
import com.selvevex.hootie.error.AuthenticationError;
import com.selvevex.hootie.fragment.Agenda;
import com.selvevex.hootie.fragment.Chatlist;
import com.selvevex.hootie.fragment.Leaderboardleads;
import com.selvevex.hootie.fragment.MoreFrag;
import com.selvevex.hootie.fragment.Scancode;
import com.selvevex.hootie.fragment.Userprofile;
import com.selvevex.hootie.network.WebManager;
import com.selvevex.hootie.stubs.ApiStub;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppPreferenceUtils;
import com.selvevex.hootie.utils.Utills;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J2-J4: the event list, sign-out and opening an event. */
@RunWith(RobolectricTestRunner.class)
public class EventListTest {

    /**
     * JUnit runs this before every test in the class, so each test starts right after
     * Stubs.freshApi instead of from whatever state an earlier test left.
     */
    @Before
    public void setUp() {
        Stubs.freshApi();
    }

    /**
     * Signs in, then takes the list through its whole create, start and resume cycle with setup().
     * It returns only once both the user's events list and the upcoming list have at least one
     * child view. The rows arrive after setup returns, so reading them earlier would find empty
     * RecyclerViews.
     */
    private static EventListActivity eventList(String email, String password) {
        Stubs.signIn(email, password);
        EventListActivity list = Robolectric.buildActivity(EventListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        RecyclerView upcoming = list.findViewById(R.id.reguler_recyclerView);
        Stubs.waitFor(() -> rows.getChildCount() > 0 && upcoming.getChildCount() > 0);
        return list;
    }

    /**
     * Reads the name text of the i-th attached child view, which is the i-th row only while
     * nothing is scrolled. An index with no child gives null and a NullPointerException.
     */
    private static String name(RecyclerView rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * Taps the first row of the user's event list and builds the Dashboard from the very intent
     * that tap started, so the Dashboard gets the same extras a real tap passes.
     */
    private static Dashboard open(EventListActivity list) {
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        return Robolectric.buildActivity(Dashboard.class, Stubs.nextStarted(list)).setup().get();
    }

    /**
     * Idles the main looper first so the sign-out's posted work has run. Then the next started
     * activity must be Login and the stored logged-in flag must be false. getNextStartedActivity
     * takes the intent off the queue, so a later call on the same activity sees the next one.
     */
    private static void assertSignedOutTo(android.app.Activity from) {
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(Login.class.getName(), next.getComponent().getClassName());
        assertFalse(AppPreferenceUtils.isUserLoggedIn(from));
    }

    @Test
    public void logoutFromEventListAndProfileTabReturnsToSignIn() {
        EventListActivity list = eventList(Stubs.EXHIBITOR, Stubs.EXHIBITOR_PASSWORD);
        list.findViewById(R.id.logout).performClick();
        assertSignedOutTo(list);

        // Turns the flag the sign-out cleared back on, so the second half of the test starts
        // signed in while it reuses the same list screen.
        AppPreferenceUtils.setUserLoggedIn(list, true);
        Dashboard dashboard = open(list);
        // Userprofile is found by type among the Dashboard's attached fragments. If none is
        // attached, nothing is clicked and only assertSignedOutTo fails.
        for (Fragment f : dashboard.getSupportFragmentManager().getFragments()) {
            if (f instanceof Userprofile) {
                f.getView().findViewById(R.id.logout).performClick();
            }
        }
        assertSignedOutTo(dashboard);
    }

    @Test
    public void listsUsersEventsUpcomingEventsAndToday() {
        EventListActivity list = eventList(Stubs.EXHIBITOR, Stubs.EXHIBITOR_PASSWORD);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The user's list must hold exactly two events, and the first laid-out row must show the
        // first event's name.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("City Expo", name(rows, 0));
        // rows are known by their event's id
        assertEquals("Harbour Summit", Stubs.text(rows.findViewHolderForItemId(2).itemView, R.id.tv_name));
        RecyclerView upcoming = list.findViewById(R.id.reguler_recyclerView);
        // The wrapper around the upcoming section must be visible, not only its RecyclerView
        // filled.
        assertEquals(View.VISIBLE, list.findViewById(R.id.regular_layout).getVisibility());
        assertEquals(2, upcoming.getAdapter().getItemCount());
        assertEquals("Exhibitors Dinner", name(upcoming, 0));
        // Looked up by stable item id 102 rather than by position, just as the event row above is
        // found by id 2.
        assertEquals("Networking Breakfast", Stubs.text(upcoming.findViewHolderForItemId(102).itemView, R.id.tv_name));
        // The header date is compared with the app's own formatter applied to the current time, so
        // the expected text follows the day the test runs.
        assertEquals(Utills.getDateEEMMDD(System.currentTimeMillis()),
                ((TextView) list.findViewById(R.id.tv_date)).getText().toString());

        // Signing out returns to Login. The second eventList call then signs in as the proctor
        // within the same test, and the proctor's first row must show the same event name.
        list.findViewById(R.id.logout).performClick();
        rows = eventList(Stubs.PROCTOR, Stubs.PROCTOR_PASSWORD).findViewById(R.id.recyclerView);
        assertEquals("City Expo", name(rows, 0));
    }

    @Test
    public void errorStatusShowsToastAndOldVersionTheUpdatePrompt() {
        // signIn returns the Login activity, which is used here only as a Context for preferences,
        // string resources and the base URL.
        Login login = Stubs.signIn(Stubs.EXHIBITOR, Stubs.EXHIBITOR_PASSWORD);
        // With the stored session id replaced by "expired", the later list requests are refused
        // and the AuthenticationError message is toasted.
        AppPreferenceUtils.setSId(login, "expired");
        // A list still loading when the screen closes shows nothing of its answer.
        Robolectric.buildActivity(EventListActivity.class).create().destroy();
        // The toast count is taken before idling, so any toast from the destroyed screen would
        // show up as a rise.
        int shown = ShadowToast.shownToastCount();
        // Gives the destroyed screen's request 500 ms of idle time to answer; the toast count must
        // stay the same.
        Stubs.idleFor(500);
        assertEquals(shown, ShadowToast.shownToastCount());
        // A live screen this time: setup() runs the full lifecycle and both requests go out with
        // the "expired" session id.
        Robolectric.buildActivity(EventListActivity.class).setup();
        // both lists are refused, and the offline toast below must come after both
        Stubs.waitFor(() -> ShadowToast.shownToastCount() == shown + 2);
        // Comparing with a fresh AuthenticationError ties the expected text to that class rather
        // than to a copied string.
        assertEquals(new AuthenticationError().getMessage(), ShadowToast.getTextOfLatestToast());

        // Read from string resources before the base URL changes, so the expected text follows the
        // app's own wording.
        String offline = login.getString(R.string.internet_error);
        // Points the client at a loopback address where the test expects no answer, so the request
        // fails and the offline string is toasted. The finally block restores
        // AppConstants.BASE_URL so the rest of this test reaches the usual server.
        WebManager.setBaseUrl("https://127.0.0.1:9/", login);
        try {
            Robolectric.buildActivity(EventListActivity.class).setup();
            Stubs.waitFor(() -> offline.equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            WebManager.setBaseUrl(AppConstants.BASE_URL, login);
        }

        // The ApiStub.VERSION system property is "2" for this block only, and with it set the list
        // must raise an alert titled "Update Available". The finally block clears it so it cannot
        // leak into later tests in the same JVM.
        System.setProperty(ApiStub.VERSION, "2");
        try {
            Robolectric.buildActivity(EventListActivity.class).setup();
            Stubs.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals("Update Available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        } finally {
            System.clearProperty(ApiStub.VERSION);
        }
    }

    @Test
    public void tappingEventStoresItAndOpensDashboardWithRoleTabs() {
        EventListActivity list = eventList(Stubs.EXHIBITOR, Stubs.EXHIBITOR_PASSWORD);
        Dashboard dashboard = open(list);
        // Opening the event must have saved the event, exhibitor and person ids, the payment
        // status and a three-day date list into preferences.
        assertEquals("1", AppPreferenceUtils.getEId(list));
        assertEquals("501", AppPreferenceUtils.getExhibitorId(list));
        assertEquals("23206", AppPreferenceUtils.getPId(list));
        assertEquals("0", AppPreferenceUtils.getPaymentStatus(list));
        // The expected dates are yesterday, today and tomorrow in the yyyy-MM-dd form that
        // LocalDate.toString gives.
        LocalDate today = LocalDate.now();
        assertEquals(Arrays.asList(today.minusDays(1).toString(), today.toString(), today.plusDays(1).toString()),
                AppPreferenceUtils.getDateArray(list));
        // Event_Amount is a static field, so its value stays visible to any later code in the same
        // JVM. ExhibitorJobsTest's payment prompt expects the same amount shown as "$49".
        assertEquals(49, AppConstants.Event_Amount);
        // For the exhibitor there are five pages with Agenda at index 4, and the More icon is
        // hidden.
        assertTabs(dashboard, R.id.img_more, Scancode.class, Leaderboardleads.class, Chatlist.class, Userprofile.class, Agenda.class);

        list.findViewById(R.id.logout).performClick();
        list = eventList(Stubs.PROCTOR, Stubs.PROCTOR_PASSWORD);
        // The proctor gets three pages with Agenda at index 1, and the scan icon is hidden instead
        // of More.
        assertTabs(open(list), R.id.img_scan, Userprofile.class, Agenda.class, MoreFrag.class);
    }

    /**
     * Checks the pager's page count and each page's fragment class in order, that the given icon
     * is GONE and the agenda icon VISIBLE. It then taps the agenda icon and expects the pager at
     * Agenda's index in pages, e.g. 4 for the exhibitor's list and 1 for the proctor's. If Agenda
     * were absent, indexOf would give -1, which no pager position equals.
     */
    private static void assertTabs(Dashboard dashboard, int hiddenIcon, Class<?>... pages) {
        ViewPager pager = dashboard.findViewById(R.id.viewpager);
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pager.getAdapter();
        assertEquals(pages.length, adapter.getCount());
        for (int i = 0; i < pages.length; i++) {
            assertEquals(pages[i], adapter.getItem(i).getClass());
        }
        assertEquals(View.GONE, dashboard.findViewById(hiddenIcon).getVisibility());
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.img_agenda).getVisibility());
        dashboard.findViewById(R.id.img_agenda).performClick();
        // Lets the click's page change run before the current item is read.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(pages).indexOf(Agenda.class), pager.getCurrentItem());
    }
}

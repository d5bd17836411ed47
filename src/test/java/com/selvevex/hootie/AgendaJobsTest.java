/*
 * Robolectric tests walk the agenda, session detail, proctor check-in, upcoming-event and More
 * screens, with the API put back to its starting state by Stubs.freshApi before each test. The
 * helpers chain: todaysSessions opens the Agenda tab and waits for rows, openPanel taps the first
 * row and builds AgendaDetail from the intent the dashboard started, scanBadge feeds the scanner a
 * QR frame and returns the reply toast, and popup returns the latest popup window's content. The
 * exhibitor account sees the scanner and check-in list hidden, while the proctor account sees
 * both. Loading is asynchronous throughout, so assertions follow Stubs.waitFor conditions or timed
 * idling.
 */
package com.selvevex.hootie;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.tabs.TabLayout;
import com.selvevex.hootie.activity.AgendaDetail;
import com.selvevex.hootie.activity.AgendaView;
import com.selvevex.hootie.activity.Dashboard;
import com.selvevex.hootie.activity.EventListActivity;
import com.selvevex.hootie.activity.RegularEventActivity;
import com.selvevex.hootie.activity.ScanActivity;
import com.selvevex.hootie.activity.ShowScanDetails;
import com.selvevex.hootie.activity.WebViewActivity;
import com.selvevex.hootie.error.AuthenticationError;
import com.selvevex.hootie.fragment.DynamicFrag;
import com.selvevex.hootie.model.Agendalist;
import com.selvevex.hootie.model.agenda.AgendaList;
import com.selvevex.hootie.network.WebManager;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J13-J17: agenda, session detail, proctor check-ins, upcoming events, the More tab. */
@RunWith(RobolectricTestRunner.class)
public class AgendaJobsTest {

    /**
     * Runs before every test; assertions such as a first scan answering "checked in" depend on the
     * API state it leaves.
     */
    @Before
    public void setUp() {
        Stubs.freshApi();
    }

    /** The Agenda tab's session list of today, once loaded. */
    static RecyclerView todaysSessions(Dashboard dash) {
        // The tab loads today's sessions asynchronously and the list view may not exist yet, so
        // the wait checks both that it is present and that it has rows.
        dash.findViewById(R.id.img_agenda).performClick();
        Stubs.waitFor(() -> dash.findViewById(R.id.recyclerViewnew) != null
                && ((RecyclerView) dash.findViewById(R.id.recyclerViewnew)).getChildCount() > 0);
        return dash.findViewById(R.id.recyclerViewnew);
    }

    /** Taps today's first session (the Smart Buildings Panel) and shows its detail. */
    static AgendaDetail openPanel(Dashboard dash) {
        // Row 0 of today's list is the session whose details j14 and j15 assert.
        todaysSessions(dash).getChildAt(0).findViewById(R.id.rlayout).performClick();
        // A Robolectric click only records the started intent; building AgendaDetail from that
        // intent gives it exactly the extras the row put in.
        AgendaDetail detail = Robolectric.buildActivity(AgendaDetail.class, Stubs.nextStarted(dash)).setup().get();
        // The title fills only once the detail has loaded, so a non-empty title marks the screen
        // as ready.
        Stubs.waitFor(() -> Stubs.text(detail, R.id.tv_address).length() > 0);
        return detail;
    }

    /** Plays the camera: hands the scanner a frame showing the badge's QR code, waits for the reply. */
    static String scanBadge(Activity scan, String code) {
        // Clearing toasts first lets the wait tell this scan's reply apart from an earlier one,
        // e.g. when the same badge is scanned twice in a row.
        ShadowToast.reset();
        ((CodeScannerView) scan.findViewById(R.id.scanner_view)).onFrame(Stubs.qrFrame(code));
        Stubs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static View popup() {
        // The window is captured before the wait, so the popup returned is the one latest when
        // this helper was called.
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Stubs.waitFor(() -> true);
        return w.getContentView();
    }

    /**
     * Today's tab sits between yesterday and tomorrow for this event, so position 1 is selected
     * and its three sessions are the first list shown.
     */
    @Test
    public void j13AgendaTabShowsEachDateAndTodaysSessions() {
        Dashboard dash = Stubs.openEvent(Stubs.EXHIBITOR, Stubs.EXHIBITOR_PASSWORD);
        RecyclerView sessions = todaysSessions(dash);
        TabLayout tabs = dash.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(3, sessions.getChildCount());
        assertEquals("Smart Buildings Panel", Stubs.text(sessions.getChildAt(0), R.id.tv_address));
        // A row's duration joins start and end with a bare dash, unlike the detail screen's spaced
        // " - ".
        assertEquals("01:00 PM-02:30 PM", Stubs.text(sessions.getChildAt(1), R.id.tv_duration));
        sessions.getChildAt(1).findViewById(R.id.rlayout).performClick();
        // The tap only records the AgendaDetail intent; the test stays on the dashboard to switch
        // tabs next.
        assertEquals(AgendaDetail.class.getName(), Stubs.nextStarted(dash).getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // the user taps a moment later
        // Selecting the third tab must replace the list with that day's sessions, whose first is
        // the closing session.
        tabs.getTabAt(2).select();
        Stubs.waitFor(() -> "Closing Session".equals(firstSession(dash)));

        // a day's list left while it is still loading is not filled
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Index 1 of the stored date array is today's date, matching the tab selected above; the
        // bare host lets the fragment be torn down apart from the dashboard.
        DynamicFrag left = DynamicFrag.newInstance(1, AppPreferenceUtils.getDateArray(dash).get(1));
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, left).commitNow();
        RecyclerView leftList = left.getView().findViewById(R.id.recyclerViewnew);
        // Destroying the host straight after the commit leaves the day's request still in flight.
        host.destroy();
        // Two seconds of idling gives the late reply time to arrive; a null adapter afterwards
        // shows it was dropped instead of bound to the detached list.
        Stubs.idleFor(2000);
        assertNull(leftList.getAdapter());
    }

    /**
     * Gives null while the list has no rows, so waits on it keep retrying until a day's sessions
     * are bound.
     */
    static String firstSession(Dashboard dash) {
        RecyclerView list = dash.findViewById(R.id.recyclerViewnew);
        return list.getChildCount() == 0 ? null : Stubs.text(list.getChildAt(0), R.id.tv_address);
    }

    @Test
    public void agendaTabsAreLabelledByDateAndTodayIsSelectedOnlyWhenTheEventRunsToday() {
        Stubs.signIn(Stubs.EXHIBITOR, Stubs.EXHIBITOR_PASSWORD);
        // Same "dd MMM" pattern the agenda uses for its labels, e.g. "10 Mar".
        DateTimeFormatter label = DateTimeFormatter.ofPattern("dd MMM", Locale.US);
        LocalDate today = LocalDate.now();
        TabLayout tabs = Stubs.openRow(0).findViewById(R.id.tabs);
        assertEquals(1, tabs.getSelectedTabPosition());
        // i - 1 maps tabs 0, 1, 2 to yesterday, today and tomorrow; on 10 Mar the labels read "09
        // Mar", "10 Mar", "11 Mar".
        for (int i = 0; i < 3; i++) {
            assertEquals(today.plusDays(i - 1).format(label), tabs.getTabAt(i).getText().toString());
        }
        // Row 1 is an event whose second date is 31 days ahead, so today is not one of its dates
        // and the first tab is chosen instead.
        Dashboard summit = Stubs.openRow(1);
        summit.findViewById(R.id.img_agenda).performClick();
        tabs = summit.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(today.plusDays(31).format(label), tabs.getTabAt(1).getText().toString());
        // The first tab's sessions load even though that day is not today.
        Stubs.waitFor(() -> "Summit Welcome".equals(firstSession(summit)));

        // An empty date list stored before a new dashboard is built checks the zero-date case;
        // pause and resume run the resume path again with it.
        AppPreferenceUtils.setDateArray(summit, new ArrayList<>()); // an event without dates: no tabs
        ActivityController<Dashboard> noDates = Robolectric.buildActivity(Dashboard.class).setup();
        noDates.get().findViewById(R.id.img_agenda).performClick();
        noDates.pause().resume();
        assertEquals(0, ((TabLayout) noDates.get().findViewById(R.id.tabs)).getTabCount());
    }

    @Test
    public void agendaTabSelectedAfterTheScreenResumedShowsOneList() {
        Stubs.openEvent(Stubs.EXHIBITOR, Stubs.EXHIBITOR_PASSWORD);
        // Built through a controller so its lifecycle can be driven directly.
        ActivityController<Dashboard> c = Robolectric.buildActivity(Dashboard.class).setup();
        Dashboard dash = c.get();
        todaysSessions(dash);
        c.pause().resume().pause().resume(); // e.g. back from two sessions' details
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The one-slot array lets the anonymous callback count; registering after the resumes
        // means only fragments built by the tab switch are counted.
        int[] built = {0};
        dash.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle saved) {
                // Other fragment types on the dashboard are ignored.
                built[0] += f instanceof DynamicFrag ? 1 : 0;
            }
        }, false);
        ((TabLayout) dash.findViewById(R.id.tabs)).getTabAt(2).select();
        Stubs.waitFor(() -> "Closing Session".equals(firstSession(dash)));
        // Exactly one day list is built for the new tab; a count above 1 means the resumes left
        // the switch building duplicate lists.
        assertEquals(1, built[0]);
    }

    @Test
    public void cmeCertificateIdIsReadFromBlankNumberAndNumericText() {
        Dashboard dash = Stubs.openEvent(Stubs.EXHIBITOR, Stubs.EXHIBITOR_PASSWORD);
        RecyclerView sessions = todaysSessions(dash);
        // One expected ID per session in row order; per the test name they come from a blank
        // field, a number and numeric text.
        int[] expected = {0, 12, 7};
        for (int i = 0; i < 3; i++) {
            sessions.getChildAt(i).findViewById(R.id.rlayout).performClick();
            // Each click queues a new intent, read back in turn; the session travels as a
            // Serializable under AppConstants.AgendaData, so no detail screen is needed.
            AgendaList session = (AgendaList) Stubs.nextStarted(dash).getSerializableExtra(AppConstants.AgendaData);
            assertEquals(expected[i], (int) session.getCme_certificate_id());
        }
    }

    @Test
    public void j14AgendaDetailShowsTheSession() {
        AgendaDetail detail = openPanel(Stubs.openEvent(Stubs.EXHIBITOR, Stubs.EXHIBITOR_PASSWORD));
        assertEquals("Smart Buildings Panel", Stubs.text(detail, R.id.tv_address));
        // The detail screen spaces its dash, unlike the list rows.
        assertEquals("09:30 AM - 10:30 AM", Stubs.text(detail, R.id.tv_date));
        assertEquals("Room 2", Stubs.text(detail, R.id.tv_location));
        assertEquals("Three builders on what actually works.", Stubs.text(detail, R.id.description).trim());
        assertEquals("Acme Widgets", Stubs.text(detail, R.id.tv_sponcers));
        // An exhibitor gets neither the scanner nor the check-in list; the proctor test expects
        // both visible.
        assertEquals(View.GONE, detail.findViewById(R.id.scaner).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.agendaspickerlist).getVisibility());
        // The description toggle flips its label each tap, "View More" to "Show Less" and back.
        detail.findViewById(R.id.viewMore).performClick();
        assertEquals("Show Less", Stubs.text(detail, R.id.viewMore));
        detail.findViewById(R.id.viewMore).performClick();
        assertEquals("View More", Stubs.text(detail, R.id.viewMore));
        // seven attendees: five thumbnails, then "+ 2"; the popup lists all of them
        assertEquals(5, ((LinearLayout) detail.findViewById(R.id.linearimagelayout)).getChildCount());
        // Seven attendees with five thumbnails leave 7 - 5 = 2 unshown, written "+ 2".
        assertEquals("+ 2", Stubs.text(detail, R.id.tv_count));
        detail.findViewById(R.id.linearimagelayout).performClick();
        // Tapping the thumbnails opens a popup whose list holds every attendee, not only the five
        // shown.
        RecyclerView people = popup().findViewById(R.id.recyclerViewpopup);
        assertEquals(7, people.getAdapter().getItemCount());
        RecyclerView speakers = detail.findViewById(R.id.speakerView);
        // Speakers load separately, so the wait lasts until both rows are bound.
        Stubs.waitFor(() -> speakers.getChildCount() == 2);
        assertEquals("Dana Kim", Stubs.text(speakers.getChildAt(0), R.id.tv_text));
        assertEquals("Omar Haddad", Stubs.text(speakers.getChildAt(1), R.id.tv_text));
        RecyclerView links = detail.findViewById(R.id.registerLinkView);
        // Link and document buttons start WebViewActivity; loadedUrl builds it from that intent to
        // see what it loads.
        links.getChildAt(0).findViewById(R.id.linkbutton).performClick();
        Intent web = Stubs.nextStarted(detail);
        assertEquals("https://conference.example/panel", loadedUrl(web));
        RecyclerView docs = detail.findViewById(R.id.agendaDocumentsView);
        docs.getChildAt(0).findViewById(R.id.documentbutton).performClick();
        web = Stubs.nextStarted(detail);
        // Only the tail is checked: the loaded URL ends with a url= parameter carrying the
        // document's server address.
        assertTrue(loadedUrl(web).endsWith("url=https://app-server.example:3685/uploads/panel-slides.pdf"));
    }

    @Test
    public void j14WebViewRefusesACertificateErrorAndClosesItsSpinner() {
        WebView view = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("registerLink", true)).setup().get().findViewById(R.id.webview);
        boolean[] answer = new boolean[2];
        // The handler records which answer the client gives: slot 0 for proceed, slot 1 for
        // cancel.
        shadowOf(view).getWebViewClient().onReceivedSslError(view, new SslErrorHandler() {
            @Override
            public void proceed() {
                answer[0] = true;
            }

            @Override
            public void cancel() {
                answer[1] = true;
            }
        }, new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("conference.example", "Unknown CA", "", ""), "https://conference.example/panel"));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the dialog's positive button, the wait ends once either answer is given; the
        // assertions require cancel and never proceed.
        Stubs.waitFor(() -> answer[0] || answer[1]);
        assertFalse(answer[0]);
        assertTrue(answer[1]);

        // A fresh activity checks the page spinner: onPageStarted shows a dialog, and destroying
        // the activity must dismiss it.
        ActivityController<WebViewActivity> web = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("registerLink", true)).setup();
        view = web.get().findViewById(R.id.webview);
        shadowOf(view).getWebViewClient().onPageStarted(view, "https://conference.example/panel", null);
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue(spinner.isShowing());
        web.destroy();
        assertFalse(spinner.isShowing());
    }

    /**
     * Returns the URL the WebView was told to load during setup, after checking the intent targets
     * WebViewActivity.
     */
    static String loadedUrl(Intent web) {
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebView view = Robolectric.buildActivity(WebViewActivity.class, web).setup().get().findViewById(R.id.webview);
        return shadowOf(view).getLastLoadedUrl();
    }

    @Test
    public void j15ProctorChecksPeopleIntoSessionAndEvent() throws Exception {
        // The proctor account is what makes the scanner and check-in list appear on the same
        // session.
        AgendaDetail detail = openPanel(Stubs.openEvent(Stubs.PROCTOR, Stubs.PROCTOR_PASSWORD));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.scaner).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.agendaspickerlist).getVisibility());
        // Before any scan, the check-in popup shows its notada view, the empty state.
        detail.findViewById(R.id.agendaspickerlist).performClick();
        Stubs.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertEquals(View.VISIBLE, popup().findViewById(R.id.notada).getVisibility());

        detail.findViewById(R.id.scaner).performClick();
        // Built from the intent the scanner button started, so it carries the tapped session's
        // name.
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, Stubs.nextStarted(detail)).setup().get();
        assertEquals("Smart Buildings Panel", Stubs.text(scan, R.id.name));
        // Scanning one badge twice: the first reply checks in, the second says the person is
        // already checked in.
        assertEquals("Ana Lopez checked in to Smart Buildings Panel", scanBadge(scan, "BADGE-201"));
        assertEquals("Ana Lopez is already checked in to Smart Buildings Panel", scanBadge(scan, "BADGE-201"));

        detail.findViewById(R.id.agendaspickerlist).performClick();
        // The reopened list hides notada once the new check-in has been fetched, so that change
        // marks it as loaded.
        Stubs.waitFor(() -> popup().findViewById(R.id.notada).getVisibility() == View.GONE);
        RecyclerView checkedIn = popup().findViewById(R.id.recyclerViewpopup);
        Stubs.waitFor(() -> checkedIn.getChildCount() == 1);
        assertEquals("Ana Lopez", Stubs.text(checkedIn.getChildAt(0), R.id.tv_name));

        // Event-level check-in starts from the upcoming events list rather than from a session.
        EventListActivity list = Robolectric.buildActivity(EventListActivity.class).setup().get();
        RegularEventActivity event = openUpcoming(list, 0);
        assertEquals(View.VISIBLE, event.findViewById(R.id.scaner).getVisibility());
        event.findViewById(R.id.scaner).performClick();
        scan = Robolectric.buildActivity(ScanActivity.class, Stubs.nextStarted(event)).setup().get();
        assertEquals("Exhibitors Dinner", Stubs.text(scan, R.id.name));
        assertEquals("Ben Okafor checked in to Exhibitors Dinner", scanBadge(scan, "BADGE-202"));
        // A successful check-in closes the scanner; a new one from the same intent shows the
        // repeat gets the already-checked-in reply.
        assertTrue(scan.isFinishing());
        scan = Robolectric.buildActivity(ScanActivity.class, scan.getIntent()).setup().get();
        assertEquals("Ben Okafor is already checked in to Exhibitors Dinner", scanBadge(scan, "BADGE-202"));
    }

    @Test
    public void sessionDetailAndCheckInFailuresShowAMessage() {
        AgendaDetail detail = openPanel(Stubs.openEvent(Stubs.PROCTOR, Stubs.PROCTOR_PASSWORD));
        Intent panel = detail.getIntent();
        detail.findViewById(R.id.scaner).performClick();
        Intent scanning = Stubs.nextStarted(detail);
        // The AuthenticationError message is the text expected for every refused request below.
        String refused = new AuthenticationError().getMessage();
        // The sign-in has ended: the check-in list's refusal shows.
        AppPreferenceUtils.setSId(detail, "expired");
        // Cleared so the wait matches the refusal caused by the expired session id, not an older
        // toast.
        ShadowToast.reset();
        detail.findViewById(R.id.agendaspickerlist).performClick();
        Stubs.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));

        // With the detail refused, the scanner still gets the tapped session.
        ShadowToast.reset();
        // Rebuilt from the original tapped intent while the session id is still expired, so the
        // detail request is refused too.
        detail = Robolectric.buildActivity(AgendaDetail.class, panel).setup().get();
        Stubs.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        detail.findViewById(R.id.scaner).performClick();
        assertEquals("Smart Buildings Panel", Stubs.text(Robolectric.buildActivity(ScanActivity.class, Stubs.nextStarted(detail)).setup().get(), R.id.name));
        // A check-in still on its way when the scanner closes shows nothing.
        ActivityController<ScanActivity> closing = Robolectric.buildActivity(ScanActivity.class, scanning).setup();
        ((CodeScannerView) closing.get().findViewById(R.id.scanner_view)).onFrame(Stubs.qrFrame("BADGE-201"));
        // Closing follows the frame at once, so the check-in reply arrives after the screen is
        // gone; the toast count must not change over the next half second.
        closing.pause().stop().destroy();
        int shown = ShadowToast.shownToastCount();
        Stubs.idleFor(500);
        assertEquals(shown, ShadowToast.shownToastCount());

        // Without the network, the detail and a check-in say so and close their spinners.
        String offline = RuntimeEnvironment.getApplication().getString(R.string.internet_error);
        // Points the API at an address the tests expect to be unreachable, so each call fails as
        // offline.
        WebManager.setBaseUrl("https://127.0.0.1:9/", detail);
        try {
            ShadowToast.reset();
            Robolectric.buildActivity(AgendaDetail.class, panel).setup();
            Stubs.waitFor(() -> offline.equals(ShadowToast.getTextOfLatestToast()));
            // The detail's loading dialog must be dismissed after the failure.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(offline, scanBadge(Robolectric.buildActivity(ScanActivity.class, scanning).setup().get(), "BADGE-201"));
        } finally {
            // Restores the base URL even when an assertion fails, so later tests reach the API
            // again.
            WebManager.setBaseUrl(AppConstants.BASE_URL, detail);
        }
    }

    /**
     * Waits until the upcoming list holds more than row rows, taps that row, and builds the event
     * screen from the intent the list started.
     */
    static RegularEventActivity openUpcoming(EventListActivity list, int row) {
        RecyclerView upcoming = list.findViewById(R.id.reguler_recyclerView);
        Stubs.waitFor(() -> upcoming.getChildCount() > row);
        upcoming.getChildAt(row).findViewById(R.id.layout_main).performClick();
        return Robolectric.buildActivity(RegularEventActivity.class, Stubs.nextStarted(list)).setup().get();
    }

    @Test
    public void j16UpcomingEventOpensItsScreen() {
        Stubs.signIn(Stubs.EXHIBITOR, Stubs.EXHIBITOR_PASSWORD);
        RegularEventActivity event = openUpcoming(Robolectric.buildActivity(EventListActivity.class).setup().get(), 1);
        assertEquals("Networking Breakfast", Stubs.text(event, R.id.tv_address));
        assertEquals("Coffee and introductions.", Stubs.text(event, R.id.description));
        assertEquals("Foyer", Stubs.text(event, R.id.tv_location));
        // Time range joins start and end with a bare dash, as on agenda rows.
        assertEquals("08:00 AM-09:00 AM", Stubs.text(event, R.id.tv_time));
        // An exhibitor gets no scanner on an upcoming event either.
        assertEquals(View.GONE, event.findViewById(R.id.scaner).getVisibility());
    }

    @Test
    public void j17MoreTabReturnsToEventList() {
        Dashboard dash = Stubs.openEvent(Stubs.PROCTOR, Stubs.PROCTOR_PASSWORD);
        dash.findViewById(R.id.img_more).performClick();
        // The More tab's content is attached after the click, so the wait covers the view
        // appearing.
        Stubs.waitFor(() -> dash.findViewById(R.id.tv_selectevent) != null);
        dash.findViewById(R.id.tv_selectevent).performClick();
        assertEquals(EventListActivity.class.getName(), Stubs.nextStarted(dash).getComponent().getClassName());
    }

    @Test
    public void intentStartedScreensOpen() {
        // AgendaView reads an Agendalist under "agendadata" and shows its two strings in the name
        // and time fields.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgendaView.class)
                .putExtra("agendadata", new Agendalist("Opening Keynote", "Main Stage"));
        AgendaView view = Robolectric.buildActivity(AgendaView.class, intent).setup().get();
        assertEquals("Opening Keynote", Stubs.text(view, R.id.name));
        assertEquals("Main Stage", Stubs.text(view, R.id.time));
        // img_finish closes the screen, while ShowScanDetails started with no extras must stay
        // open.
        view.findViewById(R.id.img_finish).performClick();
        assertTrue(view.isFinishing());
        assertFalse(Robolectric.buildActivity(ShowScanDetails.class).setup().get().isFinishing());
    }
}

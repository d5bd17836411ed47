/*
 * Robolectric tests that drive an exhibitor's and a proctor's Dashboard. They cover scanning badge
 * QR codes into lead profiles, ticking tags and reading the saved tag back over plain HTTP, and
 * adding, searching and opening notes. They also check the leads and chat tabs' purchase prompt
 * before and after the event is marked paid, and the profile tab's phone, website and social
 * buttons. The helpers build on each other: scan opens the Scan tab and feeds a QR frame to its
 * camera view, scanLead builds the Profile activity that scan starts, tab finds a tab's view by
 * fragment class, and rows waits until a list reaches an exact item count.
 */
package com.selvevex.hootie;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.budiyev.android.codescanner.CodeScannerView;
import com.selvevex.hootie.activity.AddNoteActivity;
import com.selvevex.hootie.activity.Chat;
import com.selvevex.hootie.activity.Dashboard;
import com.selvevex.hootie.activity.Notes;
import com.selvevex.hootie.activity.Profile;
import com.selvevex.hootie.adepter.TagsAdapter;
import com.selvevex.hootie.fragment.Chatlist;
import com.selvevex.hootie.fragment.Leaderboardleads;
import com.selvevex.hootie.fragment.Userprofile;
import com.selvevex.hootie.model.leads.LeadsList;
import com.selvevex.hootie.utils.AppConstants;
import com.selvevex.hootie.utils.AppPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5-J9, J12: the exhibitor's Dashboard tabs and lead screens against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitorJobsTest {

    @Before
    public void setUp() {
        Stubs.freshApi();
    }

    /**
     * Returns the root view of the first attached fragment of the given class. It throws an
     * AssertionError naming the class if the manager holds no such fragment.
     */
    private static View tab(Dashboard d, Class<?> type) {
        for (Fragment f : d.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type);
    }

    /** Shows the badge's QR code to the Scan tab's camera. */
    private static void scan(Dashboard d, String code) {
        // Tapping the scan icon switches to the Scan tab, whose scanner view exists only once that
        // page is created, hence the wait.
        d.findViewById(R.id.img_scan).performClick();
        Stubs.waitFor(() -> d.findViewById(R.id.scanner_view) != null);
        CodeScannerView camera = d.findViewById(R.id.scanner_view);
        camera.performClick(); // the user's tap restarts the preview, which stops after each decode
        // onFrame receives a frame built from the code text, so decoding runs as if the camera had
        // seen the badge.
        camera.onFrame(Stubs.qrFrame(code));
    }

    /**
     * Fails unless the scan started Profile. The Profile is then built from that exact intent, so
     * it loads the scanned lead.
     */
    private static Profile scanLead(Dashboard d, String code) {
        scan(d, code);
        Intent next = Stubs.nextStarted(d);
        assertEquals(Profile.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(Profile.class, next).setup().get();
    }

    /**
     * Waits for three conditions together: an adapter is set, it holds exactly count items, and at
     * least one child is laid out. A list whose count never equals count keeps the wait going.
     */
    private static RecyclerView rows(View v, int id, int count) {
        RecyclerView rows = v.findViewById(id);
        Stubs.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count && rows.getChildCount() > 0);
        return rows;
    }

    /** The purchase check: the event's price instead of the tab's list. */
    private static void assertPaymentPrompt(View tab) {
        assertEquals(View.VISIBLE, tab.findViewById(R.id.paymentLayout).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.mainLayout).getVisibility());
        // This amount matches the 49 that EventListTest expects in AppConstants.Event_Amount.
        assertEquals("$49", Stubs.text(tab, R.id.price));
    }

    @Test
    public void j5ScanOpensKnownLeadAndShowsServerMessageForUnknownBadge() {
        Dashboard d = Stubs.openEvent(Stubs.EXHIBITOR, Stubs.EXHIBITOR_PASSWORD);
        // A known badge starts Profile, and its tag list must hold four tags with "Hot lead"
        // first.
        Profile p = scanLead(d, "BADGE-201");
        assertEquals("Ana Lopez", Stubs.text(p, R.id.name));
        assertEquals("ana@blueocean.example", Stubs.text(p, R.id.tv_email));
        RecyclerView tags = rows(p.findViewById(android.R.id.content), R.id.recyclerView, 4);
        assertEquals("Hot lead", Stubs.text(tags.getChildAt(0), R.id.tags));

        // An unknown badge shows the server's message as a toast and starts nothing. The null
        // check works because scanLead already took the earlier Profile intent off the queue.
        scan(d, "BADGE-999");
        Stubs.waitFor(() -> "No attendee has the badge BADGE-999".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void j6TickedTagsAreSubmittedAndStored() throws Exception {
        Profile p = scanLead(Stubs.openEvent(Stubs.EXHIBITOR, Stubs.EXHIBITOR_PASSWORD), "BADGE-202");
        View submit = p.findViewById(R.id.btn_submit);
        RecyclerView tags = rows(p.findViewById(android.R.id.content), R.id.recyclerView, 4);
        // Submit stays disabled until a tag is ticked.
        assertFalse(submit.isEnabled());
        // Ticks the second tag, which the read-back below expects as tag_id "2".
        tags.getChildAt(1).findViewById(R.id.tagsCheckBox).performClick();
        assertTrue(submit.isEnabled());
        // the ticked row, scrolled away and reused for another tag, shows each tag's own box
        TagsAdapter.ViewHolder row = (TagsAdapter.ViewHolder) tags.getChildViewHolder(tags.getChildAt(1));
        // Binds the ticked row's holder to position 2 and then back to 1. The box must follow each
        // tag's own state, not whatever the reused view last showed.
        p.tagAdapter.bindViewHolder(row, 2);
        assertFalse(row.tagsCheckBox.isChecked());
        p.tagAdapter.bindViewHolder(row, 1);
        assertTrue(row.tagsCheckBox.isChecked());
        submit.performClick();
        // Waiting for "Tags saved" makes sure the submit has finished before the leads are read
        // back.
        Stubs.waitFor(() -> "Tags saved".equals(ShadowToast.getTextOfLatestToast()));

        // Reads the leads back with a direct POST whose form body carries the session id and
        // eid=1. The response text must contain the tag_id "2" ticked above.
        HttpURLConnection c = (HttpURLConnection) new URL("https://conference-api.example:3685/leads").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("sid=" + AppPreferenceUtils.getSId(p) + "&eid=1").getBytes());
        assertTrue(new String(c.getInputStream().readAllBytes()).contains("\"tag_id\":\"2\""));
    }

    @Test
    public void j7NotesAreListedSearchedAddedAndOpened() {
        Profile p = scanLead(Stubs.openEvent(Stubs.EXHIBITOR, Stubs.EXHIBITOR_PASSWORD), "BADGE-201");
        p.findViewById(R.id.btn_viewnote).performClick();
        ActivityController<Notes> notes = Robolectric.buildActivity(Notes.class, Stubs.nextStarted(p)).setup();
        RecyclerView list = notes.get().findViewById(R.id.recyclerView);
        Stubs.waitFor(() -> list.getAdapter() != null);
        // The note list starts empty for this lead.
        assertEquals(0, list.getAdapter().getItemCount());

        // The empty note must be refused with a toast, and AddNoteActivity must not finish. The
        // other two must finish it and toast "Note added".
        for (String note : new String[]{"", "Wants a demo", "Send pricing"}) {
            notes.get().findViewById(R.id.btn_addnote).performClick();
            // Each AddNoteActivity is built from the intent Notes has just started, so it carries
            // that screen's extras.
            AddNoteActivity add = Robolectric.buildActivity(AddNoteActivity.class, Stubs.nextStarted(notes.get())).setup().get();
            ((EditText) add.findViewById(R.id.et_note)).setText(note);
            add.findViewById(R.id.btn_save).performClick();
            if (note.isEmpty()) {
                assertEquals("Please enter note", ShadowToast.getTextOfLatestToast());
            } else {
                Stubs.waitFor(add::isFinishing);
                assertEquals("Note added", ShadowToast.getTextOfLatestToast());
            }
        }
        // Pausing and resuming Notes is expected to reload it, after which exactly two notes are
        // listed, since the empty one was never saved.
        notes.pause().resume();
        rows(notes.get().findViewById(android.R.id.content), R.id.recyclerView, 2);
        EditText search = notes.get().findViewById(R.id.et_search);
        // Search must ignore case: "PRICING" leaves only the "Send pricing" note, and clearing the
        // field brings both back.
        search.setText("PRICING");
        rows(notes.get().findViewById(android.R.id.content), R.id.recyclerView, 1);
        search.setText("");
        rows(notes.get().findViewById(android.R.id.content), R.id.recyclerView, 2);
        search.setText("PRICING");
        // Tapping the one filtered row opens that note in AddNoteActivity as read-only, with its
        // text shown and the field disabled.
        rows(notes.get().findViewById(android.R.id.content), R.id.recyclerView, 1).getChildAt(0).performClick();
        AddNoteActivity open = Robolectric.buildActivity(AddNoteActivity.class, Stubs.nextStarted(notes.get())).setup().get();
        assertEquals("Send pricing", Stubs.text(open, R.id.et_note));
        assertFalse(open.findViewById(R.id.et_note).isEnabled());
    }

    @Test
    public void j8LeadsTabShowsPricePromptUntilPaidThenScannedLeads() {
        Dashboard d = Stubs.openEvent(Stubs.EXHIBITOR, Stubs.EXHIBITOR_PASSWORD);
        d.findViewById(R.id.img_leads).performClick();
        View leads = tab(d, Leaderboardleads.class);
        // Before payment the leads tab shows the price prompt in place of its list.
        assertPaymentPrompt(leads);
        // The lead scanned here is the one row the leads list must show once the event is paid.
        scanLead(d, "BADGE-203");

        Stubs.markPaid(1);
        // After Stubs.markPaid(1), a new Dashboard is built through Stubs.openRow(0) rather than
        // reusing the old one's tab.
        d = Stubs.openRow(0);
        d.findViewById(R.id.img_leads).performClick();
        leads = tab(d, Leaderboardleads.class);
        assertEquals(View.VISIBLE, leads.findViewById(R.id.mainLayout).getVisibility());
        // Exactly one lead, the one scanned before payment.
        RecyclerView rows = rows(leads, R.id.recyclerView, 1);
        assertEquals("Chloe Martin", Stubs.text(rows.getChildAt(0), R.id.name));
        rows.getChildAt(0).performClick();
        Intent next = Stubs.nextStarted(d);
        assertEquals(Profile.class.getName(), next.getComponent().getClassName());
        // The Profile intent carries the tapped lead as a Serializable LeadsList under
        // AppConstants.LeadData, and its id must be 203.
        assertEquals(203, (int) ((LeadsList) next.getSerializableExtra(AppConstants.LeadData)).getId());
    }

    @Test
    public void j9ChatTabShowsPricePromptUntilPaidThenContacts() {
        Dashboard d = Stubs.openEvent(Stubs.EXHIBITOR, Stubs.EXHIBITOR_PASSWORD);
        d.findViewById(R.id.img_chat).performClick();
        View chat = tab(d, Chatlist.class);
        assertPaymentPrompt(chat);
        // No Chatlist log line may contain the signed-in email or the stored phone number. Each
        // line's message is the assertion text, so a failure shows the offending line.
        for (ShadowLog.LogItem line : ShadowLog.getLogsForTag("Chatlist")) {
            assertFalse(line.msg, line.msg.contains(Stubs.EXHIBITOR) || line.msg.contains(AppPreferenceUtils.getPhone(d)));
        }

        Stubs.markPaid(1);
        d = Stubs.openRow(0);
        d.findViewById(R.id.img_chat).performClick();
        chat = tab(d, Chatlist.class);
        RecyclerView rows = rows(chat, R.id.chatcontact, 2);
        // rows returns once a child exists, but getChildAt(1) needs both contacts laid out, hence
        // the second wait.
        Stubs.waitFor(() -> rows.getChildCount() == 2);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.mainLayout).getVisibility());
        View ana = rows.getChildAt(0), chloe = rows.getChildAt(1);
        assertEquals("Ana Lopez", Stubs.text(ana, R.id.name));
        assertEquals("See you at booth A12!", Stubs.text(ana, R.id.details));
        // The online dot is VISIBLE for the first contact and INVISIBLE, which keeps its space,
        // for the second.
        assertEquals(View.VISIBLE, ana.findViewById(R.id.onlinestatus).getVisibility());
        assertEquals("UrbanCo", Stubs.text(chloe, R.id.details));
        assertEquals(View.INVISIBLE, chloe.findViewById(R.id.onlinestatus).getVisibility());
        ana.performClick();
        Intent next = Stubs.nextStarted(d);
        assertEquals(Chat.class.getName(), next.getComponent().getClassName());
        // The Chat intent carries the contact as a JSON string under "user_data", and only its
        // room_access_key field is checked.
        assertTrue(next.getStringExtra("user_data").contains("\"room_access_key\":\"room-11-201\""));
    }

    @Test
    public void j12ProfileTabShowsProfileAndOpensPhoneWebsiteAndSocialLinks() {
        Dashboard d = Stubs.openEvent(Stubs.EXHIBITOR, Stubs.EXHIBITOR_PASSWORD);
        View profile = tab(d, Userprofile.class);
        TextView name = profile.findViewById(R.id.name);
        // The profile fills in after the tab appears, so the test waits on the name text before
        // reading the other fields.
        Stubs.waitFor(() -> name.getText().toString().equals("Acme Widgets"));
        assertEquals("Booth A12", Stubs.text(profile, R.id.position));
        assertEquals("Erin Vale", Stubs.text(profile, R.id.tv_name));
        assertEquals("+1 555 0101", Stubs.text(profile, R.id.btn_phone));
        // CALL_PHONE is granted first so the phone tap dials at once.
        shadowOf(d.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // buttons[i] pairs with opened[i]. The phone button must give ACTION_DIAL with a tel: URI,
        // and the other three ACTION_VIEW with their URLs.
        int[] buttons = {R.id.btn_phone, R.id.btn_visit_website, R.id.img_soc, R.id.img_twitter};
        String[] opened = {"tel:+1 555 0101", "https://acme-widgets.example", "https://linkedin.example/acme", "https://twitter.example/acme"};
        for (int i = 0; i < buttons.length; i++) {
            profile.findViewById(buttons[i]).performClick();
            Intent next = Stubs.nextStarted(d);
            assertEquals(i == 0 ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, next.getAction());
            assertEquals(opened[i], next.getData().toString());
        }
        // without the permission the tap asks for it, and the grant places the call
        shadowOf(d.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        // With the permission denied, the next started intent is the system's permission request,
        // not a dial.
        profile.findViewById(R.id.btn_phone).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, Stubs.nextStarted(d).getAction());
        ShadowActivity.PermissionsRequest ask = shadowOf(d).getLastRequestedPermission();
        shadowOf(d.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The activity's result callback gets the request's own code and permissions with a
        // granted result, and it must then start the same tel: intent as before.
        d.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(opened[0], Stubs.nextStarted(d).getData().toString());
    }

    @Test
    public void j12ProfileButtonsOpenNothingWhenTheProfileIsNotLoaded() {
        Stubs.openEvent(Stubs.EXHIBITOR, Stubs.EXHIBITOR_PASSWORD);
        Stubs.freshApi(); // the session has ended, so the profile is refused
        // A Dashboard built with no intent loads the profile using the ended session and gets the
        // refusal toast.
        Dashboard d = Robolectric.buildActivity(Dashboard.class).setup().get();
        Stubs.waitFor(() -> "Invalid Username or Password".equals(ShadowToast.getTextOfLatestToast()));
        View profile = tab(d, Userprofile.class);
        // With no profile loaded, the phone button and both social buttons must start nothing; the
        // website button is not tapped here.
        for (int id : new int[]{R.id.btn_phone, R.id.img_soc, R.id.img_twitter}) {
            profile.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next tap
        }
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void j12ProctorProfileTab() {
        Dashboard d = Stubs.openEvent(Stubs.PROCTOR, Stubs.PROCTOR_PASSWORD);
        View profile = tab(d, Userprofile.class);
        TextView name = profile.findViewById(R.id.name);
        Stubs.waitFor(() -> name.getText().toString().equals("Conference Staff"));
        // For the proctor the position line shows the sign-in email, and the scroll view must be
        // hidden.
        assertEquals(Stubs.PROCTOR, Stubs.text(profile, R.id.position));
        assertEquals(View.GONE, profile.findViewById(R.id.scrollview).getVisibility());

        // a profile screen left while its profile is still loading is not filled
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // A Userprofile is added to a plain host and committed at once with commitNow, so its view
        // exists before the host is destroyed.
        Userprofile left = new Userprofile();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, left).commitNow();
        TextView leftName = left.getView().findViewById(R.id.name);
        // Destroys the host while the profile may still be loading. After two seconds of idling
        // the name must still be empty.
        host.destroy();
        Stubs.idleFor(2000);
        assertEquals("", leftName.getText().toString());
    }
}

package com.selvevex.hootie;

import android.content.Intent;
import android.widget.EditText;

import com.selvevex.hootie.activity.EventListActivity;
import com.selvevex.hootie.activity.Login;
import com.selvevex.hootie.utils.AppPreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: sign in against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        Stubs.freshApi();
    }

    @Test
    public void rightPasswordOpensEventListAndWrongOneShowsServerMessage() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(Stubs.EXHIBITOR);
        ((EditText) login.findViewById(R.id.et_password)).setText("wrong");
        login.findViewById(R.id.btn_login).performClick();
        Stubs.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        login = Stubs.signIn(Stubs.EXHIBITOR, Stubs.EXHIBITOR_PASSWORD);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(EventListActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(AppPreferenceUtils.getSId(login).isEmpty());
        assertEquals("11", AppPreferenceUtils.getUserId(login));
        assertEquals("0", AppPreferenceUtils.getRoomProctor(login));
        assertEquals(Stubs.EXHIBITOR, AppPreferenceUtils.getEmailId(login));
    }

    @Test
    public void signedInUserSkipsTheForm() {
        Login first = Stubs.signIn(Stubs.EXHIBITOR, Stubs.EXHIBITOR_PASSWORD);
        Robolectric.buildActivity(EventListActivity.class).setup();
        assertTrue(AppPreferenceUtils.isUserLoggedIn(first));
        Login again = Robolectric.buildActivity(Login.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(EventListActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}

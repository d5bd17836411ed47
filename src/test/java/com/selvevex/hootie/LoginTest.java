/*
 * Robolectric tests for the sign-in screen. The package's launch intent must resolve to Login,
 * with its email, password and sign-in views visible. Empty fields must be refused with a toast
 * before any dialog appears.
 */
package com.selvevex.hootie;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.selvevex.hootie.activity.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void launcherShowsSignInForm() {
        // Resolving the launch intent through the package manager checks the manifest's launcher
        // entry, not just that Login can be built.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.selvevex.hootie");
        assertEquals(Login.class.getName(), launch.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(Login.class, launch).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_email).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_password).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.btn_login).getVisibility());
    }

    @Test
    public void emptyFieldIsRefusedWithoutCall() {
        Activity login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.btn_login).performClick();
        // With both fields empty, the email check comes first.
        assertEquals("Please enter email", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_email)).setText("someone@example.com");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
        // No dialog at all was shown, so both refusals stop before anything else is opened.
        assertNull(ShadowDialog.getLatestDialog());
    }
}

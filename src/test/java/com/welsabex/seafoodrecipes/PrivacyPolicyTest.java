/*
 * Robolectric tests drive MainActivity to check the PrivacyPolicy fragment it shows. They check
 * that the policy text is rendered from HTML with no tags left, that the web button starts exactly
 * one ACTION_VIEW intent per tap even after recreation, and that a long error toast appears when
 * nothing can handle that intent.
 */
package com.welsabex.seafoodrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {
    /**
     * An instance field, so JUnit's new instance per test gives each test its own fully set-up
     * activity.
     */
    private final ActivityController<MainActivity> controller =
            Robolectric.buildActivity(MainActivity.class).setup();

    private void tapWebButton() {
        controller.get().findViewById(R.id.privacyweb).performClick();
    }

    @Test
    public void showsThePolicyRenderedFromHtml() {
        String text = ((TextView) controller.get().findViewById(R.id.privacy)).getText().toString();
        assertTrue(text.trim().startsWith("Privacy Policy"));
        assertTrue(text.trim().endsWith("contact@app-support.example"));
        assertFalse(text.contains("<"));
    }

    @Test
    public void buttonOpensTheWebCopyOncePerTapAlsoAfterRecreation() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (int round = 0; round < 2; round++) {
            tapWebButton();
            Intent intent = app.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse("http://policy-host.example/privacy.php"), intent.getData());
            // Null here proves the tap queued only one start; a duplicated listener after
            // recreation would leave a second intent.
            assertNull(app.getNextStartedActivity());
            controller.recreate();
        }
        // After two recreations one fragment remains, confirming restored state skips adding
        // another.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void longToastWhenNothingCanOpenTheWebCopy() {
        // Makes startActivity fail when no activity resolves the intent, forcing the fragment's
        // error path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapWebButton();
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertEquals(controller.get().getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
    }
}

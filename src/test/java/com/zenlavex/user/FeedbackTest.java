/*
 * Robolectric tests of the feedback web page. One covers the file chooser handled by the WebView's
 * WebChromeClient, the other the script sent to the WebView when marks are restored. Images stands
 * in for the page's chooser request for images.
 */
package com.zenlavex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenlavex.testing.Login;
import com.zenlavex.user.ui.user.act.FeedbackActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /** U18: the feedback page; picking a screenshot without photo access asks for it first, with it the picker opens. */
    @Test
    public void attachScreenshot() {
        Login.as("chenyi", "123456");
        FeedbackActivity page = Flow.open("/User/FeedbackWeb");
        WebView web = page.getBinding().webContent;
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        // Without READ_MEDIA_IMAGES the call still returns true, but a permission dialog shows,
        // which is dismissed with 取消.
        assertTrue(chrome.onShowFileChooser(web, uris -> { }, new Images()));
        Flow.tapInDialog("取消");

        // With the permission granted on the shadow application, the second call skips the prompt
        // and starts the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        assertTrue(chrome.onShowFileChooser(web, uris -> { }, new Images()));
        // started(null) takes the next started intent of any class.
        assertEquals(Intent.ACTION_GET_CONTENT, Flow.started(null).getAction());
    }

    /** Restored marks reach the page's script as the same JSON text, quotes and backslashes included. */
    @Test
    public void restoredMarksReachThePageUnchanged() throws Exception {
        Login.as("chenyi", "123456");
        FeedbackActivity page = Flow.open("/User/FeedbackWeb");
        // The Java literal yields the JSON text [{"id":"m1","text":"the \"MVP\" idea"}], whose
        // escaped quotes and backslashes are what the test guards.
        String marks = "[{\"id\":\"m1\",\"text\":\"the \\\"MVP\\\" idea\"}]";
        page.getBinding().webContent.restoreMarks(marks);
        String script = shadowOf(page.getBinding().webContent).getLastEvaluatedJavascript();
        // The argument is the text between restoreMarks( and the last closing parenthesis of the
        // script.
        String argument = script.substring(script.indexOf("restoreMarks(") + "restoreMarks(".length(), script.lastIndexOf(')'));
        // Wrapping the argument in brackets and reading element 0 as a string decodes it as a JSON
        // string literal; equality with marks shows the page got the exact text.
        assertEquals(marks, new JSONArray("[" + argument + "]").getString(0));
    }

    /** What the page asks for: images. */
    private static class Images extends WebChromeClient.FileChooserParams {
        @Override public int getMode() { return MODE_OPEN; }
        @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
        @Override public boolean isCaptureEnabled() { return false; }
        @Override public CharSequence getTitle() { return null; }
        @Override public String getFilenameHint() { return null; }
        /**
         * The intent is a GET_CONTENT for images, the same action the second chooser call is
         * expected to start.
         */
        @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
    }
}

/*
 * Checks that InstreamViewLinker binds an in-stream ad into a custom layout and reacts to clicks.
 * Each test gets a fresh Robolectric activity and a linker whose controller stub records awake and
 * every listener event name in ev; the instance initialiser then selects the instream_ad layout.
 * The stub Ad returns fixed text and a 4x4 bitmap, with fields the tests change for colour,
 * border, URL, image readiness and the clicked flag.
 */
package com.belbelix.androidsdk.instream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;
import com.belbelix.androidsdk.common.AdListenerEvents;
import com.belbelix.androidsdk.custom.CustomAdItem;
import com.talrovik.saveblue.R;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstreamViewLinkerTest {
    final List<String> ev = new ArrayList<>();
    final Activity a = Robolectric.buildActivity(Activity.class).setup().get();
    final InstreamViewLinker l = new InstreamViewLinker();
    {
        l.initialize(a, a, new InstreamController() {
            public void awake() { ev.add("awake"); }
            public void sendToAdListener(AdListenerEvents e, String m, Exception x, CustomAdItem i) { ev.add(e.name()); }
        });
        layout(R.layout.instream_ad);
    }

    static class Ad implements InstreamAdFormat {
        String color = "#00FF00", border, url = "https://dest.example/x";
        boolean ready = true, clicked;
        /**
         * Each Ad makes its own bitmap, so the binding test can assert that the ImageView holds
         * this exact instance.
         */
        Bitmap bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        public String getRequestID() { return "r"; }
        public String getHeadline() { return "Head"; }
        public String getSubHeadline() { return "Sub"; }
        public String getCTAText() { return "Go"; }
        public String getDestinationUrl() { return url; }
        public String getHeadlineColor() { return color; }
        public String getCTAColor() { return null; }
        public String getCTATextColor() { return null; }
        public String getBackgroundColor() { return null; }
        public String getBorderColor() { return border; }
        public int getIconWidth() { return 0; }
        public int getIconHeight() { return 0; }
        public boolean isIconReady() { return false; }
        public Bitmap getIcon() { return null; }
        public int getImageWidth() { return 40; }
        public int getImageHeight() { return 30; }
        public boolean isImageReady() { return ready; }
        public Bitmap getImage() { return bmp; }
        public boolean imageWasShown() { return false; }
        public void registerImageShown() {}
        public boolean viewWasShown() { return false; }
        public boolean getWasClicked() { return clicked; }
        public void setWasClicked() { clicked = true; }
    }

    /**
     * Maps the layout's views in the order container, headline, description, image, creative,
     * action; missingViewReportsFailure reuses it with the help layout, which makes createAdView
     * report adDidFailToLoad.
     */
    void layout(int id) {
        l.setCustomLayout(id, R.id.instream_container, R.id.instream_headline, R.id.instream_description,
                R.id.instream_image, R.id.instream_creative, R.id.instream_action);
    }

    TextView headline(View v) { return v.findViewById(R.id.instream_headline); }

    @Test public void bindsContentWithShortColourAndIgnoresBadColour() {
        Ad d = new Ad();
        d.border = "#123";
        View v = l.createAdView(null, d);
        // The short border "#123" doubles each digit, giving the container a stroke colour of
        // 0xFF112233.
        assertEquals(0xFF112233, shadowOf((GradientDrawable) v.findViewById(R.id.instream_container).getBackground()).getStrokeColor());
        assertTrue(v.findViewById(R.id.instream_action).hasOnClickListeners());
        assertEquals("Head", headline(v).getText().toString());
        assertEquals("Sub", ((TextView) v.findViewById(R.id.instream_description)).getText().toString());
        assertEquals("Go", ((Button) v.findViewById(R.id.instream_action)).getText().toString());
        assertEquals(0xFF00FF00, headline(v).getCurrentTextColor());
        assertSame(d.bmp, ((BitmapDrawable) ((ImageView) v.findViewById(R.id.instream_image)).getDrawable()).getBitmap());
        d.color = "red";
        // An unparsable colour such as "red" leaves the headline at the default 0xFF212121, and no
        // event reaches the controller.
        assertEquals(0xFF212121, headline(l.createAdView(null, d)).getCurrentTextColor());
        assertTrue(ev.isEmpty());
    }

    @Test public void imageNotReadyShowsSpinner() {
        Ad d = new Ad();
        d.ready = false;
        View img = l.createAdView(null, d).findViewById(R.id.instream_image);
        ViewGroup p = (ViewGroup) img.getParent();
        // The spinner is the first child of the view group placed just before the image in its
        // parent.
        assertTrue(((ViewGroup) p.getChildAt(p.indexOfChild(img) - 1)).getChildAt(0) instanceof ProgressBar);
    }

    @Test public void ctaClickLeavesAppAndCollapsesRow() {
        Ad d = new Ad();
        // Clicking the call-to-action marks the ad clicked, reports userWillLeaveApp, wakes the
        // controller, and opens the destination URL with ACTION_VIEW.
        l.createAdView(null, d).findViewById(R.id.instream_action).performClick();
        assertTrue(d.clicked);
        assertEquals(List.of("userWillLeaveApp", "awake"), ev);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(d.url, i.getDataString());
        // Once clicked, the same ad yields a collapsed row: GONE with height 1.
        View v = l.createAdView(null, d);
        assertEquals(View.GONE, v.getVisibility());
        assertEquals(1, v.getLayoutParams().height);
    }

    @Test public void missingViewReportsFailure() {
        layout(R.layout.help);
        l.createAdView(null, new Ad());
        assertEquals(List.of("adDidFailToLoad"), ev);
    }
}

/*
 * Builds one in-stream ad view per call by inflating a layout whose view ids were set beforehand,
 * then filling in the headline, optional description, call-to-action button, colours and
 * background from the ad content. initialize must run first, because it sets the inflater, the
 * context, and the colour pattern and fade animation that every render uses. If the chosen bitmap
 * is not ready, a spinner box is inserted before the image view; otherwise the bitmap is shown and
 * faded in once. A button click marks the ad as clicked, so later renders collapse it to a hidden
 * row, and any render error is reported to the controller as a load failure.
 */
package com.belbelix.androidsdk.instream;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belbelix.androidsdk.common.AdListenerEvents;
import com.belbelix.androidsdk.debug.AvocarotLogger;
import com.belbelix.androidsdk.utils.Utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InstreamViewLinker {

    private LayoutInflater layoutInflater;
    private Context mContext;
    /**
     * Static and shared by all instances, and rebuilt on each initialize call; isValidColor reads
     * it, so rendering before initialize throws.
     */
    private static Pattern hexPattern;
    /**
     * One static animation object is reused for every fade-in, whether on the image or on the
     * whole row.
     */
    private static AlphaAnimation fadeIn;
    private InstreamController mParent;

    /**
     * Layout and view ids come from setCustomLayout; a descriptionId or creativeId of 0 means that
     * view is skipped.
     */
    private int layoutId;
    private int headlineId;
    private int descriptionId;
    private int imageId;
    private int creativeId;
    private int containerId;
    private int actionId;

    /**
     * Holds the ad container of the most recent createAdView call and is overwritten on every
     * render.
     */
    private RelativeLayout container=null;


    /**
     * Stores the context and controller and registers the Activity with Utils, which the click
     * handler's browser redirect depends on.
     */
    public void initialize(Context context,Activity ref,InstreamController controller)
    {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext=context;
        mParent=controller;
        Utils.setActivity(ref);

        // Accepts "#" followed by exactly 3 or 6 hex digits, so "#FFF" and "#1a2B3c" pass, while
        // "#FFFF" and the 8-digit alpha form "#80FFFFFF" are rejected.
        hexPattern = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$");
        fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(400);
    }
    public void setCustomLayout(int layoutID,int containerID,int headlineID,int descriptionID,int imageID,int creativeID,int actionID)
    {
        layoutId=layoutID;
        imageId=imageID;
        creativeId=creativeID;
        containerId=containerID;
        actionId=actionID;
        headlineId=headlineID;
        descriptionId=descriptionID;
    }

    private static boolean isValidColor(String color)
    {
        boolean isValid=false;
        // A null or empty colour returns false without consulting the pattern.
        if (color != null && !color.isEmpty()) {
            Matcher matcher = hexPattern.matcher(color);
            isValid = matcher.matches();
        }
        return isValid;
    }
    /**
     * Color.parseColor takes only #RRGGBB, so a #RGB color has each digit doubled first.
     */
    private static int parseColor(String color)
    {
        // Length 4 can only be "#" plus 3 digits after isValidColor, so "#1aF" becomes "#11aaFF".
        if (color.length()==4) color=color.replaceAll("([A-Fa-f0-9])","$1$1");
        return Color.parseColor(color);
    }
    private int convertDpToPx(float dp)
    {
        // Rounds to the nearest pixel: at density 1.5, 95dp gives 142.5 + 0.5 = 143 px; at density
        // 2.0 it gives 190.5, which truncates to 190.
        return (int)(dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public View createAdView(View convertView,final InstreamAdFormat content)
    {

        // A fresh view is inflated with no parent on every call, so nothing from an earlier render
        // carries over.
        View vi= layoutInflater.inflate(layoutId, null);

        // An ad that was already clicked collapses to a 1-pixel, GONE list row, so its list
        // position still gets a view but shows nothing.
        if (content.getWasClicked()) {
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            vi.setLayoutParams(params);
            vi.setVisibility(View.GONE);
        }
        else
            {

            try {
                // The container view must be a RelativeLayout; a wrong type or a missing headline,
                // image or button view throws into the catch below.
                container=(RelativeLayout)vi.findViewById(containerId);
                final RelativeLayout preloaderView = new RelativeLayout(mContext);

                final TextView fieldHeadline = (TextView) vi.findViewById(headlineId);
                fieldHeadline.setText(content.getHeadline());

                final ImageView fieldImage = (ImageView) vi.findViewById(imageId);

                // The description is optional: an id of 0, a missing view or null text all leave
                // the layout's own text unchanged.
                if (descriptionId!=0) {
                    TextView fieldDescription = (TextView) vi.findViewById(descriptionId);
                    String descrptionText = content.getSubHeadline();
                    if (fieldDescription != null && descrptionText!=null) {
                        fieldDescription.setText(descrptionText);
                    }
                }


                Button fieldButton=(Button)vi.findViewById(actionId);
                String ctaText=content.getCTAText();
                // Null or empty CTA text keeps whatever label the layout defines.
                if (ctaText!=null && ctaText.length()>=1) {
                    fieldButton.setText(ctaText);
                }


                // Each colour is applied only if it matches the hex pattern; anything else leaves
                // the layout's styling as it is.
                if (isValidColor(content.getHeadlineColor())) fieldHeadline.setTextColor(parseColor(content.getHeadlineColor()));
                if (isValidColor(content.getCTAColor())) fieldButton.setBackgroundColor(parseColor(content.getCTAColor()));
                if (isValidColor(content.getCTATextColor()))
                    fieldButton.setTextColor(parseColor(content.getCTATextColor()));

                // Both colours valid gives a filled background with a 2px border; only one valid
                // applies just the border or just the fill; neither leaves the container's own
                // background.
                GradientDrawable gd = new GradientDrawable();
                if (isValidColor(content.getBackgroundColor()) && isValidColor(content.getBorderColor())) {
                    gd.setColor(parseColor(content.getBackgroundColor()));
                    gd.setStroke(2, parseColor(content.getBorderColor()));
                    container.setBackgroundDrawable(gd);
                }
                else if ( isValidColor(content.getBorderColor()) ) {
                    gd.setStroke(2, parseColor(content.getBorderColor()));
                    container.setBackgroundDrawable(gd);
                }
                else if ( isValidColor(content.getBackgroundColor()) ) {
                    gd.setColor(parseColor(content.getBackgroundColor()));
                    container.setBackgroundDrawable(gd);
                }

                Bitmap imageBmp=null;


                boolean isReady=false;
                // The icon takes precedence when both its sides are positive, and the image is
                // used next; if neither has a positive size, isReady stays false and the spinner
                // branch runs.
                if ( content.getIconHeight()>0 && content.getIconWidth()>0  )
                {
                    isReady=content.isIconReady();
                    imageBmp=content.getIcon();

                }
                else if ( content.getImageHeight()>0 && content.getImageWidth()>0  )
                {
                    isReady=content.isImageReady();
                    imageBmp=content.getImage();

                }

                if ( isReady  ) {

                    if (preloaderView!=null) preloaderView.setVisibility(View.GONE);
                    fieldImage.setImageBitmap(imageBmp);
                    fieldImage.setScaleType(ImageView.ScaleType.FIT_XY);

                    // The creative view always receives the full image, even when the icon was
                    // placed in the image view.
                    if (creativeId!=0 ) {
                        ImageView fieldCreative = (ImageView) vi.findViewById(creativeId);
                        fieldCreative.setImageBitmap(content.getImage());
                        fieldCreative.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    // registerImageShown records the first display, so rows rebuilt later for the
                    // same ad do not fade in again.
                    if (!content.imageWasShown())
                    {
                        fieldImage.startAnimation(fadeIn);
                        content.registerImageShown();
                    }

                } else {

                    // The whole row fades in while the ad reports it has not yet been shown.
                    if (!content.viewWasShown())  vi.startAnimation(fadeIn);

                    RelativeLayout.LayoutParams lp_bar = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
                    lp_bar.addRule(RelativeLayout.CENTER_IN_PARENT);

                    ProgressBar mProgressBar = new ProgressBar(mContext);
                    mProgressBar.setLayoutParams(lp_bar);
                    mProgressBar.setIndeterminate(true);

                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);

                    // The spinner box is fixed at 95x80 dp and centres an indeterminate
                    // ProgressBar.
                    lp.width = convertDpToPx(95);
                    lp.height = convertDpToPx(80);

                    preloaderView.setLayoutParams(lp);
                    preloaderView.addView(mProgressBar);

                    ViewGroup fieldImageParent = (ViewGroup)fieldImage.getParent();
                    // The spinner is inserted at the image's own index, which moves the image one
                    // place later among its parent's children.
                    fieldImageParent.addView(preloaderView,fieldImageParent.indexOfChild(fieldImage));


                    }
                if (vi!=null) {
                    // Clears any handler on the row itself, so only the CTA button bound next
                    // reacts to clicks.
                    vi.setOnClickListener(null);
                    bindListeners(vi,content,fieldButton);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                // The failure goes to the controller's listener as adDidFailToLoad, and the partly
                // filled view is still returned.
                mParent.sendToAdListener(AdListenerEvents.adDidFailToLoad, "Could not render Native Ad: "+e.toString(),null, null);
                AvocarotLogger.BelbelixLog(AvocarotLogger.Levels.ERROR, content.getRequestID(), "Could not render Native Ad: " + e.toString(), null);
            }
        }
        return vi;
    }

    private void bindListeners(View vi,final InstreamAdFormat content,Button ctaButton)
    {
        // A listener is bound only when there is both a destination URL and a button; otherwise
        // only an error is logged.
        if (content.getDestinationUrl() != null && ctaButton!=null) {
            try {
            ctaButton.setOnClickListener(new View.OnClickListener() {
               @Override
                public void onClick(View view)

                {
                    // Marking the ad clicked comes first, so the next createAdView collapses this
                    // ad before the browser opens.
                    content.setWasClicked();

                    mParent.sendToAdListener(AdListenerEvents.userWillLeaveApp,null,null,null);
                    mParent.awake();
                    Utils.redirectToBrowser(content.getDestinationUrl()
                    );
                }
            });

            }

            catch (Exception e) {
                AvocarotLogger.BelbelixLog(AvocarotLogger.Levels.ERROR,  content.getRequestID(),
                        "Failed to bind a click listener to View: " + e.toString(), null);
            }
        } else {

            AvocarotLogger.BelbelixLog(AvocarotLogger.Levels.ERROR, content.getRequestID(),
                    "Could not bind a click listener to View", null);
        }


    }

}

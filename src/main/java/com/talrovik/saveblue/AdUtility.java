/*
 * Stores the settings for one ad banner: the activity, the parent layout, two alignment rules, a
 * banner size and whether a timer is needed. Only the constructor is shown, and it just records
 * these values. The visible flag starts false and the Timer field starts null; neither is set
 * here.
 */
package com.talrovik.saveblue;

import android.app.Activity;
import android.widget.RelativeLayout;

import java.util.Timer;

public class AdUtility {

  /**
   * RelativeLayout's rule constants of the same names, so they can be passed wherever a
   * RelativeLayout rule verb is expected.
   */
  public  final static int ALIGN_PARENT_TOP = RelativeLayout.ALIGN_PARENT_TOP;
  public  final static int CENTER_HORIZONTAL = RelativeLayout.CENTER_HORIZONTAL;
  public  final static int ALIGN_PARENT_BOTTOM = RelativeLayout.ALIGN_PARENT_BOTTOM;
  
  private RelativeLayout  mParentLayout;
  private int mAlignment_1, mAlignment_2, mAdBannerSize;
  private Activity mActivity;
  private boolean mIsTimerRequired;
  private boolean visible = false;
  private Timer addTimer;
  
 /**
  * Stores each argument as given, with no checks. A null activity or layout is kept, and only the
  * reference to the layout is held, so later changes to that layout show through.
  */
 public AdUtility(Activity context, RelativeLayout layout, int alignment1, int alignment2, int adBannerSize, boolean isTimerRequired){
	  
	 mActivity = context;
	 mParentLayout = layout;
	 mAlignment_1 = alignment1;
	 mAlignment_2 = alignment2;
	 mAdBannerSize =adBannerSize;
	 mIsTimerRequired = isTimerRequired;
  }
 
 
}

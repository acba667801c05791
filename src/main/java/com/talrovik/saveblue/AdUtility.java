package com.talrovik.saveblue;

import android.app.Activity;
import android.widget.RelativeLayout;

import java.util.Timer;

public class AdUtility {

  /**
   * These equal RelativeLayout's rule constants of the same names, so they can be passed wherever
   * a RelativeLayout rule verb is expected.
   */
  public  final static int ALIGN_PARENT_TOP = 10;
  public  final static int CENTER_HORIZONTAL = 14;
  public  final static int ALIGN_PARENT_BOTTOM = 12;
  
  private RelativeLayout  mParentLayout;
  private int mAlignment_1, mAlignment_2, mAdBannerSize;
  private Activity mActivity;
  private boolean mIsTimerRequired;
  private boolean visible = false;
  private Timer addTimer;
  
 public AdUtility(Activity context, RelativeLayout layout, int alignment1, int alignment2, int adBannerSize, boolean isTimerRequired){
	  
	 mActivity = context;
	 mParentLayout = layout;
	 mAlignment_1 = alignment1;
	 mAlignment_2 = alignment2;
	 mAdBannerSize =adBannerSize;
	 mIsTimerRequired = isTimerRequired;
  }
 
 
}

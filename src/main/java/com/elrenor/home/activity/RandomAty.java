/*
 * A screen with no content: every BaseNewActivity hook is empty and getIntentValue returns false.
 */
package com.elrenor.home.activity;

import com.elrenor.home.BaseNewActivity;

public class RandomAty
  extends BaseNewActivity
{
  public void setContent() {}
  
  public void setupView() {}
  
  public void setModel() {}
  
  public boolean getIntentValue()
  {
    return false;
  }
}

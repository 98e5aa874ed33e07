/*
 * Holds three int constants that javac copies into any class that reads them.
 */
package com.example.windflowers;

public final class IntegerValues {
  public static final int abc_config_activityDefaultDur = 2131361793;
  public static final int abc_config_activityShortDur = 2131361794;
  public static final int abc_max_action_buttons = 2131361792;
}

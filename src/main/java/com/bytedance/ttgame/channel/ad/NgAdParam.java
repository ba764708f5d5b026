/*
 * Holds one ad request's position id and orientation, filled by Gson from the JSON keys posId and
 * orientation.
 */
package com.bytedance.ttgame.channel.ad;

import com.google.gson.annotations.SerializedName;

public class NgAdParam {
  @SerializedName(value = "posId")
  public String posId;

  @SerializedName(value = "orientation")
  public int orientation;

  @Override
  public String toString() {
    return "M4399AdParam{"
        + "posId='"
        + posId
        + '\''
        + ", orientation='"
        + orientation
        + '\''
        + '}';
  }
}

/*
 * Holds the navigation arguments of VideoPlayerActivity, which are a single string "tag", and
 * converts them to and from a Bundle or a SavedStateHandle. Values are kept in an untyped HashMap
 * keyed by argument name. The two readers and the two writers fall back to an empty string when
 * "tag" is absent, and the readers and Builder.setTag reject an explicit null. Builder fills its
 * own map and passes it to the private constructor.
 */
package fr.telrobex.outremer.tv.videoplayer.view;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VideoPlayerActivityArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; getTag casts the entry to String, so only strings may be
   * stored under "tag".
   */
  private final HashMap arguments = new HashMap();

  private VideoPlayerActivityArgs() {
  }

  @SuppressWarnings("unchecked")
  private VideoPlayerActivityArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static VideoPlayerActivityArgs fromBundle(Bundle bundle) {
    VideoPlayerActivityArgs __result = new VideoPlayerActivityArgs();
    // Sets this class's loader on the bundle before reading, so any parcelled values the bundle
    // holds can be resolved.
    bundle.setClassLoader(VideoPlayerActivityArgs.class.getClassLoader());
    if (bundle.containsKey("tag")) {
      String tag;
      tag = bundle.getString("tag");
      // A key that is present but mapped to null is an error, while a missing key gives the
      // default "" below. Example: a bundle holding tag=null throws, and an empty bundle yields
      // getTag() equal to "".
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tag", tag);
    } else {
      __result.arguments.put("tag", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static VideoPlayerActivityArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    VideoPlayerActivityArgs __result = new VideoPlayerActivityArgs();
    if (savedStateHandle.contains("tag")) {
      String tag;
      tag = savedStateHandle.get("tag");
      // Same rule as fromBundle: a present null is rejected, and an absent key becomes "".
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tag", tag);
    } else {
      __result.arguments.put("tag", "");
    }
    return __result;
  }

  /**
   * Returns null for an object built by a Builder whose setTag was never called, because that map
   * has no "tag" entry; both readers always store one.
   */
  @SuppressWarnings("unchecked")
  public String getTag() {
    return (String) arguments.get("tag");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes "" when the map lacks the key, so a tagless Builder result read back through
    // fromBundle comes out with tag "" rather than null.
    if (arguments.containsKey("tag")) {
      String tag = (String) arguments.get("tag");
      __result.putString("tag", tag);
    } else {
      __result.putString("tag", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("tag")) {
      String tag = (String) arguments.get("tag");
      __result.set("tag", tag);
    } else {
      __result.set("tag", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VideoPlayerActivityArgs that = (VideoPlayerActivityArgs) object;
    // Key presence is compared before the value, so an object without a "tag" entry never equals
    // one that has it.
    if (arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
      return false;
    }
    if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash uses only the tag, which keeps it consistent with equals. A missing tag contributes
    // 0, giving 31*1+0 = 31; otherwise the result is 31 plus the tag's hashCode.
    result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoPlayerActivityArgs{"
        + "tag=" + getTag()
        + "}";
  }

  /**
   * Mutable builder over its own map. build() copies that map into a new args object, so later
   * setTag calls do not change objects already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(VideoPlayerActivityArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public VideoPlayerActivityArgs build() {
      VideoPlayerActivityArgs result = new VideoPlayerActivityArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setTag(String tag) {
      // Null is rejected here, so a built object can have a null tag only if setTag is never
      // called.
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getTag() {
      return (String) arguments.get("tag");
    }
  }
}

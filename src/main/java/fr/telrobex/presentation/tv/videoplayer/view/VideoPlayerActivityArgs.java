/*
 * Holds the single "tag" navigation argument of the video player screen and converts it to and
 * from a Bundle or a SavedStateHandle. Both readers store "" when the key is absent and throw
 * IllegalArgumentException when the key is present with a null value. The writers emit the stored
 * tag, or "" when the map has no "tag" key. The Builder starts empty or from a copy of an
 * instance's map, and build copies that map into a new instance. Equality and hashing use only the
 * tag.
 */
package fr.telrobex.presentation.tv.videoplayer.view;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VideoPlayerActivityArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private VideoPlayerActivityArgs() {
  }

  @SuppressWarnings("unchecked")
  private VideoPlayerActivityArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VideoPlayerActivityArgs fromBundle(@NonNull Bundle bundle) {
    VideoPlayerActivityArgs __result = new VideoPlayerActivityArgs();
    // Gives the Bundle this class's class loader before any key is read, so unparcelling its
    // contents can resolve app classes.
    bundle.setClassLoader(VideoPlayerActivityArgs.class.getClassLoader());
    // A missing key and a null value are handled differently: no "tag" yields getTag() == "",
    // while "tag" mapped to null throws.
    if (bundle.containsKey("tag")) {
      String tag;
      tag = bundle.getString("tag");
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tag", tag);
    } else {
      __result.arguments.put("tag", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VideoPlayerActivityArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VideoPlayerActivityArgs __result = new VideoPlayerActivityArgs();
    // Same rules as fromBundle, read from the SavedStateHandle instead.
    if (savedStateHandle.contains("tag")) {
      String tag;
      tag = savedStateHandle.get("tag");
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
  @NonNull
  public String getTag() {
    // Both readers always store a key, so their instances never return null here; only a Builder
    // that never had setTag called produces a map without "tag".
    return (String) arguments.get("tag");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The else branch is reached only for instances whose map lacks "tag", such as one built by an
    // empty Builder.
    if (arguments.containsKey("tag")) {
      String tag = (String) arguments.get("tag");
      __result.putString("tag", tag);
    } else {
      __result.putString("tag", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle, so both outputs carry the same value for the same instance.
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
    // An instance without the key never equals one holding any tag, including "".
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
    // Starting from 1, an absent tag gives 31 * 1 + 0 = 31; equal instances share the same tag and
    // therefore the same hash.
    result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "VideoPlayerActivityArgs{"
        + "tag=" + getTag()
        + "}";
  }

  public static final class Builder {
    /**
     * Separate from any instance's map, so edits made through the Builder never reach an instance
     * it was copied from.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VideoPlayerActivityArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public VideoPlayerActivityArgs build() {
      // The private constructor copies this map, so later setTag calls leave an already built
      // instance unchanged.
      VideoPlayerActivityArgs result = new VideoPlayerActivityArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTag(@NonNull String tag) {
      // Enforces the non-null rule at runtime, matching what fromBundle and fromSavedStateHandle
      // reject.
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTag() {
      return (String) arguments.get("tag");
    }
  }
}

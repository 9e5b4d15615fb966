/*
 * Holds the two string navigation arguments of a fragment, page and nameOrId, in one map, and
 * converts them to and from a Bundle or a SavedStateHandle. The reading paths fill a missing key
 * with its default, "home" for page and an empty string for nameOrId. They reject a key that is
 * present but null with IllegalArgumentException. The writing paths emit the same defaults for any
 * absent key, and the nested Builder produces instances through the private map-copying
 * constructor.
 */
package fr.telrobex.presentation.tv;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TvFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private TvFragmentArgs() {
  }

  /**
   * Copies the given entries, so later changes to a Builder's map do not reach an instance already
   * built.
   */
  private TvFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TvFragmentArgs fromBundle(@NonNull Bundle bundle) {
    TvFragmentArgs __result = new TvFragmentArgs();
    // Set before reading so the bundle resolves its contents with this class's loader.
    bundle.setClassLoader(TvFragmentArgs.class.getClassLoader());
    // Presence is checked separately from the value: a missing "page" gets "home", while a "page"
    // key mapped to null throws below.
    if (bundle.containsKey("page")) {
      String page;
      page = bundle.getString("page");
      if (page == null) {
        throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("page", page);
    } else {
      __result.arguments.put("page", "home");
    }
    if (bundle.containsKey("nameOrId")) {
      String nameOrId;
      nameOrId = bundle.getString("nameOrId");
      if (nameOrId == null) {
        throw new IllegalArgumentException("Argument \"nameOrId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("nameOrId", nameOrId);
    } else {
      __result.arguments.put("nameOrId", "");
    }
    return __result;
  }

  /**
   * Same rules as fromBundle, read from a SavedStateHandle: an absent key takes its default and a
   * null value throws.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static TvFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    TvFragmentArgs __result = new TvFragmentArgs();
    if (savedStateHandle.contains("page")) {
      String page;
      page = savedStateHandle.get("page");
      if (page == null) {
        throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("page", page);
    } else {
      __result.arguments.put("page", "home");
    }
    if (savedStateHandle.contains("nameOrId")) {
      String nameOrId;
      nameOrId = savedStateHandle.get("nameOrId");
      if (nameOrId == null) {
        throw new IllegalArgumentException("Argument \"nameOrId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("nameOrId", nameOrId);
    } else {
      __result.arguments.put("nameOrId", "");
    }
    return __result;
  }

  /**
   * Returns null only when the map lacks the key, which can happen for an instance built from a
   * Builder whose setPage was never called.
   */
  @NonNull
  public String getPage() {
    return (String) this.arguments.get("page");
  }

  @NonNull
  public String getNameOrId() {
    return (String) this.arguments.get("nameOrId");
  }

  /**
   * Writes every key, so a round trip through fromBundle restores the same values; an absent entry
   * is written as its default instead.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (this.arguments.containsKey("page")) {
      String page = (String) this.arguments.get("page");
      __result.putString("page", page);
    } else {
      __result.putString("page", "home");
    }
    if (this.arguments.containsKey("nameOrId")) {
      String nameOrId = (String) this.arguments.get("nameOrId");
      __result.putString("nameOrId", nameOrId);
    } else {
      __result.putString("nameOrId", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (this.arguments.containsKey("page")) {
      String page = (String) this.arguments.get("page");
      __result.set("page", page);
    } else {
      __result.set("page", "home");
    }
    if (this.arguments.containsKey("nameOrId")) {
      String nameOrId = (String) this.arguments.get("nameOrId");
      __result.set("nameOrId", nameOrId);
    } else {
      __result.set("nameOrId", "");
    }
    return __result;
  }

  /**
   * Key presence is compared before the value, so an instance with no "page" entry differs from
   * one holding "home", even though toBundle writes the same value for both.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TvFragmentArgs that = (TvFragmentArgs) object;
    if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
      return false;
    }
    if (getPage() != null ? !getPage().equals(that.getPage()) : that.getPage() != null) {
      return false;
    }
    if (arguments.containsKey("nameOrId") != that.arguments.containsKey("nameOrId")) {
      return false;
    }
    if (getNameOrId() != null ? !getNameOrId().equals(that.getNameOrId()) : that.getNameOrId() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds both values with multiplier 31; for example, with both getters returning null the result
   * is 31 * (31 * 1 + 0) + 0 = 961.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
    result = 31 * result + (getNameOrId() != null ? getNameOrId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TvFragmentArgs{"
        + "page=" + getPage()
        + ", nameOrId=" + getNameOrId()
        + "}";
  }

  /**
   * Mutable builder; the no-argument constructor starts with no entries, not with the defaults.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(TvFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each call returns a new instance holding a copy of the current entries, so one builder can
     * produce several differing results.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public TvFragmentArgs build() {
      TvFragmentArgs result = new TvFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setPage(@NonNull String page) {
      if (page == null) {
        throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("page", page);
      return this;
    }

    @NonNull
    public Builder setNameOrId(@NonNull String nameOrId) {
      if (nameOrId == null) {
        throw new IllegalArgumentException("Argument \"nameOrId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nameOrId", nameOrId);
      return this;
    }

    @NonNull
    public String getPage() {
      return (String) arguments.get("page");
    }

    @NonNull
    public String getNameOrId() {
      return (String) arguments.get("nameOrId");
    }
  }
}

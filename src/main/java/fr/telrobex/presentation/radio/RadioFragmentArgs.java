/*
 * Holds the two string navigation arguments of the radio screen: programme, which defaults to the
 * empty string, and page, which defaults to "home". It converts them to and from a Bundle or a
 * SavedStateHandle. Values live in a raw HashMap keyed by argument name. When reading, a missing
 * key takes its default, while a key present with a null value throws IllegalArgumentException.
 * For example, a bundle holding only page="live" gives programme "" and page "live". The Builder
 * edits a copy of the map and then wraps it in new args.
 */
package fr.telrobex.presentation.radio;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RadioFragmentArgs implements NavArgs {
  /**
   * A key is present only once it has been set, so toBundle, toSavedStateHandle and equals test
   * containsKey rather than relying on the getters.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private RadioFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private RadioFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RadioFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RadioFragmentArgs __result = new RadioFragmentArgs();
    // Points the bundle at this class's loader before any value is read from it.
    bundle.setClassLoader(RadioFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("programme")) {
      String programme;
      programme = bundle.getString("programme");
      if (programme == null) {
        throw new IllegalArgumentException("Argument \"programme\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("programme", programme);
    } else {
      __result.arguments.put("programme", "");
    }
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
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RadioFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    RadioFragmentArgs __result = new RadioFragmentArgs();
    // Applies the same rules as fromBundle: an absent key takes its default and a null value
    // throws. No class-loader step is needed here.
    if (savedStateHandle.contains("programme")) {
      String programme;
      programme = savedStateHandle.get("programme");
      if (programme == null) {
        throw new IllegalArgumentException("Argument \"programme\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("programme", programme);
    } else {
      __result.arguments.put("programme", "");
    }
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
    return __result;
  }

  /**
   * Casts the stored value. It returns null only when the key was never put, which happens only
   * for args built by a Builder whose matching setter was never called.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public String getProgramme() {
    return (String) arguments.get("programme");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPage() {
    return (String) arguments.get("page");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("programme")) {
      String programme = (String) arguments.get("programme");
      __result.putString("programme", programme);
    } else {
      __result.putString("programme", "");
    }
    if (arguments.containsKey("page")) {
      String page = (String) arguments.get("page");
      __result.putString("page", page);
    } else {
      __result.putString("page", "home");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("programme")) {
      String programme = (String) arguments.get("programme");
      __result.set("programme", programme);
    } else {
      __result.set("programme", "");
    }
    if (arguments.containsKey("page")) {
      String page = (String) arguments.get("page");
      __result.set("page", page);
    } else {
      __result.set("page", "home");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RadioFragmentArgs that = (RadioFragmentArgs) object;
    // Key presence must match as well as the values. Args from fromBundle always hold both keys,
    // so they differ from Builder-made args that lack one, even when the getters would otherwise
    // agree.
    if (arguments.containsKey("programme") != that.arguments.containsKey("programme")) {
      return false;
    }
    if (getProgramme() != null ? !getProgramme().equals(that.getProgramme()) : that.getProgramme() != null) {
      return false;
    }
    if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
      return false;
    }
    if (getPage() != null ? !getPage().equals(that.getPage()) : that.getPage() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the two values with the factor 31, counting null as 0. With programme "" (whose hash
    // is 0) the result is 961 plus the page's hash.
    int result = 1;
    result = 31 * result + (getProgramme() != null ? getProgramme().hashCode() : 0);
    result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // An unset key prints as null, because the getters apply no default.
    return "RadioFragmentArgs{"
        + "programme=" + getProgramme()
        + ", page=" + getPage()
        + "}";
  }

  /**
   * Collects values before they are frozen into a new args object. The no-argument form starts
   * empty and applies no defaults.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(RadioFragmentArgs original) {
      // Copies the entries, so later setter calls leave the original args unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public RadioFragmentArgs build() {
      // The args constructor copies the map, so further setter calls on this builder do not affect
      // args that were already built.
      RadioFragmentArgs result = new RadioFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setProgramme(@NonNull String programme) {
      // Checks for null at runtime because @NonNull is not enforced, so a caller can still pass
      // null.
      if (programme == null) {
        throw new IllegalArgumentException("Argument \"programme\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("programme", programme);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPage(@NonNull String page) {
      if (page == null) {
        throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("page", page);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getProgramme() {
      // Reads what has been set so far. It returns null before setProgramme or the copy
      // constructor has supplied the key.
      return (String) arguments.get("programme");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPage() {
      return (String) arguments.get("page");
    }
  }
}

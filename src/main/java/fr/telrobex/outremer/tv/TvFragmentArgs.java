/*
 * Holds the two string navigation arguments of TvFragment, "page" and "nameOrId", in a map and
 * converts them to and from a Bundle or a SavedStateHandle. Reading from either source applies the
 * same rules: a missing key takes its default ("home" or the empty string) and a key present with
 * a null value throws IllegalArgumentException. Writing back always puts both keys, falling back
 * to the same defaults when the map lacks one. The nested Builder fills a map of its own and
 * copies it into a new instance on build.
 */
package fr.telrobex.outremer.tv;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class TvFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to String. Instances from fromBundle or fromSavedStateHandle always
   * hold both keys; one built from an empty Builder holds neither, so its getters return null.
   */
  private final HashMap arguments = new HashMap();

  private TvFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private TvFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static TvFragmentArgs fromBundle(Bundle bundle) {
    TvFragmentArgs __result = new TvFragmentArgs();
    // Sets the class loader the bundle uses when it unparcels its values, before any value is
    // read.
    bundle.setClassLoader(TvFragmentArgs.class.getClassLoader());
    // Example: a bundle without "page" gives getPage() == "home", while a bundle holding "page"
    // mapped to null throws rather than falling back to the default.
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
      // The default for nameOrId is the empty string, not null, so callers can call methods on
      // getNameOrId() without a null check after this path.
      __result.arguments.put("nameOrId", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static TvFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    TvFragmentArgs __result = new TvFragmentArgs();
    if (savedStateHandle.contains("page")) {
      String page;
      // get is generic and the result is cast to String on assignment, so a value of another type
      // stored under "page" fails here with a ClassCastException.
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

  @SuppressWarnings("unchecked")
  public String getPage() {
    return (String) arguments.get("page");
  }

  @SuppressWarnings("unchecked")
  public String getNameOrId() {
    return (String) arguments.get("nameOrId");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("page")) {
      String page = (String) arguments.get("page");
      __result.putString("page", page);
    } else {
      __result.putString("page", "home");
    }
    if (arguments.containsKey("nameOrId")) {
      String nameOrId = (String) arguments.get("nameOrId");
      __result.putString("nameOrId", nameOrId);
    } else {
      __result.putString("nameOrId", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("page")) {
      String page = (String) arguments.get("page");
      __result.set("page", page);
    } else {
      __result.set("page", "home");
    }
    if (arguments.containsKey("nameOrId")) {
      String nameOrId = (String) arguments.get("nameOrId");
      __result.set("nameOrId", nameOrId);
    } else {
      __result.set("nameOrId", "");
    }
    return __result;
  }

  /**
   * Compares whether each key is present before comparing values. Example: an empty Builder's
   * result and fromBundle of an empty bundle are not equal, since the first lacks "page" while the
   * second holds "home", even though both produce the same toBundle output.
   */
  @Override
  @SuppressWarnings("unchecked")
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
   * Holds arguments to set before build(); getPage and getNameOrId return null for any argument
   * not yet set, because no default is applied here.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Starts from a copy of another instance's map, so changing this builder leaves the original
     * unchanged.
     */
    public Builder(TvFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public TvFragmentArgs build() {
      // The private constructor copies the map with putAll, so setting more values on the builder
      // after build() does not affect instances already returned.
      TvFragmentArgs result = new TvFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setPage(String page) {
      // Null is rejected at once so that no instance ever holds a null argument; leaving an
      // argument unset is the only way to get a missing key.
      if (page == null) {
        throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("page", page);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setNameOrId(String nameOrId) {
      if (nameOrId == null) {
        throw new IllegalArgumentException("Argument \"nameOrId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nameOrId", nameOrId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getPage() {
      return (String) arguments.get("page");
    }

    @SuppressWarnings("unchecked")
    public String getNameOrId() {
      return (String) arguments.get("nameOrId");
    }
  }
}

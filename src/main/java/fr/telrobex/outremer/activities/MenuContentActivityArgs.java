/*
 * Carries the two string navigation arguments, identifier and type, in a private map and converts
 * them to and from a Bundle or a SavedStateHandle. Both readers put an empty string in place of a
 * missing key. They throw IllegalArgumentException when a key is present with a null value. The
 * Builder fills its own map and hands it to the private map constructor. equals and hashCode both
 * compare the two values, and equals also compares whether each key is present.
 */
package fr.telrobex.outremer.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MenuContentActivityArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; its values are Strings, which the getters read back by cast.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two static readers, which fill the map right after construction.
   */
  private MenuContentActivityArgs() {
  }

  @SuppressWarnings("unchecked")
  private MenuContentActivityArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the Builder's map do not alter this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MenuContentActivityArgs fromBundle(@NonNull Bundle bundle) {
    MenuContentActivityArgs __result = new MenuContentActivityArgs();
    // Gives the Bundle this class's loader before any read, because unparcelling a Bundle may need
    // to load classes.
    bundle.setClassLoader(MenuContentActivityArgs.class.getClassLoader());
    if (bundle.containsKey("identifier")) {
      String identifier;
      identifier = bundle.getString("identifier");
      // A key that is present with a null value is rejected rather than defaulted. For example, a
      // Bundle mapping identifier to null throws, while a Bundle with no identifier key yields an
      // empty string.
      if (identifier == null) {
        throw new IllegalArgumentException("Argument \"identifier\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("identifier", identifier);
    } else {
      // An absent key defaults to the empty string, so a parsed instance never returns null from
      // getIdentifier.
      __result.arguments.put("identifier", "");
    }
    if (bundle.containsKey("type")) {
      String type;
      type = bundle.getString("type");
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      // Same default rule as identifier: an absent type becomes an empty string.
      __result.arguments.put("type", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MenuContentActivityArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MenuContentActivityArgs __result = new MenuContentActivityArgs();
    // Mirrors fromBundle key by key, but reads from a SavedStateHandle, which needs no class
    // loader setup.
    if (savedStateHandle.contains("identifier")) {
      String identifier;
      // The generic get is cast to String on assignment, so a stored value of another type throws
      // ClassCastException here.
      identifier = savedStateHandle.get("identifier");
      if (identifier == null) {
        throw new IllegalArgumentException("Argument \"identifier\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("identifier", identifier);
    } else {
      __result.arguments.put("identifier", "");
    }
    if (savedStateHandle.contains("type")) {
      String type;
      type = savedStateHandle.get("type");
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      __result.arguments.put("type", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getIdentifier() {
    // Returns null only for an instance built from a Builder that never set identifier; a parsed
    // instance holds at least an empty string.
    return (String) arguments.get("identifier");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getType() {
    return (String) arguments.get("type");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Missing keys are written as empty strings, so the Bundle always holds both keys. An instance
    // with both keys set survives a round trip through fromBundle unchanged.
    if (arguments.containsKey("identifier")) {
      String identifier = (String) arguments.get("identifier");
      __result.putString("identifier", identifier);
    } else {
      __result.putString("identifier", "");
    }
    if (arguments.containsKey("type")) {
      String type = (String) arguments.get("type");
      __result.putString("type", type);
    } else {
      __result.putString("type", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Same defaults as toBundle, so the handle always holds both keys for fromSavedStateHandle to
    // read.
    if (arguments.containsKey("identifier")) {
      String identifier = (String) arguments.get("identifier");
      __result.set("identifier", identifier);
    } else {
      __result.set("identifier", "");
    }
    if (arguments.containsKey("type")) {
      String type = (String) arguments.get("type");
      __result.set("type", type);
    } else {
      __result.set("type", "");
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
    MenuContentActivityArgs that = (MenuContentActivityArgs) object;
    // Two instances are equal only when each key is present in both or absent in both and the
    // values match; two null values count as matching.
    if (arguments.containsKey("identifier") != that.arguments.containsKey("identifier")) {
      return false;
    }
    if (getIdentifier() != null ? !getIdentifier().equals(that.getIdentifier()) : that.getIdentifier() != null) {
      return false;
    }
    if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
      return false;
    }
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 31-based combination of both values, with null counting as 0, so equal instances hash alike.
    // For example, with identifier "" and type "", result becomes 31 * 1 + 0 = 31, then 31 * 31 +
    // 0 = 961.
    int result = 1;
    result = 31 * result + (getIdentifier() != null ? getIdentifier().hashCode() : 0);
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MenuContentActivityArgs{"
        + "identifier=" + getIdentifier()
        + ", type=" + getType()
        + "}";
  }

  /**
   * Mutable builder over its own map. Each setter overwrites the earlier value, and build() copies
   * the map, so one Builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(MenuContentActivityArgs original) {
      // Starts from a copy of the original's entries, so running setters leaves the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    /**
     * An empty builder: build() with no setters gives args whose getters return null, unlike the
     * empty-string defaults of the readers.
     */
    public Builder() {
    }

    @NonNull
    public MenuContentActivityArgs build() {
      MenuContentActivityArgs result = new MenuContentActivityArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIdentifier(@NonNull String identifier) {
      // Explicit check because @NonNull has no runtime effect; a null is rejected here instead of
      // surfacing later in a getter.
      if (identifier == null) {
        throw new IllegalArgumentException("Argument \"identifier\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("identifier", identifier);
      return this;
    }

    @NonNull
    public Builder setType(@NonNull String type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIdentifier() {
      // Returns null if identifier was set neither on this builder nor on the original it copied.
      return (String) arguments.get("identifier");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getType() {
      return (String) arguments.get("type");
    }
  }
}

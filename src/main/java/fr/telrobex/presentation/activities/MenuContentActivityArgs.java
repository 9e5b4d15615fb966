/*
 * Holds the two string navigation arguments, identifier and type, for the menu content screen, and
 * converts them to and from a Bundle and a SavedStateHandle. Both values live in one untyped map
 * keyed by argument name. The readers put an empty string for an absent key and reject a key that
 * is present with a null value. The Builder fills its own map and hands it to the private
 * constructor, which copies it, so later builder changes do not reach built instances. Equality,
 * hashing and toString use both arguments.
 */
package fr.telrobex.presentation.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MenuContentActivityArgs implements NavArgs {
  /**
   * Raw map from argument name to String; every read casts, which is why the accessors suppress
   * unchecked warnings.
   */
  private final HashMap arguments = new HashMap();

  private MenuContentActivityArgs() {
  }

  /**
   * Copies the entries so the caller's map and this instance stay independent.
   */
  private MenuContentActivityArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MenuContentActivityArgs fromBundle(@NonNull Bundle bundle) {
    MenuContentActivityArgs __result = new MenuContentActivityArgs();
    // Sets the class loader before any read so the bundle can unpack its values with this app's
    // classes.
    bundle.setClassLoader(MenuContentActivityArgs.class.getClassLoader());
    // An absent key defaults to an empty string, but a key present with null throws; for example,
    // a bundle holding only type "x" yields identifier "" and type "x".
    if (bundle.containsKey("identifier")) {
      String identifier;
      identifier = bundle.getString("identifier");
      if (identifier == null) {
        throw new IllegalArgumentException("Argument \"identifier\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("identifier", identifier);
    } else {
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
      __result.arguments.put("type", "");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MenuContentActivityArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MenuContentActivityArgs __result = new MenuContentActivityArgs();
    // Applies the same default and null rules as fromBundle, reading from a SavedStateHandle
    // without the class loader step.
    if (savedStateHandle.contains("identifier")) {
      String identifier;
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
    // The cast is unchecked; every path that stores this key stores a String.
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
    // A missing key can only come from a Builder whose setter was never called; it is written as
    // an empty string, so the bundle always carries both keys.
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
    // Uses the same defaulting as toBundle, but writes into a fresh SavedStateHandle.
    SavedStateHandle __result = new SavedStateHandle();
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MenuContentActivityArgs that = (MenuContentActivityArgs) object;
    // Compares whether each key is present, then compares the values null-safely, for identifier
    // first and then type.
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
    // Combines both values with the usual 31 multiplier and counts a missing value as 0, so
    // instances that are equal also hash alike.
    int result = 1;
    result = 31 * result + (getIdentifier() != null ? getIdentifier().hashCode() : 0);
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MenuContentActivityArgs{" +
        "identifier=" + getIdentifier() +
        ", type=" + getType() +
        "}";
  }

  /**
   * Mutable staging area for arguments. The copy constructor starts from an existing instance so
   * one value can be changed: new Builder(args).setType("x").build() keeps the identifier from
   * args.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull MenuContentActivityArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public MenuContentActivityArgs build() {
      // The constructor copies this map, so reusing the builder afterwards does not alter the
      // result.
      MenuContentActivityArgs result = new MenuContentActivityArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIdentifier(@NonNull String identifier) {
      // Checks at run time as well, since Java callers can still pass null despite the annotation.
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
      // Reads the builder's own map, where no default is applied, so an identifier that was never
      // set comes back as null.
      return (String) arguments.get("identifier");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getType() {
      return (String) arguments.get("type");
    }
  }
}

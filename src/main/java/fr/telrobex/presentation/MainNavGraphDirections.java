/*
 * Builds typed navigation requests for the main graph, for use with NavController.navigate. Each
 * static method returns a NavDirections that carries an R.id action id, and actions that take
 * arguments return a mutable builder. A builder keeps only the values passed to its setters in a
 * private map. getArguments turns that map into a Bundle and fills each unset string with a fixed
 * default. equals and hashCode depend on the stored values and the action id, so two builders with
 * the same settings compare equal.
 */
package fr.telrobex.presentation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class MainNavGraphDirections {
  /**
   * Private so the class serves only as a holder for the static factory methods.
   */
  private MainNavGraphDirections() {
  }

  /**
   * Actions without arguments use ActionOnlyNavDirections, which supplies just the action id and
   * an empty argument Bundle.
   */
  @NonNull
  public static NavDirections homeAction() {
    return new ActionOnlyNavDirections(R.id.homeAction);
  }

  /**
   * Returns a fresh builder on each call, so setters applied to one result never carry over into
   * another request.
   */
  @NonNull
  public static WebViewAction webViewAction() {
    return new WebViewAction();
  }

  @NonNull
  public static TvAction tvAction() {
    return new TvAction();
  }

  @NonNull
  public static RadioAction radioAction() {
    return new RadioAction();
  }

  /**
   * Same no-argument form as homeAction, differing only in the R.id constant.
   */
  @NonNull
  public static NavDirections favoritesAction() {
    return new ActionOnlyNavDirections(R.id.favoritesAction);
  }

  @NonNull
  public static NavDirections preferencesAction() {
    return new ActionOnlyNavDirections(R.id.preferencesAction);
  }

  @NonNull
  public static TvDirectAction tvDirectAction() {
    return new TvDirectAction();
  }

  @NonNull
  public static MenuContentAction menuContentAction() {
    return new MenuContentAction();
  }

  /**
   * Builder for the web view action, with two string arguments, ENTRY_KEY and TAG_KEY; each
   * defaults to an empty string when unset.
   */
  public static class WebViewAction implements NavDirections {
    /**
     * Only keys whose setter has been called are present; absence is how getArguments and equals
     * tell an unset argument from a value.
     */
    private final HashMap arguments = new HashMap();

    private WebViewAction() {
    }

    /**
     * Stores the value under the same key used in the Bundle and returns this so calls can be
     * chained, e.g. webViewAction().setENTRYKEY(a).setTAGKEY(b).
     */
    @NonNull
    public WebViewAction setENTRYKEY(@NonNull String ENTRY_KEY) {
      // The @NonNull annotation is not enforced at run time, so this explicit check turns a null
      // into an IllegalArgumentException before it reaches the map.
      if (ENTRY_KEY == null) {
        throw new IllegalArgumentException("Argument \"ENTRY_KEY\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ENTRY_KEY", ENTRY_KEY);
      return this;
    }

    @NonNull
    public WebViewAction setTAGKEY(@NonNull String TAG_KEY) {
      if (TAG_KEY == null) {
        throw new IllegalArgumentException("Argument \"TAG_KEY\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("TAG_KEY", TAG_KEY);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call, using the stored value for each argument or else its
      // default, so the Bundle always holds both keys. Example: with only setTAGKEY("x") called,
      // the Bundle holds ENTRY_KEY="" and TAG_KEY="x".
      Bundle __result = new Bundle();
      if (arguments.containsKey("ENTRY_KEY")) {
        String ENTRY_KEY = (String) arguments.get("ENTRY_KEY");
        __result.putString("ENTRY_KEY", ENTRY_KEY);
      } else {
          __result.putString("ENTRY_KEY", "");
      }
      if (arguments.containsKey("TAG_KEY")) {
        String TAG_KEY = (String) arguments.get("TAG_KEY");
        __result.putString("TAG_KEY", TAG_KEY);
      } else {
          __result.putString("TAG_KEY", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.webViewAction;
    }

    /**
     * Reads the map directly, so it returns null when setENTRYKEY was never called; the
     * empty-string default is applied only in getArguments.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getENTRYKEY() {
      return (String) arguments.get("ENTRY_KEY");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTAGKEY() {
      return (String) arguments.get("TAG_KEY");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      WebViewAction that = (WebViewAction) object;
      // Presence is compared before value. A builder with ENTRY_KEY explicitly set to "" therefore
      // differs from one where it was never set, although both produce the same Bundle.
      if (arguments.containsKey("ENTRY_KEY") != that.arguments.containsKey("ENTRY_KEY")) {
        return false;
      }
      // Null-safe comparison: two nulls, meaning both unset, count as a match.
      if (getENTRYKEY() != null ? !getENTRYKEY().equals(that.getENTRYKEY()) : that.getENTRYKEY() != null) {
        return false;
      }
      if (arguments.containsKey("TAG_KEY") != that.arguments.containsKey("TAG_KEY")) {
        return false;
      }
      if (getTAGKEY() != null ? !getTAGKEY().equals(that.getTAGKEY()) : that.getTAGKEY() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    /**
     * Combines the two values and the action id with a 31-multiplier scheme, treating null as 0.
     * Presence flags are left out, which is still consistent with equals because equal builders
     * hold equal values.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getENTRYKEY() != null ? getENTRYKEY().hashCode() : 0);
      result = 31 * result + (getTAGKEY() != null ? getTAGKEY().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Shows stored values only, so unset arguments print as null rather than as their Bundle
     * defaults.
     */
    @Override
    public String toString() {
      return "WebViewAction(actionId=" + getActionId() + "){"
          + "ENTRYKEY=" + getENTRYKEY()
          + ", TAGKEY=" + getTAGKEY()
          + "}";
    }
  }

  /**
   * Builder for the TV action. If not set, page falls back to "home" and nameOrId to an empty
   * string.
   */
  public static class TvAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private TvAction() {
    }

    /**
     * Chains like the other setters; a null argument is rejected with IllegalArgumentException.
     */
    @NonNull
    public TvAction setPage(@NonNull String page) {
      if (page == null) {
        throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("page", page);
      return this;
    }

    @NonNull
    public TvAction setNameOrId(@NonNull String nameOrId) {
      if (nameOrId == null) {
        throw new IllegalArgumentException("Argument \"nameOrId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("nameOrId", nameOrId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("page")) {
        String page = (String) arguments.get("page");
        __result.putString("page", page);
      } else {
          // Unlike the other defaults this one is not empty, so a bare tvAction() puts page "home"
          // into the Bundle.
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

    @Override
    public int getActionId() {
      return R.id.tvAction;
    }

    /**
     * Returns null, not "home", when setPage was never called.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getPage() {
      return (String) arguments.get("page");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNameOrId() {
      return (String) arguments.get("nameOrId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      TvAction that = (TvAction) object;
      // As in WebViewAction, an explicit setPage("home") does not equal an unset page, even though
      // getArguments gives both the same Bundle.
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
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    /**
     * Worked case with nothing set: result starts at 1, becomes 31 after the null page and 961
     * after the null nameOrId, then ends as 29791 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
      result = 31 * result + (getNameOrId() != null ? getNameOrId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "TvAction(actionId=" + getActionId() + "){"
          + "page=" + getPage()
          + ", nameOrId=" + getNameOrId()
          + "}";
    }
  }

  /**
   * Builder for the radio action. programme defaults to an empty string and page to "home", the
   * same page default as TvAction.
   */
  public static class RadioAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private RadioAction() {
    }

    @NonNull
    public RadioAction setProgramme(@NonNull String programme) {
      if (programme == null) {
        throw new IllegalArgumentException("Argument \"programme\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("programme", programme);
      return this;
    }

    @NonNull
    public RadioAction setPage(@NonNull String page) {
      if (page == null) {
        throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("page", page);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each key is written exactly once, whether set or defaulted; the order of writes has no
      // effect on lookup.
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

    @Override
    public int getActionId() {
      return R.id.radioAction;
    }

    /**
     * Null when unset; the empty default is applied only when the Bundle is built.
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      RadioAction that = (RadioAction) object;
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
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    /**
     * Argument order matters to the hash: programme is folded in before page, so the same two
     * strings swapped between the fields generally hash differently.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getProgramme() != null ? getProgramme().hashCode() : 0);
      result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "RadioAction(actionId=" + getActionId() + "){"
          + "programme=" + getProgramme()
          + ", page=" + getPage()
          + "}";
    }
  }

  /**
   * Single-argument builder for tag, which defaults to an empty string.
   */
  public static class TvDirectAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private TvDirectAction() {
    }

    /**
     * Null is rejected, but an empty string is accepted. An explicit empty tag matches an unset
     * one in the Bundle but not in equals.
     */
    @NonNull
    public TvDirectAction setTag(@NonNull String tag) {
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("tag")) {
        String tag = (String) arguments.get("tag");
        __result.putString("tag", tag);
      } else {
          __result.putString("tag", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.tvDirectAction;
    }

    /**
     * Returns null if setTag was never called.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getTag() {
      return (String) arguments.get("tag");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      TvDirectAction that = (TvDirectAction) object;
      if (arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
        return false;
      }
      if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    /**
     * With tag unset: 31*1+0 gives 31, then 31*31 plus the action id, i.e. 961 +
     * R.id.tvDirectAction.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints tag=null when no tag was set.
     */
    @Override
    public String toString() {
      return "TvDirectAction(actionId=" + getActionId() + "){"
          + "tag=" + getTag()
          + "}";
    }
  }

  /**
   * Builder for the menu content action, with identifier and type; both default to empty strings.
   */
  public static class MenuContentAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private MenuContentAction() {
    }

    /**
     * Stores identifier under the Bundle key of the same name; whether it is called before or
     * after setType does not affect the result.
     */
    @NonNull
    public MenuContentAction setIdentifier(@NonNull String identifier) {
      if (identifier == null) {
        throw new IllegalArgumentException("Argument \"identifier\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("identifier", identifier);
      return this;
    }

    /**
     * Calling a setter twice keeps only the last value, since the map key is overwritten.
     */
    @NonNull
    public MenuContentAction setType(@NonNull String type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Example: setType("t") alone gives a Bundle with identifier="" and type="t".
      Bundle __result = new Bundle();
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

    @Override
    public int getActionId() {
      return R.id.menuContentAction;
    }

    /**
     * Null until setIdentifier is called.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getIdentifier() {
      return (String) arguments.get("identifier");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getType() {
      return (String) arguments.get("type");
    }

    /**
     * Two builders are equal only if the same arguments were set and they hold equal strings; the
     * action id check ends the comparison.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MenuContentAction that = (MenuContentAction) object;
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
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    /**
     * Same 31-based combination as the other builders: identifier first, then type, then the
     * action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIdentifier() != null ? getIdentifier().hashCode() : 0);
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "MenuContentAction(actionId=" + getActionId() + "){"
          + "identifier=" + getIdentifier()
          + ", type=" + getType()
          + "}";
    }
  }
}

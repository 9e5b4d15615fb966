/*
 * Builds the navigation requests for the app's main navigation graph. Actions with no arguments
 * come back as ActionOnlyNavDirections carrying only an action id. Actions that take String
 * arguments come back as builder objects: callers chain setters to fill a private map, then hand
 * the object to the navigation library, which reads getActionId and getArguments. getArguments
 * copies each value that was set into a Bundle and writes a fallback for any value never set, so
 * the destination always finds every key it expects. equals and hashCode cover the stored values
 * and the action id, so two requests with the same settings compare equal.
 */
package fr.telrobex.outremer;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Holds only static factory methods and no state; the private constructor below keeps the class
 * from being instantiated.
 */
@SuppressWarnings("SameReturnValue")
public class MainNavGraphDirections {
    private MainNavGraphDirections() {
    }

    @NonNull
    public static NavDirections homeAction() {
        // An action with no arguments needs no builder class, so ActionOnlyNavDirections wraps the
        // id and supplies an empty argument Bundle.
        return new ActionOnlyNavDirections(R.id.homeAction);
    }

    @NonNull
    public static WebViewAction webViewAction() {
        // Returns a fresh builder on each call. Until its setters run, getArguments yields empty
        // strings for both ENTRY_KEY and TAG_KEY.
        return new WebViewAction();
    }

    @NonNull
    public static TvAction tvAction() {
        // With nothing set, this builder's Bundle carries page "home" and an empty nameOrId, while
        // its getters still return null.
        return new TvAction();
    }

    @NonNull
    public static RadioAction radioAction() {
        return new RadioAction();
    }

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
        // One-argument builder whose tag falls back to an empty string in the Bundle.
        return new TvDirectAction();
    }

    @NonNull
    public static MenuContentAction menuContentAction() {
        // Both identifier and type fall back to empty strings when the builder's setters are not
        // called.
        return new MenuContentAction();
    }

    /**
     * Mutable builder whose setters return this so calls chain, e.g.
     * webViewAction().setENTRYKEY(a).setTAGKEY(b). The private constructor means instances come
     * only from webViewAction().
     */
    public static class WebViewAction implements NavDirections {
        /**
         * Raw map keyed by the Bundle key names. Only the setters write to it, and they store only
         * non-null Strings, which is what lets the getters cast every value to String. Whether a
         * key is present records that its setter ran, separately from the value stored.
         */
        private final HashMap arguments = new HashMap();

        private WebViewAction() {
        }

        @NonNull
        public WebViewAction setENTRYKEY(@NonNull String ENTRYKEY) {
            // @NonNull is only a hint to tools, so this explicit check makes a null argument fail
            // at once with IllegalArgumentException instead of storing null.
            if (ENTRYKEY == null) {
                throw new IllegalArgumentException("Argument \"ENTRY_KEY\" is marked as non-null but was passed a null value.");
            }
            // A second call replaces the earlier value for this key.
            arguments.put("ENTRY_KEY", ENTRYKEY);
            return this;
        }

        @NonNull
        public WebViewAction setTAGKEY(@NonNull String TAGKEY) {
            if (TAGKEY == null) {
                throw new IllegalArgumentException("Argument \"TAG_KEY\" is marked as non-null but was passed a null value.");
            }
            arguments.put("TAG_KEY", TAGKEY);
            return this;
        }

        @Override
        @SuppressWarnings("CatchAndPrintStackTrace")
        @NonNull
        public Bundle getArguments() {
            // Builds a new Bundle on every call, so later setter calls leave a Bundle already
            // handed out unchanged. Keys never set get a fallback: with only setTAGKEY("x")
            // called, the Bundle holds ENTRY_KEY "" and TAG_KEY "x".
            Bundle __result = new Bundle();
            if (arguments.containsKey("ENTRY_KEY")) {
                String ENTRYKEY = (String) arguments.get("ENTRY_KEY");
                __result.putString("ENTRY_KEY", ENTRYKEY);
            } else {
                __result.putString("ENTRY_KEY", "");
            }
            if (arguments.containsKey("TAG_KEY")) {
                String TAGKEY = (String) arguments.get("TAG_KEY");
                __result.putString("TAG_KEY", TAGKEY);
            } else {
                __result.putString("TAG_KEY", "");
            }
            return __result;
        }

        /**
         * Returns null when the setter was never called, whereas getArguments writes "" for the
         * same case.
         */
        public String getENTRYKEY() {
            return (String) arguments.get("ENTRY_KEY");
        }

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
            // Compares whether each key was set as well as its value. An action whose ENTRY_KEY
            // was set to "" is therefore not equal to one where it was never set, even though both
            // produce the same Bundle.
            if (arguments.containsKey("ENTRY_KEY") != that.arguments.containsKey("ENTRY_KEY")) {
                return false;
            }
            // Null-safe comparison of the values: both null counts as a match.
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

        @Override
        public int hashCode() {
            int result = 1;
            // Combines the two values and the action id with multiplier 31, counting null as 0, so
            // objects equal under equals get the same hash. With nothing set the result is 31 *
            // (31 * (31 * 1 + 0) + 0) + id, that is 29791 + id.
            result = 31 * result + (getENTRYKEY() != null ? getENTRYKEY().hashCode() : 0);
            result = 31 * result + (getTAGKEY() != null ? getTAGKEY().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the getter values, so an unset argument shows as null rather than its Bundle
            // fallback.
            return "WebViewAction(actionId=" + getActionId() + "){"
                    + "ENTRYKEY=" + getENTRYKEY()
                    + ", TAGKEY=" + getTAGKEY()
                    + "}";
        }

        @Override
        public int getActionId() {
            // The id that identifies this action in the navigation graph; equals and hashCode also
            // use it.
            return R.id.webViewAction;
        }
    }

    /**
     * Same builder pattern as WebViewAction, with the keys page and nameOrId.
     */
    public static class TvAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private TvAction() {
        }

        @NonNull
        public TvAction setPage(@NonNull String page) {
            if (page == null) {
                throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
            }
            arguments.put("page", page);
            return this;
        }

        @NonNull
        public TvAction setNameOrId(@NonNull String nameOrId) {
            if (nameOrId == null) {
                throw new IllegalArgumentException("Argument \"nameOrId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("nameOrId", nameOrId);
            return this;
        }

        @Override
        @SuppressWarnings("CatchAndPrintStackTrace")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("page")) {
                String page = (String) arguments.get("page");
                __result.putString("page", page);
            } else {
                // Unlike the other fallbacks in this builder, an unset page reaches the
                // destination as "home" rather than an empty string.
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

        /**
         * Null when unset, even though the Bundle would carry "home" for the same case.
         */
        public String getPage() {
            return (String) arguments.get("page");
        }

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
            // As in WebViewAction, whether page was set counts as much as its value, so an
            // explicit setPage("home") is not equal to leaving page unset.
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

        @Override
        public int hashCode() {
            int result = 1;
            // Same 31-based scheme: with both values unset the result is 29791 + id.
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

        @Override
        public int getActionId() {
            return R.id.tvAction;
        }
    }

    /**
     * Same builder pattern, with the keys programme and page; programme comes first in the Bundle,
     * in equals and in the hash.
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
            arguments.put("programme", programme);
            return this;
        }

        @NonNull
        public RadioAction setPage(@NonNull String page) {
            if (page == null) {
                throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
            }
            arguments.put("page", page);
            return this;
        }

        @Override
        @SuppressWarnings("CatchAndPrintStackTrace")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("programme")) {
                String programme = (String) arguments.get("programme");
                __result.putString("programme", programme);
            } else {
                // An unset programme falls back to an empty string, while page below falls back to
                // "home" as in TvAction.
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

        public String getProgramme() {
            return (String) arguments.get("programme");
        }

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

        @Override
        public int hashCode() {
            int result = 1;
            // Each value's position in the chain changes its weight, so swapping the programme and
            // page values gives a different hash.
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

        @Override
        public int getActionId() {
            return R.id.radioAction;
        }
    }

    /**
     * Single-argument variant of the same builder pattern, using the key tag.
     */
    public static class TvDirectAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private TvDirectAction() {
        }

        @NonNull
        public TvDirectAction setTag(@NonNull String tag) {
            if (tag == null) {
                throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
            }
            arguments.put("tag", tag);
            return this;
        }

        @Override
        @SuppressWarnings("CatchAndPrintStackTrace")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("tag")) {
                String tag = (String) arguments.get("tag");
                __result.putString("tag", tag);
            } else {
                // An unset tag reaches the destination as an empty string.
                __result.putString("tag", "");
            }
            return __result;
        }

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
            // A tag explicitly set to "" is not equal to an unset tag, though both give the same
            // Bundle.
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

        @Override
        public int hashCode() {
            int result = 1;
            // With one value the chain is shorter: an unset tag gives 31 * (31 * 1 + 0) + id, that
            // is 961 + id.
            result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "TvDirectAction(actionId=" + getActionId() + "){"
                    + "tag=" + getTag()
                    + "}";
        }

        @Override
        public int getActionId() {
            return R.id.tvDirectAction;
        }
    }

    /**
     * Two-argument builder with the keys identifier and type, both falling back to empty strings.
     */
    public static class MenuContentAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private MenuContentAction() {
        }

        @NonNull
        public MenuContentAction setIdentifier(@NonNull String identifier) {
            if (identifier == null) {
                throw new IllegalArgumentException("Argument \"identifier\" is marked as non-null but was passed a null value.");
            }
            arguments.put("identifier", identifier);
            return this;
        }

        @NonNull
        public MenuContentAction setType(@NonNull String type) {
            if (type == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
            arguments.put("type", type);
            return this;
        }

        @Override
        @SuppressWarnings("CatchAndPrintStackTrace")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("identifier")) {
                String identifier = (String) arguments.get("identifier");
                __result.putString("identifier", identifier);
            } else {
                // An unset identifier is sent as "", so the destination cannot tell it apart from
                // an explicit setIdentifier("").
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

        public String getIdentifier() {
            return (String) arguments.get("identifier");
        }

        public String getType() {
            return (String) arguments.get("type");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            MenuContentAction that = (MenuContentAction) object;
            // Unlike the Bundle, equals does tell an unset identifier apart from one explicitly
            // set to "", because it compares key presence first.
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

        @Override
        public int hashCode() {
            int result = 1;
            // With neither value set the result is 29791 + id, the same pattern as the other
            // two-argument builders.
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

        @Override
        public int getActionId() {
            return R.id.menuContentAction;
        }
    }
}

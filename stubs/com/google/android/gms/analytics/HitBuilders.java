/* Stand-in for Google Play services analytics (not served by any registry): builders that turn an
 * event or a screen view into the plain map of fields a Tracker sends. */
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {

    /**
     * An event hit; only the fields that were set appear in the map, under the keys "category",
     * "action" and "label".
     */
    public static class EventBuilder {

        private final Map<String, String> fields = new LinkedHashMap<String, String>();

        public EventBuilder setCategory(String category) {
            fields.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            fields.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            fields.put("label", label);
            return this;
        }

        public Map<String, String> build() {
            return new LinkedHashMap<String, String>(fields);
        }
    }

    /**
     * A screen view hit; it carries no fields of its own, the Tracker adds the screen name set on
     * it.
     */
    public static class AppViewBuilder {

        public Map<String, String> build() {
            return new LinkedHashMap<String, String>();
        }
    }
}

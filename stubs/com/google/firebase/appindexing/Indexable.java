// Stand-in for Firebase App Indexing's Indexable (com.google.firebase.appindexing): the
// properties of one piece of app content, built with Indexable.Builder.
package com.google.firebase.appindexing;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Indexable {
    private final Map<String, List<String>> properties;

    private Indexable(Map<String, List<String>> properties) {
        this.properties = properties;
    }

    String getUrl() {
        List<String> url = properties.get("url");
        return url == null ? null : url.get(0);
    }

    public static final class Builder {
        private final Map<String, List<String>> properties = new HashMap<>();

        public Builder put(String key, String... values) {
            properties.put(key, Arrays.asList(values));
            return this;
        }

        public Builder setName(String name) {
            return put("name", name);
        }

        public Builder setUrl(String url) {
            return put("url", url);
        }

        public Builder setImage(String url) {
            return put("image", url);
        }

        public Indexable build() {
            return new Indexable(new HashMap<>(properties));
        }
    }
}

// Stand-in for Brigadier's suggestions builder.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
    private final String typed;
    private final List<String> suggestions = new ArrayList<>();

    public SuggestionsBuilder(String typed) { this.typed = typed; }

    public SuggestionsBuilder suggest(String text) {
        // Filters by prefix, unlike Brigadier, which adds any differing text.
        if (text.startsWith(typed)) suggestions.add(text);
        return this;
    }

    public CompletableFuture<List<String>> buildFuture() { return CompletableFuture.completedFuture(suggestions); }
}

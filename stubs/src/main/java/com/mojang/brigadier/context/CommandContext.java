// Stand-in for Brigadier's command context: the source and the arguments.
package com.mojang.brigadier.context;

import java.util.HashMap;
import java.util.Map;

public record CommandContext<S>(S getSource, Map<String, Object> arguments) {
    public CommandContext(S source) { this(source, new HashMap<>()); }

    public <V> V getArgument(String name, Class<V> type) { return type.cast(arguments.get(name)); }
}

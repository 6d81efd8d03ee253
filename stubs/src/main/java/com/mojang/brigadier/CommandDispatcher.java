// Stand-in for Brigadier's dispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = walk(input.trim().split(" +"), context);
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(context);
    }

    /** What the arguments suggest for the last word, as typed so far. */
    public List<String> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        int space = input.lastIndexOf(' ');
        CommandContext<S> context = new CommandContext<>(source);
        List<String> result = new ArrayList<>();
        // Suggestions come as a plain list from the raw string, not from Brigadier's parsed
        // Suggestions future.
        for (ArgumentBuilder<S> child : walk(input.substring(0, space).split(" +"), context).children) {
            if (child.suggestions != null) result.addAll(child.suggestions.apply(context, new SuggestionsBuilder(input.substring(space + 1))).join());
        }
        return result;
    }

    private ArgumentBuilder<S> walk(String[] words, CommandContext<S> context) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        next:
        for (String word : words) {
            for (ArgumentBuilder<S> child : node.children) {
                // An argument takes any word unparsed, and the first match wins without
                // backtracking, unlike Brigadier.
                if (!child.requirement.test(context.getSource()) || child.type == null && !child.name.equals(word)) continue;
                if (child.type != null) context.arguments().put(child.name, word);
                node = child;
                continue next;
            }
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return node;
    }
}

// Stands in for Brigadier's dispatcher: holds the command tree and runs typed input on it.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        Map<String, Object> arguments = new HashMap<>();
        for (String word : input.split(" ", -1)) {
            node = child(node, word, source, arguments);
        }
        if (node.command == null) {
            throw new CommandSyntaxException("Incomplete command: " + input);
        }
        return node.command.applyAsInt(new CommandContext<>(source, arguments));
    }

    private ArgumentBuilder<S> child(ArgumentBuilder<S> node, String word, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        for (ArgumentBuilder<S> child : node.children) {
            if (!child.requirement.test(source)) {
                continue;
            }
            if (child.type == null && child.name.equals(word)) {
                return child;
            }
            // Unlike Brigadier, which prefers a matching literal over arguments, the first
            // argument child in registration order takes the word, and a failed parse ends the
            // search.
            if (child.type != null) {
                try {
                    arguments.put(child.name, child.type.parse(word));
                } catch (NumberFormatException e) {
                    throw new CommandSyntaxException("Invalid number: " + word);
                }
                return child;
            }
        }
        throw new CommandSyntaxException("Unknown word: " + word);
    }
}

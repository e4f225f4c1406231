// Stands in for Brigadier's command builders and the tree nodes they build.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.ToIntFunction;

public class ArgumentBuilder<S> {
    final String name;
    final ArgumentType<?> type;
    final List<ArgumentBuilder<S>> children = new ArrayList<>();
    Predicate<S> requirement = source -> true;
    ToIntFunction<CommandContext<S>> command;

    public ArgumentBuilder(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
        children.add(child);
        return this;
    }

    public ArgumentBuilder<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    /**
     * Takes a ToIntFunction here, unlike Brigadier's Command, whose run may throw
     * CommandSyntaxException.
     */
    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
        this.command = command;
        return this;
    }
}

// Stands in for Brigadier's whole number argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType {

    public static ArgumentType<Integer> integer() {
        return integer(Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public static ArgumentType<Integer> integer(int min, int max) {
        return word -> {
            // A non-number throws NumberFormatException here, where Brigadier's integer argument
            // throws CommandSyntaxException.
            int value = Integer.parseInt(word);
            if (value < min || value > max) {
                throw new CommandSyntaxException(value + " is not in " + min + ".." + max);
            }
            return value;
        };
    }
}

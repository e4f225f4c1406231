// Stands in for Brigadier's decimal number argument.
package com.mojang.brigadier.arguments;

public class DoubleArgumentType {

    public static ArgumentType<Double> doubleArg() {
        // Accepts NaN and Infinity, which Brigadier rejects.
        return Double::valueOf;
    }
}

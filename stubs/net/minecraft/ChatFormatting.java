// Stands in for the game's text styles.
package net.minecraft;

public enum ChatFormatting {
    BOLD, GOLD, BLUE, DARK_RED
}

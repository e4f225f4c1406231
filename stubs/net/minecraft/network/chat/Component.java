// Stands in for the game's chat text: the text and its styles.
package net.minecraft.network.chat;

import java.util.List;
import net.minecraft.ChatFormatting;

public class Component {
    public final String text;
    public final List<ChatFormatting> styles;

    private Component(String text, List<ChatFormatting> styles) {
        this.text = text;
        this.styles = styles;
    }

    public static Component literal(String text) {
        return new Component(text, List.of());
    }

    public Component withStyle(ChatFormatting... styles) {
        // Replaces earlier styles; the game's adds to them.
        return new Component(text, List.of(styles));
    }
}

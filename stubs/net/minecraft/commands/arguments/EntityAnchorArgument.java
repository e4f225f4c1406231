// Stands in for the game's entity anchor argument.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {

    public enum Anchor {
        EYES
    }
}

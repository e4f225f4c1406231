// Stands in for the game's permissions: an operator level, held or needed.
package net.minecraft.server.permissions;

public class Permissions {
    public static final Permissions COMMANDS_ADMIN = new Permissions(3);
    private final int level;

    public Permissions(int level) {
        this.level = level;
    }

    public boolean hasPermission(Permissions needed) {
        return level >= needed.level;
    }
}

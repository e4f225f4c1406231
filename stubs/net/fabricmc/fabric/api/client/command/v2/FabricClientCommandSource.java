// Stands in for Fabric API's client command source.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.client.Minecraft;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.entity.player.Player;

public class FabricClientCommandSource {
    private final Minecraft client;

    public FabricClientCommandSource(Minecraft client) {
        this.client = client;
    }

    public Minecraft getClient() {
        return client;
    }

    public Player getPlayer() {
        return client.player;
    }

    public Permissions permissions() {
        return client.player.permissions;
    }
}

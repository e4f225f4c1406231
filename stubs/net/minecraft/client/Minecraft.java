// Stands in for the game client: its options, its player and its server connection.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    public final Options options = new Options();
    public Player player;
    /**
     * Never null here, unlike the game without a player.
     */
    private final ClientPacketListener connection = new ClientPacketListener();

    public ClientPacketListener getConnection() {
        return connection;
    }
}

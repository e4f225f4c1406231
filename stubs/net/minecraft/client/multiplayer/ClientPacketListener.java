// Stands in for the game's server connection: keeps the commands sent to the server.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

public class ClientPacketListener {
    public final List<String> sent = new ArrayList<>();

    public void sendCommand(String command) {
        // Only records the command; nothing reaches a server.
        sent.add(command);
    }
}

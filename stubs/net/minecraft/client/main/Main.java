// Stands in for the game client's start: loads the mod as the mod loader does, then reads chat lines.
package net.minecraft.client.main;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class Main {

    /**
     * Unlike the game's Main, which starts the full client, this takes x, y, z and an operator
     * level as arguments, runs each stdin line starting with a slash as a command, fires one tick
     * per line, and prints sent commands, action-bar text and the final options.
     */
    public static void main(String[] args) throws Exception {
        String descriptor = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        Matcher entrypoint = Pattern.compile("\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(descriptor);
        entrypoint.find();
        ((ClientModInitializer) Class.forName(entrypoint.group(1)).getConstructor().newInstance()).onInitializeClient();

        Minecraft client = new Minecraft();
        client.player = new Player(new Vec3(Double.parseDouble(args[0]), Double.parseDouble(args[1]),
                Double.parseDouble(args[2])), Integer.parseInt(args[3]));
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.fire(callback -> callback.register(dispatcher, null));
        FabricClientCommandSource source = new FabricClientCommandSource(client);

        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            if (line.startsWith("/")) {
                try {
                    dispatcher.execute(line.substring(1), source);
                } catch (CommandSyntaxException e) {
                    System.out.println("Error: " + e.getMessage());
                }
            }
            ClientTickEvents.END_CLIENT_TICK.fire(listener -> listener.accept(client));
            List<String> sent = client.getConnection().sent;
            sent.forEach(command -> System.out.println("Sent to server: /" + command));
            sent.clear();
            Component overlay = client.player.overlay;
            if (overlay != null) {
                System.out.println("Action bar " + overlay.styles + ": " + overlay.text);
            }
        }
        Options options = client.options;
        System.out.println("Render distance " + options.renderDistance().get() + ", FOV " + options.fov().get()
                + ", chat scale " + options.chatScale().get() + ", GUI scale " + options.guiScale().get()
                + ", vignette " + options.vignette().get());
    }
}

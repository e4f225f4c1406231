/*
 * Adds client-only chat commands and a per-tick action-bar readout for a Fabric client mod. The
 * gamemode and clearing commands need admin permission and only send the matching server command
 * over the connection, so the server does the work. The other commands change local options or
 * turn the local player. The three static flags link the toggle commands to the end-of-tick
 * handler, which reads them every tick and writes the overlay. Each toggle sets the other two
 * flags to false, so after any toggle runs at most one readout is active.
 */
package vmvr.utils.client;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.ClientCommands;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Options;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Fabric's loader calls onInitializeClient once, because this class implements
 * ClientModInitializer.
 */
public class UtilsClient implements ClientModInitializer {

    /**
     * The toggle commands write these flags and the tick handler reads them every tick. All three
     * are false at start, so no readout shows until a toggle command runs.
     */
    public static boolean nethcoorddisplay = false;
    public static boolean coorddisplay = false;
    public static boolean angledisplay = false;

    @Override
    public void onInitializeClient() {

        // The commands are added to the client-side dispatcher, so the client parses and runs them
        // locally.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {


            // The requires predicate hides the command from sources without admin permission. The
            // server still checks its own permission when it receives the sent command. Returning
            // 1 reports success to Brigadier.
            dispatcher.register(ClientCommands.literal("creative")
                    .requires(src -> src.permissions().hasPermission(Permissions.COMMANDS_ADMIN))
                    .executes(context -> {
                        // sendCommand takes the command text without a leading slash. The server
                        // resolves @s to the sending player.
                        context.getSource().getClient().getConnection().sendCommand("gamemode creative @s");

                        return 1;
                    }));
            dispatcher.register(ClientCommands.literal("survival")
                    .requires(src -> src.permissions().hasPermission(Permissions.COMMANDS_ADMIN))
                    .executes(context -> {
                        context.getSource().getClient().getConnection().sendCommand("gamemode survival @s");
                        return 1;
                    }));
            dispatcher.register(ClientCommands.literal("spectator")
                    .requires(src -> src.permissions().hasPermission(Permissions.COMMANDS_ADMIN))
                    .executes(context -> {
                        context.getSource().getClient().getConnection().sendCommand("gamemode spectator @s");
                        return 1;
                    }));

            // Only entities of type arrow match this selector, so other projectiles are left
            // alone.
            dispatcher.register(ClientCommands.literal("cleararrows")
                    .requires(src -> src.permissions().hasPermission(Permissions.COMMANDS_ADMIN))
                    .executes(context -> {
                        context.getSource().getClient().getConnection().sendCommand("kill @e[type=arrow]");
                        return 1;
                    }));

            dispatcher.register(ClientCommands.literal("clearitems")
                    .requires(src -> src.permissions().hasPermission(Permissions.COMMANDS_ADMIN))
                    .executes(context -> {
                        context.getSource().getClient().getConnection().sendCommand("kill @e[type=item]");
                        return 1;
                    }));


            // type=!player matches every entity except players. That removes items, arrows and
            // mobs together but never kills the user or other players.
            dispatcher.register(ClientCommands.literal("clearentities")
                    .requires(src -> src.permissions().hasPermission(Permissions.COMMANDS_ADMIN))
                    .executes(context -> {
                        context.getSource().getClient().getConnection().sendCommand("kill @e[type=!player]");
                        return 1;
                    }));

            // Brigadier rejects values outside these bounds before executes runs. For example,
            // /angle 200 0 fails, while /angle 90 -30 faces the player west and looks upward 30
            // degrees.
            dispatcher.register(ClientCommands.literal("angle")
                                    .then(ClientCommands.argument("yaw", IntegerArgumentType.integer(-180, 180))
                                            .then(ClientCommands.argument("pitch", IntegerArgumentType.integer(-90, 90))
                                                    .executes(context -> {

                                                        Player plr = context.getSource().getPlayer();
                                                        int yaw = context.getArgument("yaw", int.class);
                                                        int pitch = context.getArgument("pitch", int.class);
                                                        // The head yaw is set along with the body yaw so the
                                                        // view does not lag behind or snap back toward the
                                                        // old head direction.
                                                        plr.setYHeadRot(yaw);
                                                        plr.setYRot(yaw);
                                                        plr.setXRot(pitch);
                                                        plr.sendOverlayMessage(Component.literal("Rotated To: " + yaw + " " + pitch)

                                                                .withStyle(ChatFormatting.BOLD, ChatFormatting.GOLD));

                                                        return 1;
                                                    }))));

            // The argument is limited to 2 through 32 chunks. Values outside that range are
            // refused at parse time.
            dispatcher.register(ClientCommands.literal("renderdist")
                    .then(ClientCommands.argument("x", IntegerArgumentType.integer(2, 32))
                            .executes(context -> {

                                Player plr = context.getSource().getPlayer();
                                int x = context.getArgument("x", int.class);
                                // The new value is written to the client's render-distance option.
                                context.getSource().getClient().options.renderDistance().set(x);
                                plr.sendOverlayMessage(Component.literal("Set Render Distance: " + x)
                                        .withStyle(ChatFormatting.BOLD, ChatFormatting.GOLD));
                                return 1;
                            })));

            // The argument range of 30 to 110 bounds the field of view passed to the option.
            dispatcher.register(ClientCommands.literal("fov")
                    .then(ClientCommands.argument("x", IntegerArgumentType.integer(30, 110))
                            .executes(context -> {

                                Player plr = context.getSource().getPlayer();
                                int x = context.getArgument("x", int.class);
                                context.getSource().getClient().options.fov().set(x);
                                plr.sendOverlayMessage(Component.literal("Set FOV: " + x)
                                        .withStyle(ChatFormatting.BOLD, ChatFormatting.GOLD));
                                return 1;
                            })));

            // Writes four fixed values: chat scale 0.35, FOV 110, GUI scale 3 and vignette off.
            // Render distance and other options are left unchanged.
            dispatcher.register(ClientCommands.literal("defaultsettings")
                    .executes(context -> {

                        Player plr = context.getSource().getPlayer();

                        Options opt = context.getSource().getClient().options;
                        opt.chatScale().set(0.35);
                        opt.fov().set(110);
                        opt.guiScale().set(3);
                        opt.vignette().set(false);

                        plr.sendOverlayMessage(Component.literal("DEFAULT SETTINGS")
                                .withStyle(ChatFormatting.BOLD, ChatFormatting.GOLD));
                        return 1;
                    }));

            dispatcher.register(ClientCommands.literal("lookat")
                    .then(ClientCommands.argument("x", DoubleArgumentType.doubleArg())
                            .then(ClientCommands.argument("y", DoubleArgumentType.doubleArg())
                                    .then(ClientCommands.argument("z", DoubleArgumentType.doubleArg())
                                            .executes(context -> {

                                                Player plr = context.getSource().getPlayer();
                                                // The three doubles have no bounds, so any point can
                                                // be targeted. For example, /lookat 0 64 0 aims at
                                                // the world origin at height 64.
                                                Vec3 pos = new Vec3(context.getArgument("x", double.class), context.getArgument("y", double.class), context.getArgument("z", double.class));
                                                // The EYES anchor turns the player so the line from
                                                // the eye position, not the feet, passes through
                                                // pos.
                                                plr.lookAt(EntityAnchorArgument.Anchor.EYES, pos);
                                                // Coordinates print as raw doubles, so an input of
                                                // 10 shows as 10.0.
                                                plr.sendOverlayMessage(Component.literal("Looking At: " + pos.x + " " + pos.y + " " + pos.z)
                                                        .withStyle(ChatFormatting.BOLD, ChatFormatting.GOLD));
                                                return 1;
                                            })))));


            // All three readouts write to the same action-bar slot each tick, so the others are
            // switched off. Running the command twice turns the coordinate readout off again.
            dispatcher.register(ClientCommands.literal("displaycoords")
                    .executes(context -> {


                        coorddisplay = !coorddisplay;
                        nethcoorddisplay = false;
                        angledisplay = false;

                        return 1;

                    }));

            // Works the same way as displaycoords, but for the yaw and pitch readout.
            dispatcher.register(ClientCommands.literal("displayangle")
                    .executes(context -> {

                        coorddisplay = false;
                        angledisplay = !angledisplay;
                        nethcoorddisplay = false;

                        return 1;

                    }));

            // Works the same way as displaycoords, but for the Nether-scaled coordinates.
            dispatcher.register(ClientCommands.literal("nethercoords")
                    .executes(context -> {


                        nethcoorddisplay = !nethcoorddisplay;
                        angledisplay = false;
                        coorddisplay = false;

                        return 1;

                    }));

        });

        // Runs at the end of every client tick. The overlay is resent each tick, so it stays on
        // screen and follows movement instead of fading.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {

                    Player plr = client.player;

                    // client.player is null while no world is loaded, such as at the title screen,
                    // so nothing is read or sent then.
                    if (plr == null) return;


                    if (angledisplay) {
                        // Stored yaw keeps growing as the player spins, so it is wrapped into -180
                        // to 180 first. For example, 450.4 wraps to 90.4 and rounds to 90.
                        int yaw = Math.round(net.minecraft.util.Mth.wrapDegrees(plr.getYRot()));
                        int pitch = Math.round(net.minecraft.util.Mth.wrapDegrees(plr.getXRot()));

                        plr.sendOverlayMessage(Component.literal("Yaw: " + yaw + " | Pitch: " + pitch)
                                .withStyle(ChatFormatting.BOLD, ChatFormatting.BLUE));
                    }

                    if (coorddisplay) {
                        // getBlockX, getBlockY and getBlockZ floor the position. For example, x =
                        // -0.5 shows -1.
                        plr.sendOverlayMessage(Component.literal("X: " + plr.getBlockX() + " | Y: " + plr.getBlockY() + " | Z: " + plr.getBlockZ())
                                .withStyle(ChatFormatting.BOLD, ChatFormatting.GOLD));
                    }

                    // Reads client.player directly, which is the same reference already
                    // null-checked as plr above.
                    if (nethcoorddisplay) {
                        // Overworld x and z divided by 8 give the matching Nether position, e.g.
                        // x = 1000.0 shows 125; y is not scaled. The cast truncates toward zero, so
                        // x = -12.0 shows -1, not the floor value -2 that getBlockX would give.
                        client.player.sendOverlayMessage(Component.literal("X: " + (int) (client.player.position().x / 8.0) + " | Y: " + client.player.getBlockY() + " | Z: " + (int) (client.player.position().z / 8.0))
                                .withStyle(ChatFormatting.BOLD, ChatFormatting.DARK_RED));
                    }

                }
        );

    }
}

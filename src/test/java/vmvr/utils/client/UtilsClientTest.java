/*
 * Tests UtilsClient's commands and tick display through the stub dispatcher and events. load runs
 * once, and onInitializeClient must come before the registration event fires, because the event
 * calls only listeners already registered; the static dispatcher then keeps the commands for every
 * test. Each test gets a fresh Minecraft that records sent commands, and reset clears the static
 * display flags and gives an operator-level-3 player.
 */
package vmvr.utils.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UtilsClientTest {
    private static final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
    /**
     * JUnit makes a new instance for each test by default, so the options, the player and the sent
     * list start fresh each time.
     */
    private final Minecraft client = new Minecraft();
    private final Options options = client.options;
    private final List<String> sent = client.getConnection().sent;

    @BeforeAll
    static void load() {
        new UtilsClient().onInitializeClient();
        ClientCommandRegistrationCallback.EVENT.fire(callback -> callback.register(dispatcher, null));
    }

    @BeforeEach
    void reset() {
        // These flags are static, so without this a display left on by one test would carry into
        // the next.
        UtilsClient.angledisplay = UtilsClient.coorddisplay = UtilsClient.nethcoorddisplay = false;
        // Level 3 equals Permissions.COMMANDS_ADMIN, so admin-only commands are visible.
        client.player = new Player(new Vec3(0, 0, 0), 3);
    }

    private void run(String input) throws CommandSyntaxException {
        // Throws CommandSyntaxException for an unknown or hidden word, a bad number or input that
        // ends before an executing node.
        dispatcher.execute(input, new FabricClientCommandSource(client));
    }

    private String overlay() {
        return client.player.overlay.text;
    }

    private String displays() {
        // Joins the names of the flags that are on, so one name alone means only that display is
        // active.
        return (UtilsClient.angledisplay ? "angle" : "") + (UtilsClient.coorddisplay ? "coords" : "")
                + (UtilsClient.nethcoorddisplay ? "nether" : "");
    }

    private void tick() {
        ClientTickEvents.END_CLIENT_TICK.fire(listener -> listener.accept(client));
    }

    @Test
    void gameModeShortcutsSendTheCommandOnlyForAnAdmin() throws Exception {
        run("creative");
        run("survival");
        run("spectator");
        assertEquals(List.of("gamemode creative @s", "gamemode survival @s", "gamemode spectator @s"), sent);
        client.player = new Player(new Vec3(0, 0, 0), 2);
        // At level 2 the requirement hides the command, so creative is an unknown word and nothing
        // more is sent.
        assertThrows(CommandSyntaxException.class, () -> run("creative"));
        assertEquals(3, sent.size());
    }

    @Test
    void clearShortcutsSendKillCommands() throws Exception {
        run("cleararrows");
        run("clearitems");
        run("clearentities");
        assertEquals(List.of("kill @e[type=arrow]", "kill @e[type=item]", "kill @e[type=!player]"), sent);
    }

    @Test
    void angleTurnsThePlayerWithinRange() throws Exception {
        Player player = client.player;
        run("angle 90 -45");
        assertEquals(List.of(90f, 90f, -45f), List.of(player.getYRot(), player.yHeadRot, player.getXRot()));
        assertEquals("Rotated To: 90 -45", overlay());
        // 91 is outside the accepted pitch range, so parsing fails before the command runs and the
        // yaw stays 90.
        assertThrows(CommandSyntaxException.class, () -> run("angle 0 91"));
        assertEquals(90f, player.getYRot());
    }

    @Test
    void renderDistanceAndFovSetTheirOption() throws Exception {
        run("renderdist 8");
        assertEquals(8, options.renderDistance().get());
        assertEquals("Set Render Distance: 8", overlay());
        run("fov 95");
        assertEquals(95, options.fov().get());
        assertEquals("Set FOV: 95", overlay());
    }

    @Test
    void defaultSettingsSetsFourOptions() throws Exception {
        run("defaultsettings");
        assertEquals(List.of(0.35, 110, 3, false),
                List.of(options.chatScale().get(), options.fov().get(), options.guiScale().get(), options.vignette().get()));
    }

    @Test
    void lookAtTurnsTheEyesToThePoint() throws Exception {
        // The eyes sit at y 1.62, so dx is -10, dy is -10 and dz is 0: atan2(0, -10) is 180, minus
        // 90 gives yaw 90, and -atan2(-10, 10) gives pitch 45.
        run("lookat -10 -8.38 0");
        assertEquals(90, client.player.getYRot(), 1e-3);
        assertEquals(45, client.player.getXRot(), 1e-3);
        assertEquals("Looking At: -10.0 -8.38 0.0", overlay());
    }

    @Test
    void displaysShowOneAtATimeOnEachTick() throws Exception {
        client.player = new Player(new Vec3(-12.5, 64, 1000.5), 3);
        client.player.setYRot(370.4f);
        run("nethercoords");
        run("displayangle");
        tick();
        assertEquals("angle", displays());
        assertEquals("Yaw: 10 | Pitch: 0", overlay());
        run("displaycoords");
        tick();
        assertEquals("coords", displays());
        assertEquals("X: -13 | Y: 64 | Z: 1000", overlay());
        run("nethercoords");
        tick();
        assertEquals("nether", displays());
        // Expected values are the block coordinates divided by 8 toward zero: -13 gives -1, not
        // the floor -2, and 1000 gives 125.
        assertEquals("X: -1 | Y: 64 | Z: 125", overlay());
        client.player = null;
        // Passes only if a tick with no player raises no exception.
        tick();
    }
}

// Stands in for the game's player: position, rotation, operator level and action-bar text.
package net.minecraft.world.entity.player;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class Player {
    public final Permissions permissions;
    public float yHeadRot;
    public Component overlay;
    private final Vec3 position;
    private float yRot;
    private float xRot;

    public Player(Vec3 position, int level) {
        this.position = position;
        this.permissions = new Permissions(level);
    }

    public void setYHeadRot(float yHeadRot) {
        this.yHeadRot = yHeadRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public int getBlockX() {
        return (int) Math.floor(position.x);
    }

    public int getBlockY() {
        return (int) Math.floor(position.y);
    }

    public int getBlockZ() {
        return (int) Math.floor(position.z);
    }

    public Vec3 position() {
        return position;
    }

    public void sendOverlayMessage(Component message) {
        overlay = message;
    }

    // Yaw 0 faces +Z and 90 faces -X; positive pitch looks down. The eyes are 1.62 above the feet.
    public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        // The anchor argument is ignored and the eye height is fixed at 1.62, whereas the game
        // takes the point from the anchor and the entity's current eye height.
        double dx = target.x - position.x;
        double dy = target.y - position.y - 1.62;
        double dz = target.z - position.z;
        yRot = Mth.wrapDegrees((float) Math.toDegrees(Math.atan2(dz, dx)) - 90);
        xRot = (float) -Math.toDegrees(Math.atan2(dy, Math.hypot(dx, dz)));
        yHeadRot = yRot;
    }
}

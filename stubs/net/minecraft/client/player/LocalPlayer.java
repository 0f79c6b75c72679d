// Minecraft 1.20.1 stand-in.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

/**
 * Extends Player directly; Minecraft's extends AbstractClientPlayer.
 */
public class LocalPlayer extends Player {
}

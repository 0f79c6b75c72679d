// Minecraft 1.20.1 stand-in.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.GameType;

/**
 * Built with no arguments; Minecraft's takes the client and its connection.
 */
public class MultiPlayerGameMode {
    public GameType mode = GameType.SURVIVAL;

    public GameType m_105295_() { return mode; }
}

// Minecraft 1.20.1 stand-in.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;

public class Screen {
    /**
     * Draws nothing, unlike Minecraft's, which renders the screen's widgets.
     */
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }
}

// Minecraft 1.20.1 stand-in: records each fill and string, in order.
package net.minecraft.client.gui;

import java.util.*;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    /**
     * Corners are recorded as given; Minecraft swaps reversed ones before filling.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d %d %d %d %08X", x1, y1, x2, y2, color));
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        drawn.add(String.format("text %s %d %d %06X%s", text, x, y, color, shadow ? " shadow" : ""));
        return x + font.m_92895_(text);
    }
}

// Minecraft 1.20.1 stand-in: 6 px a character, as its digits, '/' and '+'.
package net.minecraft.client.gui;

public class Font {
    public final int f_92710_ = 9;

    public int m_92895_(String text) { return text.length() * 6; }
}

// Forge 47 stand-in.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

/**
 * Public fields set after construction; Forge's constructor takes them.
 */
public class RenderGuiOverlayEvent extends Event {
    public GuiGraphics guiGraphics;
    public NamedGuiOverlay overlay;

    public GuiGraphics getGuiGraphics() { return guiGraphics; }
    public NamedGuiOverlay getOverlay() { return overlay; }

    public static class Pre extends RenderGuiOverlayEvent {
    }

    public static class Post extends RenderGuiOverlayEvent {
    }
}

// Forge 47 stand-in.
package net.minecraftforge.client.gui.overlay;

/**
 * Only four of Forge's overlays.
 */
public enum VanillaGuiOverlay {
    HOTBAR, PLAYER_HEALTH, ARMOR_LEVEL, FOOD_LEVEL;

    private final NamedGuiOverlay type = new NamedGuiOverlay();

    public NamedGuiOverlay type() { return type; }
}

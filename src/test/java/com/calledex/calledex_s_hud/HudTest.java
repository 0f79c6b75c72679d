/*
 * Checks the mod through HudClient: loading constructs the mod and subscribes HudOverlayHandler, a
 * frame hides the health, armor and food overlays, and the replacement bars are drawn with the
 * expected fills and texts. Each run applies key=value strings to a new player before one frame.
 */
package com.calledex.calledex_s_hud;

import static org.junit.Assert.*;

import example.HudClient;
import java.util.List;
import net.minecraft.client.Minecraft;
import org.junit.Test;

public class HudTest {
    @Test
    public void modLoads() throws Exception {
        assertEquals(List.of("constructed " + SalFishSHudMod.class.getName(), "subscribed " + HudOverlayHandler.class.getName()),
                HudClient.load());
    }

    @Test
    public void frameHidesHealthArmorAndFood() throws Exception {
        assertEquals(List.of("drawn HOTBAR", "hidden PLAYER_HEALTH", "hidden ARMOR_LEVEL", "hidden FOOD_LEVEL"),
                HudClient.run().subList(2, 6));
    }

    @Test
    public void frameDrawsTheBars() throws Exception {
        // Bars are 86 pixels wide, and the expected widths truncate: health plus absorption 11/20
        // gives 47 pixels, food 15/20 gives 64 and saturation 5/20 gives 21.
        assertTrue(HudClient.run("health=7", "absorption=4", "armor=12", "food=15", "saturation=5").containsAll(List.of(
                "fill 122 186 156 195 FFAAAAAA", "text 12 159 186 FFFFFF shadow", "fill 122 197 169 206 FFFF5555",
                "text 4+7/20 147 197 FFFFFF shadow", "fill 218 197 282 206 FFDDAA44", "text 15/20 246 197 FFFFFF shadow",
                "fill 218 191 239 195 66FFCC44")));
    }

    @Test
    public void barRules() throws Exception {
        String health = "fill 122 197 208 206 ";
        // With frozen always set, the expected health colors rank wither, then poison, then
        // absorption, then frozen.
        assertTrue(HudClient.run("effects=wither,poison,absorption", "frozen=true").contains(health + "FF333333"));
        assertTrue(HudClient.run("effects=poison,absorption", "frozen=true").contains(health + "FF55FF55"));
        assertTrue(HudClient.run("effects=absorption", "frozen=true").contains(health + "FFFFAA00"));
        assertTrue(HudClient.run("frozen=true").contains(health + "FF55FFFF"));
        assertTrue(HudClient.run("effects=hunger", "armor=45").containsAll(List.of("fill 218 197 304 206 FFAAFF55",
                "fill 122 186 208 195 FFAAAAAA", "text 20/20 150 197 FFFFFF shadow")));
    }

    @Test
    public void nothingDrawnInCreativeOrSpectatorWithGuiHiddenOrNoPlayer() throws Exception {
        for (String state : List.of("mode=creative", "mode=spectator", "hideGui=true")) {
            assertEquals(6, HudClient.run(state).size());
        }
        // state resets the mode and hideGui left by the loop, and frame reuses the listeners from
        // the last load.
        HudClient.state();
        Minecraft.m_91087_().f_91074_ = null;
        assertEquals(4, HudClient.frame().size());
    }

    @Test
    public void hudDrawnOverTheChatScreenOnly() throws Exception {
        List<String> chat = HudClient.run("screen=chat"), other = HudClient.run("screen=other");
        // For chat, the 26 HUD lines repeat after the screen marker at index 32.
        assertEquals(chat.subList(6, 32), chat.subList(33, 59));
        assertEquals("screen other:", other.get(other.size() - 1));
    }
}

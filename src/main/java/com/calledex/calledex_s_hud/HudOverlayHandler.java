/*
 * Replaces the vanilla health, food and armor overlays with flat bars drawn as filled rectangles
 * with centered numbers. On the client event bus, a Pre handler cancels those three vanilla
 * overlays and a Post handler calls onRender. onRender skips drawing in creative or spectator mode
 * and otherwise places the bars using the screen size. The armor bar sits directly above the
 * health bar on the left, and the food bar sits to the right of health with a thin saturation bar
 * above it. Each bar is outlined by drawBorder after its fill, and the constants are shared by
 * every bar.
 */
package com.calledex.calledex_s_hud;

import java.lang.reflect.Field;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.GameType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = SalFishSHudMod.MODID, value = Dist.CLIENT)
public class HudOverlayHandler {

    /**
     * Bar geometry is in GUI pixels; with BAR_WIDTH 86 and BAR_GAP 10 the two columns span 182
     * pixels, centered by (screenWidth - 182) / 2.
     */
    private static final int BAR_WIDTH = 86;
    private static final int BAR_HEIGHT = 9;
    private static final int BAR_GAP = 10;
    private static final int SATURATION_BAR_HEIGHT = 4;
    private static final int SATURATION_GAP = 2;
    private static final int ARMOR_BAR_GAP = 2;
    /**
     * An armor value at or above this fills the armor bar completely, so 15 draws half the bar and
     * 40 draws it full.
     */
    private static final int MAX_ARMOR_VISUAL = 30;

    /**
     * Shared entry point for the Post event handler and the chat screen mixin; it draws nothing
     * when f_91074_ is null or f_91066_.f_92062_ is set.
     */
    public static void onRender(GuiGraphics guiGraphics, int screenWidth, int screenHeight) {
        Minecraft mc = Minecraft.m_91087_();
        net.minecraft.client.player.LocalPlayer player = mc.f_91074_;

        if (player == null || mc.f_91066_.f_92062_) {
            return;
        }

        // When f_91072_ is null the mode stays null, which matches neither excluded mode, so the
        // bars are still drawn.
        GameType gameMode = mc.f_91072_ != null ? mc.f_91072_.m_105295_() : null;
        if (gameMode == GameType.CREATIVE || gameMode == GameType.SPECTATOR) {
            return;
        }

        // Rows are measured up from the bottom edge: with screenHeight 240 the health and food row
        // starts at y 197 and the armor row at 186, two pixels above it.
        final int healthBarY = screenHeight - 32 - BAR_HEIGHT - 2;
        final int armorBarY = healthBarY - BAR_HEIGHT - ARMOR_BAR_GAP;

        // The three bars occupy separate rectangles, so the drawing order does not change the
        // result.
        drawArmorBar(guiGraphics, player, screenWidth, armorBarY);
        drawHealthBar(guiGraphics, player, screenWidth, healthBarY);
        drawFoodBar(guiGraphics, player, screenWidth, healthBarY);
    }

    private static void drawArmorBar(GuiGraphics guiGraphics, Player player, int screenWidth, int armorBarY) {
        int armor = player.m_21230_();
        // Float division keeps the fraction, so 7 armor gives about 0.233 and a 20-pixel fill
        // after truncation.
        float armorPercent = Math.min(1.0f, (float) armor / MAX_ARMOR_VISUAL);

        int totalWidth = BAR_WIDTH * 2 + BAR_GAP;
        int armorBarX = (screenWidth - totalWidth) / 2;

        // The dark background spans the full width first, so the lighter fill drawn over it shows
        // how much of the bar is covered.
        guiGraphics.m_280509_(armorBarX, armorBarY, armorBarX + BAR_WIDTH, armorBarY + BAR_HEIGHT, 0xFF444444);

        int filledWidth = (int)(BAR_WIDTH * armorPercent);
        guiGraphics.m_280509_(armorBarX, armorBarY, armorBarX + filledWidth, armorBarY + BAR_HEIGHT, 0xFFAAAAAA);

        drawBorder(guiGraphics, armorBarX, armorBarY, BAR_WIDTH, BAR_HEIGHT);

        String armorText = String.valueOf(armor);
        net.minecraft.client.gui.Font font = Minecraft.m_91087_().f_91062_;
        int textWidth = font.m_92895_(armorText);
        // Integer division rounds half-pixel offsets down, and text wider than 86 pixels gets a
        // negative offset and spills past the left edge.
        int textX = armorBarX + (BAR_WIDTH - textWidth) / 2;
        int textY = armorBarY + (BAR_HEIGHT - font.f_92710_) / 2;

        guiGraphics.m_280056_(font, armorText, textX, textY, 0xFFFFFF, true);
    }

    private static void drawHealthBar(GuiGraphics guiGraphics, Player player, int screenWidth, int healthBarY) {
        float currentHealth = player.m_21223_();
        float maxHealth = player.m_21233_();
        float absorption = player.m_6103_();

        // Current health and absorption round up, so a fractional remainder still shows as at
        // least 1, while the maximum is truncated.
        int displayHealth = (int) Math.ceil(currentHealth);
        int displayMax = (int) maxHealth;
        int displayAbsorption = (int) Math.ceil(absorption);

        // Absorption adds to the fill before the cap at 1: 7.5 health plus 4 absorption over a
        // maximum of 20 gives 0.575, a 49-pixel fill.
        float healthPercent = Math.min(1.0f, (currentHealth + absorption) / maxHealth);

        int totalWidth = BAR_WIDTH * 2 + BAR_GAP;
        int healthBarX = (screenWidth - totalWidth) / 2;

        guiGraphics.m_280509_(healthBarX, healthBarY, healthBarX + BAR_WIDTH, healthBarY + BAR_HEIGHT, 0xFF444444);

        int healthColor;
        // The checks run in order, and the first one that matches chooses the fill color; red is
        // used only when none match.
        if (player.m_21023_(MobEffects.f_19615_)) {
            healthColor = 0xFF333333; //凋零
        } else if (player.m_21023_(MobEffects.f_19614_)) {
            healthColor = 0xFF55FF55;  //毒
        } else if (player.m_21023_(MobEffects.f_19617_)) {
            healthColor = 0xFFFFAA00; //伤害吸收
        } else if (player.m_146890_()) {
            healthColor = 0xFF55FFFF; //冻结
        } else {
            healthColor = 0xFFFF5555;
        }

        int filledWidth = (int)(BAR_WIDTH * healthPercent);
        guiGraphics.m_280509_(healthBarX, healthBarY, healthBarX + filledWidth, healthBarY + BAR_HEIGHT, healthColor);

        drawBorder(guiGraphics, healthBarX, healthBarY, BAR_WIDTH, BAR_HEIGHT);

        String healthText;
        // Absorption is shown first only when its rounded value is positive, for example 4+8/20
        // for the values above.
        if (displayAbsorption > 0) {
            healthText = String.format("%d+%d/%d", displayAbsorption, displayHealth, displayMax);
        } else {
            healthText = String.format("%d/%d", displayHealth, displayMax);
        }

        net.minecraft.client.gui.Font font = Minecraft.m_91087_().f_91062_;
        int textWidth = font.m_92895_(healthText);
        int textX = healthBarX + (BAR_WIDTH - textWidth) / 2;
        int textY = healthBarY + (BAR_HEIGHT - font.f_92710_) / 2;

        guiGraphics.m_280056_(font, healthText, textX, textY, 0xFFFFFF, true);
    }

    private static void drawFoodBar(GuiGraphics guiGraphics, Player player, int screenWidth, int foodBarY) {
        FoodData foodData = player.m_36324_();
        int foodLevel = foodData.m_38702_();

        int maxFood;
        try {
            // The maximum is read by reflection from a field named maxFood on FoodData; any
            // exception, such as the field not existing, falls back to 20.
            Field field = FoodData.class.getDeclaredField("maxFood");
            field.setAccessible(true);
            maxFood = field.getInt(foodData);
        } catch (Exception e) {
            maxFood = 20;
        }

        // Food and saturation are both scaled by the same maximum: a food level of 14 out of 20
        // gives 0.7 and a 60-pixel fill, and saturation is also capped at a full bar.
        float foodPercent = Math.min(1.0f, (float) foodLevel / maxFood);
        float saturation = foodData.m_38722_();
        float saturationPercent = Math.min(1.0f, saturation / maxFood);

        int totalWidth = BAR_WIDTH * 2 + BAR_GAP;
        int startX = (screenWidth - totalWidth) / 2;
        // The food bar starts one bar width plus the gap to the right of the shared left edge, so
        // with screenWidth 427 it begins at 218 while health begins at 122.
        int foodBarX = startX + BAR_WIDTH + BAR_GAP;

        guiGraphics.m_280509_(foodBarX, foodBarY, foodBarX + BAR_WIDTH, foodBarY + BAR_HEIGHT, 0xFF444444);

        int foodColor;
        if (player.m_21023_(MobEffects.f_19612_)) {
            foodColor = 0xFFAAFF55; //饥饿
        } else {
            foodColor = 0xFFDDAA44; //正常
        }
        int filledWidth = (int)(BAR_WIDTH * foodPercent);
        guiGraphics.m_280509_(foodBarX, foodBarY, foodBarX + filledWidth, foodBarY + BAR_HEIGHT, foodColor);

        drawBorder(guiGraphics, foodBarX, foodBarY, BAR_WIDTH, BAR_HEIGHT);

        String foodText = String.format("%d/%d", foodLevel, maxFood);
        net.minecraft.client.gui.Font font = Minecraft.m_91087_().f_91062_;
        int textWidth = font.m_92895_(foodText);
        int textX = foodBarX + (BAR_WIDTH - textWidth) / 2;
        int textY = foodBarY + (BAR_HEIGHT - font.f_92710_) / 2;

        guiGraphics.m_280056_(font, foodText, textX, textY, 0xFFFFFF, true);

        // The saturation strip sits six pixels above the food bar and is four pixels tall, with no
        // background fill; the 0x66 alpha in its color makes it translucent.
        int saturationBarWidth = (int)(BAR_WIDTH * saturationPercent);
        int saturationBarX = foodBarX;
        int saturationBarY = foodBarY - SATURATION_BAR_HEIGHT - SATURATION_GAP;

        guiGraphics.m_280509_(saturationBarX, saturationBarY,
                saturationBarX + saturationBarWidth, saturationBarY + SATURATION_BAR_HEIGHT, 0x66FFCC44);

        drawBorder(guiGraphics, saturationBarX, saturationBarY, BAR_WIDTH, SATURATION_BAR_HEIGHT);
    }

    /**
     * Outlines the box with four one-pixel black rectangles drawn inside its bounds, so the border
     * covers the outer edge of the earlier fill instead of enlarging the bar.
     */
    private static void drawBorder(GuiGraphics guiGraphics, int x, int y, int width, int height) {
        guiGraphics.m_280509_(x, y, x + width, y + 1, 0xFF000000);
        guiGraphics.m_280509_(x, y + height - 1, x + width, y + height, 0xFF000000);
        guiGraphics.m_280509_(x, y, x + 1, y + height, 0xFF000000);
        guiGraphics.m_280509_(x + width - 1, y, x + width, y + height, 0xFF000000);
    }

    /**
     * Cancelling the Pre event suppresses only the three vanilla overlays these bars replace,
     * matched by identity against their type(); other overlays render normally.
     */
    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Pre event) {
        NamedGuiOverlay overlay = event.getOverlay();

        if (overlay == VanillaGuiOverlay.PLAYER_HEALTH.type() ||
                overlay == VanillaGuiOverlay.FOOD_LEVEL.type() ||
                overlay == VanillaGuiOverlay.ARMOR_LEVEL.type()) {
            event.setCanceled(true);
        }
    }

    /**
     * Runs for every Post event received, whichever overlay it belongs to, because no overlay
     * check is made; the window's m_85445_ and m_85446_ values are passed on as screenWidth and
     * screenHeight.
     */
    @SubscribeEvent
    public static void onRenderOverlayLast(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ != null && !mc.f_91066_.f_92062_) {
            int screenW = mc.m_91268_().m_85445_();
            int screenH = mc.m_91268_().m_85446_();
            onRender(event.getGuiGraphics(), screenW, screenH); // 直接使用 event 的 guiGraphics
        }
    }
}

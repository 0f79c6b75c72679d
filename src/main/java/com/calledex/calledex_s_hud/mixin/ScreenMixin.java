/*
 * Draws the same bars on top of the chat screen by adding a call to HudOverlayHandler.onRender at
 * the end of Screen.render. The class-name test matches only an object whose runtime class is
 * exactly ChatScreen, so other screens, including subclasses of ChatScreen, are left unchanged.
 */
package com.calledex.calledex_s_hud.mixin;

import com.calledex.calledex_s_hud.HudOverlayHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Screen.class)
public class ScreenMixin {
    // 注入到 `render` 方法的末尾 (TAIL)
    @Inject(method = "render", at = @At("TAIL"))
    private void renderHudOverChatScreen(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick, CallbackInfo ci) {
        // Drawing at the tail places the bars over everything the screen has already rendered.
        Minecraft mc = Minecraft.m_91087_();
        // 检查当前打开的界面是否是聊天界面
        if (this.getClass().getName().equals("net.minecraft.client.gui.screens.ChatScreen")) {
            // 并且确保玩家存在和HUD未被隐藏
            if (mc.f_91074_ != null && !mc.f_91066_.f_92062_) {
                int screenW = mc.m_91268_().m_85445_();
                int screenH = mc.m_91268_().m_85446_();

                // 调用你的 HUD 绘制逻辑
                HudOverlayHandler.onRender(guiGraphics, screenW, screenH);
            }
        }
    }
}

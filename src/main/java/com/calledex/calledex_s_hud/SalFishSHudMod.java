/*
 * Declares the Forge mod entry point; HudOverlayHandler's subscription reuses MODID.
 */
package com.calledex.calledex_s_hud;

import net.minecraftforge.fml.common.Mod;

@Mod(SalFishSHudMod.MODID)
public class SalFishSHudMod {
    public static final String MODID = "calledex_s_hud";  //Mod ID


    public SalFishSHudMod() {
    }


}

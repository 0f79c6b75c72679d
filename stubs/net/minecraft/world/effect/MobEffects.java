// Minecraft 1.20.1 stand-in.
package net.minecraft.world.effect;

/**
 * Only four effects, each a bare object.
 */
public class MobEffects {
    public static final MobEffect f_19612_ = new MobEffect(), f_19614_ = new MobEffect(), f_19615_ = new MobEffect(),
            f_19617_ = new MobEffect();
}

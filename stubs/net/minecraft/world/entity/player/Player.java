// Minecraft 1.20.1 stand-in.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.food.FoodData;

public abstract class Player {
    /**
     * Plain fields here; Minecraft reads these from synced entity data and attributes.
     */
    public float health = 20, maxHealth = 20, absorption;
    public int armor;
    public boolean frozen;
    public final Set<MobEffect> effects = new HashSet<>();
    public final FoodData foodData = new FoodData();

    public int m_21230_() { return armor; }
    public float m_21223_() { return health; }
    public float m_21233_() { return maxHealth; }
    public float m_6103_() { return absorption; }
    public boolean m_21023_(MobEffect effect) { return effects.contains(effect); }
    public boolean m_146890_() { return frozen; }
    public FoodData m_36324_() { return foodData; }
}

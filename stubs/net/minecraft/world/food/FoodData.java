// Minecraft 1.20.1 stand-in; like FoodData, it has no maxFood field.
package net.minecraft.world.food;

public class FoodData {
    public int foodLevel = 20;
    public float saturationLevel = 5;

    public int m_38702_() { return foodLevel; }
    public float m_38722_() { return saturationLevel; }
}

// Forge 47 client stand-in, the start of the mod here: loads it, sets the game state, renders a frame and prints it.
package example;

import com.calledex.calledex_s_hud.*;
import java.lang.reflect.Method;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.*;
import net.minecraft.world.level.GameType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class HudClient {
    private static final List<Method> LISTENERS = new ArrayList<>();
    private static final Map<String, MobEffect> EFFECTS = Map.of("wither", MobEffects.f_19615_, "poison", MobEffects.f_19614_,
            "absorption", MobEffects.f_19617_, "hunger", MobEffects.f_19612_);

    public static void main(String[] args) throws Exception {
        run(args).forEach(System.out::println);
    }

    public static List<String> run(String... args) throws Exception {
        List<String> out = load();
        String screen = state(args);
        out.addAll(frame());
        if (screen != null) {
            GuiGraphics guiGraphics = new GuiGraphics();
            guiGraphics.drawn.add("screen " + screen + ":");
            Class<?> type = MixinGlue.LOADER.loadClass((screen.equals("chat") ? ChatScreen.class : Screen.class).getName());
            type.getMethod("m_88315_", GuiGraphics.class, int.class, int.class, float.class)
                    .invoke(type.getConstructor().newInstance(), guiGraphics, 0, 0, 0);
            out.addAll(guiGraphics.drawn);
        }
        return out;
    }

    // Loads the mod's classes, which Forge finds by scanning its jar.
    public static List<String> load() throws Exception {
        String toml = new String(HudClient.class.getResourceAsStream("/META-INF/mods.toml").readAllBytes());
        Mod.EventBusSubscriber subscriber = HudOverlayHandler.class.getAnnotation(Mod.EventBusSubscriber.class);
        List<String> out = new ArrayList<>();
        LISTENERS.clear();
        if (toml.contains("modId=\"" + SalFishSHudMod.class.getAnnotation(Mod.class).value() + "\"")) {
            out.add("constructed " + new SalFishSHudMod().getClass().getName());
        }
        if (toml.contains("modId=\"" + subscriber.modid() + "\"") && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
            // Listeners run in the order getMethods gives, which is unspecified; Forge's bus
            // orders them by priority.
            Arrays.stream(HudOverlayHandler.class.getMethods()).filter(m -> m.isAnnotationPresent(SubscribeEvent.class)).forEach(LISTENERS::add);
            out.add("subscribed " + HudOverlayHandler.class.getName());
        }
        return out;
    }

    public static String state(String... args) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_ = new LocalPlayer();
        mc.f_91072_ = new MultiPlayerGameMode();
        mc.f_91066_.f_92062_ = false;
        String screen = null;
        for (String arg : args) {
            String value = arg.split("=")[1];
            switch (arg.split("=")[0]) {
                case "health" -> player.health = Float.parseFloat(value);
                case "maxHealth" -> player.maxHealth = Float.parseFloat(value);
                case "absorption" -> player.absorption = Float.parseFloat(value);
                case "armor" -> player.armor = Integer.parseInt(value);
                case "food" -> player.foodData.foodLevel = Integer.parseInt(value);
                case "saturation" -> player.foodData.saturationLevel = Float.parseFloat(value);
                case "effects" -> Arrays.stream(value.split(",")).forEach(e -> player.effects.add(EFFECTS.get(e)));
                case "frozen" -> player.frozen = Boolean.parseBoolean(value);
                case "mode" -> mc.f_91072_.mode = GameType.valueOf(value.toUpperCase());
                case "hideGui" -> mc.f_91066_.f_92062_ = Boolean.parseBoolean(value);
                case "screen" -> screen = value;
            }
        }
        return screen;
    }

    // As Forge's GUI: Pre for each overlay and, unless cancelled, the overlay and Post.
    public static List<String> frame() throws Exception {
        GuiGraphics guiGraphics = new GuiGraphics();
        List<String> out = new ArrayList<>();
        // No vanilla overlay is drawn here, so the output holds only what the listeners draw.
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            boolean hidden = post(new RenderGuiOverlayEvent.Pre(), guiGraphics, overlay).isCanceled();
            out.add((hidden ? "hidden " : "drawn ") + overlay);
            if (!hidden) {
                post(new RenderGuiOverlayEvent.Post(), guiGraphics, overlay);
            }
        }
        out.addAll(guiGraphics.drawn);
        return out;
    }

    private static RenderGuiOverlayEvent post(RenderGuiOverlayEvent event, GuiGraphics guiGraphics, VanillaGuiOverlay overlay)
            throws Exception {
        event.guiGraphics = guiGraphics;
        event.overlay = overlay.type();
        // Every matching listener runs even after the event is cancelled; Forge skips cancelled
        // events for listeners that do not ask to receive them.
        for (Method listener : LISTENERS) {
            if (listener.getParameterTypes()[0].isInstance(event)) {
                listener.invoke(null, event);
            }
        }
        return event;
    }
}

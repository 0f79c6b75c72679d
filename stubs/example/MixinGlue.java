// Stand-in for the launcher's glue to the real Mixin: its service, property service and transforming class loader.
package example;

import java.io.*;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class MixinGlue extends MixinServiceAbstract implements IGlobalPropertyService, IClassBytecodeProvider {
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static IMixinTransformerFactory factory;

    // Loads the game's screens through Mixin's transformer, all else from the parent.
    public static final ClassLoader LOADER = new ClassLoader(MixinGlue.class.getClassLoader()) {
        private final IMixinTransformer transformer;

        {
            MixinBootstrap.init();
            Mixins.addConfiguration("calledex_s_hud.mixins.json");
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            transformer = factory.createTransformer();
        }

        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            // Only classes in net.minecraft.client.gui.screens go through the transformer, so
            // mixins on any other class are never applied.
            if (!name.startsWith("net.minecraft.client.gui.screens.") || findLoadedClass(name) != null) {
                return super.loadClass(name, resolve);
            }
            try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    };

    public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }

    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory offered) {
            factory = offered;
        }
        super.offer(internal);
    }

    public String getName() { return "HudClient"; }
    public boolean isValid() { return true; }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return MixinGlue.class.getClassLoader().getResourceAsStream(name); }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, true, 0); }

    /**
     * runTransformers is ignored, so Mixin always reads the untransformed class bytes.
     */
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, readerFlags);
        return node;
    }

    public IClassProvider getClassProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }

    // Mixin resolves each key once, so a new object does for it.
    public IPropertyKey resolveKey(String name) { return new IPropertyKey() { }; }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
}

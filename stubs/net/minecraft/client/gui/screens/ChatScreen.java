// Minecraft 1.20.1 stand-in.
package net.minecraft.client.gui.screens;

/**
 * Minecraft's ChatScreen takes initial text; this one has no-argument construction.
 */
public class ChatScreen extends Screen {
}
